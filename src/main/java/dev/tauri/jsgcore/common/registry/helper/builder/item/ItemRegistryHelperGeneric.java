/*
 * Registers material items through a chained builder. The helper's factory is the builder's
 * constructor, and buildMaterial registers into the helper's item register a MaterialItem made
 * from the given material, the item form and the builder's tabs. Unlike the block builders,
 * buildMaterial does not pass on the tooltip flag that clearTooltip sets.
 */
package dev.tauri.jsgcore.common.registry.helper.builder.item;

import dev.tauri.jsgcore.common.definition.material.MaterialItemType;
import dev.tauri.jsgcore.common.definition.material.MaterialType;
import dev.tauri.jsgcore.common.item.material.MaterialItem;
import dev.tauri.jsgcore.common.registry.helper.DeferredRegisterWrapper;
import dev.tauri.jsgcore.common.registry.helper.RegistryObjectWrapper;
import dev.tauri.jsgcore.common.registry.helper.builder.RegistryHelper;
import dev.tauri.jsgcore.common.registry.helper.builder.RegistryObjectBuilder;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;

/**
 * Registers items built from a material and its item form.
 */
public class ItemRegistryHelperGeneric extends RegistryHelper<Item, ItemRegistryHelperGeneric.GenericItemBuilder> {

    public ItemRegistryHelperGeneric(Supplier<DeferredRegisterWrapper<Item>> registry) {
        // GenericItemBuilder::new fits the factory's (helper, name) shape directly, because the
        // builder needs nothing beyond the helper and the name.
        super(registry, GenericItemBuilder::new);
    }

    public static class GenericItemBuilder extends RegistryObjectBuilder<RegistryHelper<Item, GenericItemBuilder>> {

        public GenericItemBuilder(RegistryHelper<Item, GenericItemBuilder> registryHelper, String name) {
            super(registryHelper, name);
        }

        @Override
        public GenericItemBuilder clearTooltip() {
            super.clearTooltip();
            return this;
        }

        @Override
        public GenericItemBuilder setInTabs(List<Supplier<RegistryObjectWrapper<CreativeModeTab>>> tabs) {
            super.setInTabs(tabs);
            return this;
        }

        public RegistryObjectWrapper<MaterialItem> buildMaterial(MaterialType material, MaterialItemType type) {
            // Tabs go into a local so the supplier, which runs later, keeps the list that was set
            // when buildMaterial was called.
            List<Supplier<RegistryObjectWrapper<CreativeModeTab>>> itemTabs = tabs;
            return registryHelper.registry.get().register(name, () -> new MaterialItem(new Item.Properties(), material, type, itemTabs));
        }
    }
}
