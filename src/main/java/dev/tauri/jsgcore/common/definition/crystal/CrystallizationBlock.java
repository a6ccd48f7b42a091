package dev.tauri.jsgcore.common.definition.crystal;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The blocks a crystal can bud in: the colour's own crystal block or a host stone. Each has a
 * budding and an unstable budding block per colour.
 */
public enum CrystallizationBlock {
    SELF(null, false, false),
    STONE(Blocks.STONE, false, false),
    DEEPSLATE(Blocks.DEEPSLATE, true, false),
    NETHERRACK(Blocks.NETHERRACK, false, false),
    END_STONE(Blocks.END_STONE, false, false),
    SANDSTONE(Blocks.SANDSTONE, false, true),
    SMOOTH_SANDSTONE(Blocks.SMOOTH_SANDSTONE, false, false);

    private final Block host;
    private final boolean isColumn;
    private final boolean isTopBottom;

    CrystallizationBlock(Block host, boolean isColumn, boolean isTopBottom) {
        this.host = host;
        this.isColumn = isColumn;
        this.isTopBottom = isTopBottom;
    }

    public boolean isColumn() {
        return isColumn;
    }

    public boolean isTopBottom() {
        return isTopBottom;
    }

    /**
     * The block a seed of the given colour turns into this host's unstable budding block. SELF is
     * that colour's crystal block.
     */
    public BlockState getMaterialBlock(CrystalType color) {
        return this == SELF ? color.getCrystalBlock().get().defaultBlockState() : host.defaultBlockState();
    }

    /**
     * The id prefix of this host's budding blocks; SELF has none.
     */
    public String getPrefix() {
        return this == SELF ? "" : name().toLowerCase() + "_";
    }
}
