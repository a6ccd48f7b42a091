/*
 * Keeps the boat type in a field that starts as the wrapper's first constant and that BoatItem
 * replaces through setBoatType. Save data carries the type as its serialized name, and loading
 * maps that name back through the wrapper.
 */
package dev.tauri.jsgcore.common.entity.vehicle;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.entity.vehicle.ChestBoat;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

/**
 * A chest boat of one of an addon's boat types; it is of the first type until its item sets another.
 */
public class JSGChestBoat<T extends Enum<T> & JSGBoatTypeWrapper.Type> extends ChestBoat {
    private final JSGBoatTypeWrapper<T> typeWrapper;
    private T boatType;

    public JSGChestBoat(JSGBoatTypeWrapper<T> typeWrapper, EntityType<? extends Boat> type, Level level) {
        super(type, level);
        this.typeWrapper = typeWrapper;
        this.boatType = typeWrapper.values[0];
    }

    public T getBoatType() {
        return boatType;
    }

    public void setBoatType(T boatType) {
        this.boatType = boatType;
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putString("JSGBoatType", boatType.getSerializedName());
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        // A saved name that no constant of the wrapper has leaves the current type unchanged.
        boatType = typeWrapper.byName(tag.getString("JSGBoatType"), boatType);
    }

    @Override
    public Item getDropItem() {
        // The item id is the entity id with the lower-cased type name and an underscore put before
        // its path, so type OAK on entity mod:chest_boat drops mod:oak_chest_boat.
        return JSGBoatTypeWrapper.dropItem(this, boatType);
    }
}
