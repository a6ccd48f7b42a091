package dev.tauri.jsgcore.common.entity.vehicle;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.entity.vehicle.ChestBoat;
import net.minecraft.world.level.Level;

/**
 * A chest boat of one of an addon's boat types; it is of the first type until its item sets another.
 */
public class JSGChestBoat<T extends Enum<T> & JSGBoatTypeWrapper.Type> extends ChestBoat {
    private T boatType;

    public JSGChestBoat(JSGBoatTypeWrapper<T> typeWrapper, EntityType<? extends Boat> type, Level level) {
        super(type, level);
        this.boatType = typeWrapper.values[0];
    }

    public T getBoatType() {
        return boatType;
    }

    public void setBoatType(T boatType) {
        this.boatType = boatType;
    }
}
