/*
 * Lists the stone-like blocks an ore can be embedded in. Each variant has an optional name prefix,
 * the block it imitates and three shape flags. getRuleTest turns a variant into the worldgen
 * replacement rule: tag based for stone and deepslate, and an exact block match for every other
 * variant.
 */
package dev.tauri.jsgcore.common.definition.material;

import java.util.function.Consumer;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNullableByDefault;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.structure.templatesystem.BlockMatchTest;
import net.minecraft.world.level.levelgen.structure.templatesystem.RuleTest;
import net.minecraft.world.level.levelgen.structure.templatesystem.TagMatchTest;

public enum MaterialOreVariant {
    /*
        prefix, base block, is top and bottom, is column, is smooth
     */

    SANDSTONE("sandstone", Blocks.SANDSTONE, true, false, false),
    RED_SANDSTONE("red_sandstone", Blocks.RED_SANDSTONE, true, false, false),
    SMOOTH_SANDSTONE("smooth_sandstone", Blocks.SMOOTH_SANDSTONE, false, false, true),
    RED_SMOOTH_SANDSTONE("smooth_red_sandstone", Blocks.SMOOTH_RED_SANDSTONE, false, false, true),
    /**
     * The two-argument form leaves all three flags false.
     */
    NETHERRACK("netherrack", Blocks.NETHERRACK),
    DEEPSLATE("deepslate", Blocks.DEEPSLATE, false, true, false),
    END_STONE("end_stone", Blocks.END_STONE),
    /**
     * The only variant with a null prefix, so callers of getPrefix must handle null for it.
     */
    STONE(null, Blocks.STONE),
    ;

    @Nullable
    private final String prefix;
    private final Block baseBlock;
    private final boolean isTopBottom;
    private final boolean isColumn;
    private final boolean isSmooth;

    /**
     * Parameters default to nullable here so STONE can pass a null prefix.
     */
    @ParametersAreNullableByDefault
    MaterialOreVariant(String prefix, Block baseBlock, boolean isTopBottom, boolean isColumn, boolean isSmooth) {
        this.prefix = prefix;
        this.baseBlock = baseBlock;
        this.isTopBottom = isTopBottom;
        this.isColumn = isColumn;
        this.isSmooth = isSmooth;
    }

    MaterialOreVariant(String prefix, Block baseBlock) {
        this(prefix, baseBlock, false, false, false);
    }

    @Nullable
    public String getPrefix() {
        return prefix;
    }

    public Block getBaseBlock() {
        return baseBlock;
    }

    public boolean isTopBottom() {
        return isTopBottom;
    }

    public boolean isColumn() {
        return isColumn;
    }

    public boolean isSmooth() {
        return isSmooth;
    }

    /**
     * STONE and DEEPSLATE match their ore-replaceable block tags, so any block in those tags can
     * host the ore. Every other variant matches only its own base block; for example, NETHERRACK
     * replaces only netherrack.
     */
    public RuleTest getRuleTest() {
        if (this == STONE) {
            return new TagMatchTest(BlockTags.STONE_ORE_REPLACEABLES);
        } else if (this == DEEPSLATE) {
            return new TagMatchTest(BlockTags.DEEPSLATE_ORE_REPLACEABLES);
        } else {
            return new BlockMatchTest(getBaseBlock());
        }
    }

    /**
     * Visits variants in declaration order.
     */
    public static void forEach(Consumer<MaterialOreVariant> consumer) {
        for (MaterialOreVariant m : values()) {
            consumer.accept(m);
        }
    }
}
