/*
 * Registers the cauldron block entity type, valid only on the CoreBlocks cauldron. The block is
 * read inside the supplier, so it must already be registered when that supplier runs.
 */
package dev.tauri.jsgcore.common.registry;

import dev.tauri.jsgcore.JSGCore;
import dev.tauri.jsgcore.common.blockentity.CauldronBE;
import dev.tauri.jsgcore.common.registry.helper.RegistryObjectWrapper;

import net.minecraft.world.level.block.entity.BlockEntityType;

public class CoreBlockEntities {
    public static final RegistryObjectWrapper<BlockEntityType<CauldronBE>> CAULDRON = JSGCore.REGISTRY_HELPER.be()
            .register("cauldron", () -> BlockEntityType.Builder.of(CauldronBE::new, CoreBlocks.CAULDRON.get()).build(null));

    /** Bootstraps all code for this file */
    public static void init() { }
}
