/*
 * Registers the mod's blocks, all placed in the building-blocks tab, when the class first loads.
 * The first static block runs the material and crystal block bootstraps. The fields then queue the
 * fixed blocks. The second static block registers one cartouche for each host type and each
 * CartoucheType kind, collecting them in CARTOUCHES. Static initialisers run in source order, so
 * the host map is filled before the cartouche loop reads it. init() only forces loading.
 */
package dev.tauri.jsgcore.common.registry;

import dev.tauri.jsgcore.common.block.CartoucheType;
import dev.tauri.jsgcore.common.block.CauldronBlock;
import dev.tauri.jsgcore.common.block.LemonBlock;
import dev.tauri.jsgcore.common.definition.crystal.CrystalType;
import dev.tauri.jsgcore.common.definition.material.MaterialType;
import dev.tauri.jsgcore.common.registry.helper.CoreRegistryHelpers;
import dev.tauri.jsgcore.common.registry.helper.RegistryObjectWrapper;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.Util;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class CoreBlocks {
    static {
        // Runs once, on first class load, like the fluids in CoreFluids: every material gets its
        // ores, raw block and storage block, and every crystal colour its blocks.
        for (MaterialType mat : MaterialType.values()) {
            mat.bootstrapOres();
            mat.bootstrapStorageBlocks();
        }
        CrystalType.forEach(CrystalType::bootstrapBlocks);
    }

    /**
     * The list holds a supplier rather than the tab itself. The CoreTabs field is therefore read
     * when an entry is resolved, not while this class initialises.
     */
    private static final List<Supplier<RegistryObjectWrapper<CreativeModeTab>>> TABS = List.of(() -> CoreTabs.TAB_BUILDING_BLOCKS);

    public static final RegistryObjectWrapper<Block> INVISIBLE_BLOCK = CoreRegistryHelpers.BLOCK_HELPER.builder("invisible_block")
            .clearTooltip().setInTabs(TABS).buildGeneric();
    /**
     * ofFullCopy takes over every property of the vanilla block, such as hardness, resistance and
     * sound.
     */
    public static final RegistryObjectWrapper<Block> BRAZIER_COAL = CoreRegistryHelpers.BLOCK_HELPER.builder("brazier_coal")
            .clearTooltip().setInTabs(TABS).setProperties(BlockBehaviour.Properties.ofFullCopy(Blocks.COAL_BLOCK)).buildGeneric();
    public static final RegistryObjectWrapper<Block> STATIC_SMOOTH_SANDSTONE = CoreRegistryHelpers.BLOCK_HELPER.builder("static_smooth_sandstone")
            .clearTooltip().setInTabs(TABS).setProperties(BlockBehaviour.Properties.ofFullCopy(Blocks.SMOOTH_SANDSTONE)).buildGeneric();
    public static final RegistryObjectWrapper<LemonBlock> LEMON_BLOCK = CoreRegistryHelpers.BLOCK_HELPER.builder("lemon_block")
            .clearTooltip().setInTabs(TABS).build(() -> new LemonBlock(BlockBehaviour.Properties.of()));
    /**
     * CoreBlockEntities.CAULDRON binds its block entity type to this block.
     */
    public static final RegistryObjectWrapper<CauldronBlock> CAULDRON = CoreRegistryHelpers.BLOCK_HELPER.builder("cauldron")
            .clearTooltip().setInTabs(TABS).build(() -> new CauldronBlock(BlockBehaviour.Properties.of()));

    /**
     * The host block of each cartouche type, by type name.
     */
    public static final Map<String, Supplier<BlockState>> CARTOUCHES_BLOCKS = Util.make(new LinkedHashMap<>(), hosts -> {
        // The LinkedHashMap keeps insertion order, so sandstone cartouches are queued before red
        // sandstone ones, and CARTOUCHES iterates in the same order.
        hosts.put("sandstone", Blocks.SANDSTONE::defaultBlockState);
        hosts.put("red_sandstone", Blocks.RED_SANDSTONE::defaultBlockState);
    });

    /**
     * One cartouche per type and kind, copying its host, e.g. "sandstone_cartouche_symbols_6_poo".
     */
    public static final Map<String, Map<CartoucheType, RegistryObjectWrapper<Block>>> CARTOUCHES = new LinkedHashMap<>();

    static {
        // This block must stay below CARTOUCHES_BLOCKS and CARTOUCHES, because static initialisers
        // run top to bottom. Moved above them, it would read fields that are still null.
        CARTOUCHES_BLOCKS.forEach((type, host) -> {
            // The EnumMap iterates kinds in CartoucheType's declaration order, which also sets the
            // registration order within each host.
            Map<CartoucheType, RegistryObjectWrapper<Block>> kinds = new EnumMap<>(CartoucheType.class);
            for (CartoucheType kind : CartoucheType.values()) {
                // host.get() runs here, during class initialisation, so the vanilla host block
                // must already exist. The properties are copied from the host state's block.
                kinds.put(kind, CoreRegistryHelpers.BLOCK_HELPER.builder(type + "_cartouche_" + kind.name().toLowerCase())
                        .clearTooltip().setInTabs(TABS).setProperties(BlockBehaviour.Properties.ofFullCopy(host.get().getBlock())).buildGeneric());
            }
            // Each type's map is complete before it is stored under the type name.
            CARTOUCHES.put(type, kinds);
        });
    }

    /** Bootstraps all code for this file */
    public static void init() { }
}
