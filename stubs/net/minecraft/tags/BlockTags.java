// Host stand-in: vanilla block tags the mod names.
package net.minecraft.tags;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.*;

public final class BlockTags {
    public static final TagKey<Block> MINEABLE_WITH_PICKAXE = vanilla("mineable/pickaxe");
    public static final TagKey<Block> NEEDS_STONE_TOOL = vanilla("needs_stone_tool");
    public static final TagKey<Block> NEEDS_IRON_TOOL = vanilla("needs_iron_tool");
    public static final TagKey<Block> NEEDS_DIAMOND_TOOL = vanilla("needs_diamond_tool");
    public static final TagKey<Block> BEACON_BASE_BLOCKS = vanilla("beacon_base_blocks");
    public static final TagKey<Block> CRYSTAL_SOUND_BLOCKS = vanilla("crystal_sound_blocks");
    public static final TagKey<Block> INSIDE_STEP_SOUND_BLOCKS = vanilla("inside_step_sound_blocks");
    public static final TagKey<Block> VIBRATION_RESONATORS = vanilla("vibration_resonators");
    public static final TagKey<Block> DRAGON_IMMUNE = vanilla("dragon_immune");
    public static final TagKey<Block> WITHER_IMMUNE = vanilla("wither_immune");
    public static final TagKey<Block> INVALID_SPAWN_INSIDE = vanilla("invalid_spawn_inside");
    public static final TagKey<Block> INFINIBURN_OVERWORLD = vanilla("infiniburn_overworld");
    public static final TagKey<Block> STONE_ORE_REPLACEABLES = vanilla("stone_ore_replaceables");
    public static final TagKey<Block> DEEPSLATE_ORE_REPLACEABLES = vanilla("deepslate_ore_replaceables");
    public static final TagKey<Block> FEATURES_CANNOT_REPLACE = vanilla("features_cannot_replace");
    public static final TagKey<Block> GEODE_INVALID_BLOCKS = vanilla("geode_invalid_blocks");
    public static TagKey<Block> create(ResourceLocation location) { return TagKey.create(Registries.BLOCK, location); }
    private static TagKey<Block> vanilla(String path) { return create(ResourceLocation.withDefaultNamespace(path)); }
}
