/*
 * Holds the shared builders and the fluid helper of jsg_core, created when the class loads. The
 * block builders receive method references to both the item and the block register. The item
 * builder receives only the item register. The fluid helper receives the registry helper itself.
 */
package dev.tauri.jsgcore.common.registry.helper;

import dev.tauri.jsgcore.JSGCore;
import dev.tauri.jsgcore.common.registry.helper.builder.block.BlockRegistryHelperGeneric;
import dev.tauri.jsgcore.common.registry.helper.builder.block.BlockRegistryHelperOre;
import dev.tauri.jsgcore.common.registry.helper.builder.item.ItemRegistryHelperGeneric;

/**
 * The builders and the fluid helper of jsg_core, all registering through JSGCore.REGISTRY_HELPER.
 */
public class CoreRegistryHelpers {
	public static final BlockRegistryHelperGeneric BLOCK_HELPER = new BlockRegistryHelperGeneric(JSGCore.REGISTRY_HELPER::item, JSGCore.REGISTRY_HELPER::block);
	public static final BlockRegistryHelperOre ORE_HELPER = new BlockRegistryHelperOre(JSGCore.REGISTRY_HELPER::item, JSGCore.REGISTRY_HELPER::block);
	public static final ItemRegistryHelperGeneric ITEM_HELPER = new ItemRegistryHelperGeneric(JSGCore.REGISTRY_HELPER::item);
	public static final FluidHelper FLUID_HELPER = new FluidHelper(JSGCore.REGISTRY_HELPER);
}
