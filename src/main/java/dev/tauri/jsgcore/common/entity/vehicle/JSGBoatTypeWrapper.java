package dev.tauri.jsgcore.common.entity.vehicle;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;

/**
 * The boat types an addon registers together: the constants of one enum that implements Type.
 */
public class JSGBoatTypeWrapper<T extends Enum<T> & JSGBoatTypeWrapper.Type> {
    public final T[] values;

    public JSGBoatTypeWrapper(T[] values) {
        this.values = values;
    }

    T byName(String name, T fallback) {
        for (T type : values) {
            if (type.getSerializedName().equals(name)) {
                return type;
            }
        }
        return fallback;
    }

    /**
     * The item that EntityRegistryHelperBoat registers for the boat's entity and type.
     */
    static Item dropItem(Entity boat, Type type) {
        ResourceLocation entityId = BuiltInRegistries.ENTITY_TYPE.getKey(boat.getType());
        return BuiltInRegistries.ITEM.get(entityId.withPrefix(type.getSerializedName().toLowerCase() + "_"));
    }

    public interface Type {
        String getSerializedName();
    }
}
