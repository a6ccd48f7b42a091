package dev.tauri.jsgcore.common.registry.tag;

import dev.tauri.jsgcore.mapping.JSGMapping;

import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

/**
 * Block tag keys that the mod's code and data refer to. Each key is created once, when the class
 * loads, through the private tag helper in the jsg_core namespace. The keys only name tags; tag
 * data, not this class, decides which blocks belong to each.
 */
public class CoreBlockTags {

    /**
     * All tags live in the "jsg_core" namespace, e.g. tag("crystal_blocks") becomes
     * jsg_core:crystal_blocks.
     */
    private static TagKey<Block> tag(String name) {
        // A key whose tag has no data matches no block rather than failing.
        return BlockTags.create(JSGMapping.rl("jsg_core", name));
    }

    //Cauldron Heating
    public static final TagKey<Block> SOLID_FUEL_CAULDRON = tag("solid_fuel_cauldron");
    public static final TagKey<Block> OVERHEATED_SOLID_FUEL_CAULDRON = tag("overheated_solid_fuel_cauldron");

    public static final TagKey<Block> CARTOUCHES = tag("cartouches");

    public static final TagKey<Block> CRYSTAL_BLOCKS = tag("crystal_blocks");
    public static final TagKey<Block> BUDDING = tag("budding");
    public static final TagKey<Block> UNSTABLE_BUDDING = tag("unstable_budding");
    public static final TagKey<Block> CRYSTAL_BUDS = tag("crystal_buds");

    public static final TagKey<Block> SUPPORT_LEMON = tag("support_lemon");
    public static final TagKey<Block> BOSS_IMMUNE = tag("boss_immune");
}
