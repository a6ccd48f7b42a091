/*
 * Declares fixed resource ids as public static final fields, each built once when the class loads
 * by passing "jsg_core" and a "progress/..." path to JSGMapping.rl. Other code reads these fields
 * instead of rebuilding ids from strings, so each path string is written in one place. The class
 * has no methods and no mutable state, and its fields are set in declaration order during static
 * initialization.
 */
package dev.tauri.jsgcore.common.registry;

import dev.tauri.jsgcore.mapping.JSGMapping;

import net.minecraft.resources.ResourceLocation;

public class CoreAdvancements {
    /**
     * ROOT uses the bare path "progress/root". The constants below it are grouped by theme, and
     * their paths mostly end in "_obtained" or begin with "crafted_".
     */
    public static final ResourceLocation ROOT = JSGMapping.rl("jsg_core", "progress/root");

    /**
     * Changing a path string here changes the resulting id while the field name still compiles, so
     * the compiler cannot catch a mismatch with any place that expects the old path.
     */
    public static final ResourceLocation PAGE_EMPTY = JSGMapping.rl("jsg_core", "progress/page_empty");
    public static final ResourceLocation ERASE_PAGE = JSGMapping.rl("jsg_core", "progress/page_erase");
    public static final ResourceLocation MORTAR_AND_PESTLE = JSGMapping.rl("jsg_core", "progress/crafted_mortar_and_pestle");
    public static final ResourceLocation CRUSHED_CALCITE = JSGMapping.rl("jsg_core", "progress/crafted_crushed_calcite");

    public static final ResourceLocation LEMON = JSGMapping.rl("jsg_core", "progress/lemon_obtained");
    public static final ResourceLocation LEMON_TRAP = JSGMapping.rl("jsg_core", "progress/lemon_trap_planted");
    public static final ResourceLocation LEMON_CONSUMED = JSGMapping.rl("jsg_core", "progress/lemon_consumed");

    /**
     * The four copper ids run in the order plain, exposed, weathered, oxidized. Each path names
     * its ingot stage before "_obtained".
     */
    public static final ResourceLocation COPPER = JSGMapping.rl("jsg_core", "progress/copper_ingot_obtained");
    public static final ResourceLocation COPPER_EXPOSED = JSGMapping.rl("jsg_core", "progress/copper_ingot_exposed_obtained");
    public static final ResourceLocation COPPER_WEATHERED = JSGMapping.rl("jsg_core", "progress/copper_ingot_weathered_obtained");
    public static final ResourceLocation COPPER_OXIDIZED = JSGMapping.rl("jsg_core", "progress/copper_ingot_oxidized_obtained");

    public static final ResourceLocation TITANIUM = JSGMapping.rl("jsg_core", "progress/titanium_ingot_obtained");
    public static final ResourceLocation TRINIUM = JSGMapping.rl("jsg_core", "progress/trinium_ingot_obtained");
    public static final ResourceLocation CAULDRON = JSGMapping.rl("jsg_core", "progress/cauldron_obtained");
    public static final ResourceLocation CIRCUIT_CONTROL_NAQUADAH = JSGMapping.rl("jsg_core", "progress/circuit_control_naquadah_obtained");
    public static final ResourceLocation CIRCUIT_CONTROL_CRYSTAL = JSGMapping.rl("jsg_core", "progress/circuit_control_crystal_obtained");

    public static final ResourceLocation RAW_NAQUADAH_BUCKET = JSGMapping.rl("jsg_core", "progress/raw_naquadah_bucket_obtained");
    public static final ResourceLocation NAQUADAH_ALLOY = JSGMapping.rl("jsg_core", "progress/naquadah_alloy_obtained");
    public static final ResourceLocation NAQUADAH_ALLOY_REFINED = JSGMapping.rl("jsg_core", "progress/naquadah_alloy_refined_obtained");

    public static final ResourceLocation CLUSTER_BLUE = JSGMapping.rl("jsg_core", "progress/cluster_blue_obtained");
    public static final ResourceLocation CLUSTER_RED = JSGMapping.rl("jsg_core", "progress/cluster_red_obtained");
    public static final ResourceLocation CLUSTER_ENDER = JSGMapping.rl("jsg_core", "progress/cluster_ender_obtained");
    public static final ResourceLocation CLUSTER_YELLOW = JSGMapping.rl("jsg_core", "progress/cluster_yellow_obtained");
    public static final ResourceLocation CLUSTER_WHITE = JSGMapping.rl("jsg_core", "progress/cluster_white_obtained");
    public static final ResourceLocation CLUSTER_PEGASUS = JSGMapping.rl("jsg_core", "progress/cluster_pegasus_obtained");

    /**
     * The seed group uses the same six colour words, in the same order, as the cluster group
     * above. A colour added to one group needs a matching line in the other to keep the two
     * parallel.
     */
    public static final ResourceLocation SEED_BLUE = JSGMapping.rl("jsg_core", "progress/seed_blue_obtained");
    public static final ResourceLocation SEED_RED = JSGMapping.rl("jsg_core", "progress/seed_red_obtained");
    public static final ResourceLocation SEED_ENDER = JSGMapping.rl("jsg_core", "progress/seed_ender_obtained");
    public static final ResourceLocation SEED_YELLOW = JSGMapping.rl("jsg_core", "progress/seed_yellow_obtained");
    public static final ResourceLocation SEED_WHITE = JSGMapping.rl("jsg_core", "progress/seed_white_obtained");
    public static final ResourceLocation SEED_PEGASUS = JSGMapping.rl("jsg_core", "progress/seed_pegasus_obtained");
}
