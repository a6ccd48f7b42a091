/*
 * Registers one boat or chest-boat entity type plus one item per boat type, and returns them
 * bundled with a renderer provider. The helper holds the item registry supplier. The builders it
 * creates through BoatEntityBuilder::new reach that registry by casting their helper back to this
 * class, so a builder only works when its helper is an EntityRegistryHelperBoat. Entities and
 * items are passed as suppliers, so they are built later, when the deferred registers run those
 * suppliers.
 */
package dev.tauri.jsgcore.common.registry.helper.builder.entity;

import dev.tauri.jsgcore.client.entity.vehicle.boat.JSGBoatRendererProvider;
import dev.tauri.jsgcore.common.entity.vehicle.JSGBoat;
import dev.tauri.jsgcore.common.entity.vehicle.JSGBoatTypeWrapper;
import dev.tauri.jsgcore.common.entity.vehicle.JSGBoatTypeWrapper.Type;
import dev.tauri.jsgcore.common.entity.vehicle.JSGChestBoat;
import dev.tauri.jsgcore.common.item.BoatItem;
import dev.tauri.jsgcore.common.registry.helper.DeferredRegisterWrapper;
import dev.tauri.jsgcore.common.registry.helper.RegistryObjectWrapper;
import dev.tauri.jsgcore.common.registry.helper.builder.RegistryHelper;
import dev.tauri.jsgcore.common.registry.helper.builder.RegistryObjectBuilder;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.Item;

import org.jetbrains.annotations.NotNull;

public class EntityRegistryHelperBoat extends RegistryHelper<EntityType<?>, EntityRegistryHelperBoat.BoatEntityBuilder> {

    /**
     * Kept as a supplier, so the item register is looked up only when a build method registers
     * items.
     */
    public final Supplier<DeferredRegisterWrapper<Item>> itemRegistry;

    public EntityRegistryHelperBoat(Supplier<DeferredRegisterWrapper<Item>> itemRegistry,
                                    Supplier<DeferredRegisterWrapper<EntityType<?>>> registry) {
        // The method reference is the factory the superclass uses to create a builder for each
        // name; it matches the two-argument constructor of BoatEntityBuilder.
        super(registry, BoatEntityBuilder::new);
        this.itemRegistry = itemRegistry;
    }

    /**
     * Result of buildBoats: the one entity registration shared by every boat type, the renderer
     * provider for it, and the item registration for each type.
     */
    public record BoatRegistryObject(
            RegistryObjectWrapper<EntityType<JSGBoat<?>>> entity,
            JSGBoatRendererProvider rendererProvider,
            Map<Type, RegistryObjectWrapper<BoatItem<?>>> item
    ) {
    }

    /**
     * The same bundle for buildChestBoats, holding a chest-boat entity and the chest renderer
     * provider.
     */
    public record ChestBoatRegistryObject(
            RegistryObjectWrapper<EntityType<JSGChestBoat<?>>> entity,
            JSGBoatRendererProvider rendererProvider,
            Map<Type, RegistryObjectWrapper<BoatItem<?>>> item
    ) {
    }

    public static class BoatEntityBuilder extends RegistryObjectBuilder<RegistryHelper<EntityType<?>, ? extends BoatEntityBuilder>> {

        public BoatEntityBuilder(RegistryHelper<EntityType<?>, ? extends BoatEntityBuilder> registryHelper, String name) {
            super(registryHelper, name);
        }

        public BoatEntityBuilder(String name, BoatEntityBuilder other) {
            super(name, other);
        }

        /**
         * The item suppliers read this field when they run, not when a build method is called, so
         * a later setProperties call can still affect them. All items from one build share the
         * same object.
         */
        protected Item.Properties properties = new Item.Properties();

        public BoatEntityBuilder setProperties(Item.Properties properties) {
            this.properties = properties;
            return this;
        }

        /**
         * Registers one entity type under the builder's name, whose factory creates a JSGBoat tied
         * to the given wrapper. It then registers one item for each value in the wrapper through
         * BoatItem.createNormal against that entity. Item names join the lowercased serialized
         * type name, an underscore and the builder's name, so a type serialized as "Oak" on a
         * builder named "boat" yields "oak_boat".
         */
        public <T extends Enum<T> & Type> BoatRegistryObject buildBoats(@NotNull JSGBoatTypeWrapper<T> boatTypeWrapper) {
            // The hitbox is 1.375 wide and 0.5625 tall, and the built type also receives the
            // builder's name.
            RegistryObjectWrapper<EntityType<JSGBoat<?>>> entityType = registryHelper.registry.get().register(name, () ->
                    EntityType.Builder.<JSGBoat<?>>of((boatEntityType, level) -> new JSGBoat<>(boatTypeWrapper, boatEntityType, level), MobCategory.MISC)
                            .sized(1.375F, 0.5625F).build(name));
            var itemMap = new HashMap<Type, RegistryObjectWrapper<BoatItem<?>>>();
            for (T type : boatTypeWrapper.values) {
                // This cast throws ClassCastException if the builder's helper is any other
                // RegistryHelper subclass.
                itemMap.put(type, ((EntityRegistryHelperBoat) registryHelper).itemRegistry.get().register(type.getSerializedName()
                                .toLowerCase() + "_" + name,
                        () -> BoatItem.createNormal(entityType, boatTypeWrapper, type, properties, tabs)));
            }
            return new BoatRegistryObject(entityType, new JSGBoatRendererProvider.Normal(boatTypeWrapper), itemMap);
        }

        /**
         * Mirrors buildBoats, but with JSGChestBoat entities, BoatItem.createChest items and the
         * chest renderer provider. It produces the same entity and item names that buildBoats
         * would produce for this builder.
         */
        public <T extends Enum<T> & Type> ChestBoatRegistryObject buildChestBoats(@NotNull JSGBoatTypeWrapper<T> boatTypeWrapper) {
            RegistryObjectWrapper<EntityType<JSGChestBoat<?>>> entityType = registryHelper.registry.get().register(name, () ->
                    EntityType.Builder.<JSGChestBoat<?>>of((boatEntityType, level) -> new JSGChestBoat<>(boatTypeWrapper, boatEntityType, level), MobCategory.MISC)
                            .sized(1.375F, 0.5625F).build(name));
            var itemMap = new HashMap<Type, RegistryObjectWrapper<BoatItem<?>>>();
            for (T type : boatTypeWrapper.values) {
                itemMap.put(type, ((EntityRegistryHelperBoat) registryHelper).itemRegistry.get().register(type.getSerializedName()
                                .toLowerCase() + "_" + name,
                        () -> BoatItem.createChest(entityType, boatTypeWrapper, type, properties, tabs)));
            }
            return new ChestBoatRegistryObject(entityType, new JSGBoatRendererProvider.Chest(boatTypeWrapper), itemMap);
        }
    }
}
