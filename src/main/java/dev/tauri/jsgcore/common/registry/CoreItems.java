/*
 * Registers the mod's items, all in the resources tab, when the class first loads. The static
 * block runs the material and crystal item bootstraps first. Each field then queues one item in
 * the item deferred register, in field order. Most go through register(), which makes a JSGItem
 * with default properties and a tooltip flag. The wrench and the lemon slice use their own
 * suppliers. init() only forces the class to load.
 */
package dev.tauri.jsgcore.common.registry;

import dev.tauri.jsgcore.JSGCore;
import dev.tauri.jsgcore.common.block.util.WrenchRotatable;
import dev.tauri.jsgcore.common.definition.crystal.CrystalType;
import dev.tauri.jsgcore.common.definition.material.MaterialType;
import dev.tauri.jsgcore.common.item.JSGItem;
import dev.tauri.jsgcore.common.registry.helper.RegistryObjectWrapper;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.state.BlockState;

public class CoreItems {
    static {
        // Runs once, on first class load: every material gets its item forms and every crystal
        // colour its crystals and seed.
        for (MaterialType mat : MaterialType.values())
            mat.bootstrapItems();
        CrystalType.forEach(CrystalType::bootstrapItems);
    }

    /**
     * As in CoreBlocks, the tab wrapper is read when the supplier is resolved, not while this
     * class initialises.
     */
    private static final List<Supplier<RegistryObjectWrapper<CreativeModeTab>>> TABS = List.of(() -> CoreTabs.TAB_RESOURCES);

    public static final RegistryObjectWrapper<JSGItem> COPPER_INGOT_EXPOSED = register("copper_ingot_exposed", false);
    public static final RegistryObjectWrapper<JSGItem> COPPER_INGOT_WEATHERED = register("copper_ingot_weathered", false);
    public static final RegistryObjectWrapper<JSGItem> COPPER_INGOT_OXIDIZED = register("copper_ingot_oxidized", false);

    public static final RegistryObjectWrapper<JSGItem> CRYSTAL_TOKRA = register("crystal_tokra", false);
    public static final RegistryObjectWrapper<JSGItem> CRYSTAL_ENERGY_BASIC = register("crystal_energy_basic", false);
    public static final RegistryObjectWrapper<JSGItem> CRYSTAL_ENERGY_ADVANCED = register("crystal_energy_advanced", false);
    public static final RegistryObjectWrapper<JSGItem> CRYSTAL_ENERGY_ULTIMATE = register("crystal_energy_ultimate", false);
    public static final RegistryObjectWrapper<JSGItem> CRYSTAL_ENERGY_CREATIVE = register("crystal_energy_creative", false);

    /**
     * The field name and the registry name differ, so any lookup by id must use "knife".
     */
    public static final RegistryObjectWrapper<JSGItem> JSG_KNIFE = register("knife", false);
    public static final RegistryObjectWrapper<JSGItem> MORTAR_AND_PESTLE = register("mortar_and_pestle", false);
    public static final RegistryObjectWrapper<JSGItem> PESTLE = register("pestle", false);
    public static final RegistryObjectWrapper<JSGItem> JSG_SCREWDRIVER = register("screwdriver", true);
    public static final RegistryObjectWrapper<JSGItem> JSG_HAMMER = register("hammer", true);

    /**
     * Used on a block that implements WrenchRotatable, hands it the use; other blocks ignore it.
     */
    public static final RegistryObjectWrapper<JSGItem> JSG_WRENCH = JSGCore.REGISTRY_HELPER.item().register("wrench", () -> new JSGItem(new Item.Properties().stacksTo(1), TABS, true) {
        @Override
        public InteractionResult useOn(UseOnContext context) {
            // The state is read at the clicked position in whichever level ran the use, client or
            // server.
            BlockState state = context.getLevel().getBlockState(context.getClickedPos());
            // PASS lets the game carry on with its other interaction handling for this click.
            if (!(state.getBlock() instanceof WrenchRotatable rotatable)) return InteractionResult.PASS;
            // The block receives both its state and the full use context, and decides the effect
            // itself; this runs on both sides.
            rotatable.onWrenchUse(state, context);
            // sidedSuccess gives SUCCESS on the client, which swings the arm, and CONSUME on the
            // server.
            return InteractionResult.sidedSuccess(context.getLevel().isClientSide);
        }
    });

    public static final RegistryObjectWrapper<JSGItem> CRUSHED_CALCITE = register("crushed_calcite", true);
    public static final RegistryObjectWrapper<JSGItem> TAURI_ANCIENT_ADAPTER = register("tauri_ancient_adapter", true);
    public static final RegistryObjectWrapper<JSGItem> BLACK_CHALK = register("black_chalk", true);
    public static final RegistryObjectWrapper<JSGItem> CHARCOAL_STICK_MIXTURE = register("charcoal_stick_mixture", false);

    public static final RegistryObjectWrapper<JSGItem> TRAP_LEMON = register("lemon_trap", false);
    /**
     * The game derives saturation as nutrition × modifier × 2, so one slice restores 2 food points
     * and 0.4 saturation.
     */
    public static final RegistryObjectWrapper<JSGItem> SLICE_LEMON = JSGCore.REGISTRY_HELPER.item().register("lemon_slice",
            () -> new JSGItem(new Item.Properties().food(new FoodProperties.Builder().nutrition(2).saturationModifier(0.1F).build()), TABS));

    public static final RegistryObjectWrapper<JSGItem> CIRCUIT_CONTROL_BASE = register("circuit_control_base", true);
    public static final RegistryObjectWrapper<JSGItem> CIRCUIT_CONTROL_NAQUADAH = register("circuit_control_naquadah", false);
    public static final RegistryObjectWrapper<JSGItem> CIRCUIT_CONTROL_CRYSTAL = register("circuit_control_crystal", false);

    /**
     * The notebook recipes test only the item, never the custom data. An empty page is a different
     * item, so it never takes part in them.
     */
    public static final RegistryObjectWrapper<JSGItem> NOTEBOOK_PAGE_EMPTY = register("page_notebook_empty", false);
    public static final RegistryObjectWrapper<JSGItem> NOTEBOOK_PAGE_FILLED = register("page_notebook_filled", false);
    public static final RegistryObjectWrapper<JSGItem> NOTEBOOK = register("notebook", false);

    /**
     * A plain item in the resources tab; with a tooltip it shows its "<description id>.tooltip" text.
     */
    private static RegistryObjectWrapper<JSGItem> register(String name, boolean tooltip) {
        // Each call builds a new Item.Properties, so the registered items share only the TABS
        // list.
        return JSGCore.REGISTRY_HELPER.item().register(name, () -> new JSGItem(new Item.Properties(), TABS, tooltip));
    }

    /** Bootstraps all code for this file */
    public static void init() { }
}
