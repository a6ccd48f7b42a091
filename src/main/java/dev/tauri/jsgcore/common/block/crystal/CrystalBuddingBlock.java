package dev.tauri.jsgcore.common.block.crystal;

import dev.tauri.jsgcore.common.block.JSGBlock;
import dev.tauri.jsgcore.common.definition.crystal.CrystalBudType;
import dev.tauri.jsgcore.common.definition.crystal.CrystalType;

import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.AmethystClusterBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Grows buds of its colour as budding amethyst does.
 */
public class CrystalBuddingBlock extends JSGBlock {
    public final CrystalType color;

    public CrystalBuddingBlock(Properties properties, CrystalType color) {
        super(properties.randomTicks());
        this.color = color;
    }

    /**
     * On one random tick in five a face is picked. A free face, air or a water source, gets a
     * small bud; a bud of this colour facing out of that face grows to the next size, up to the
     * cluster.
     */
    @Override
    @ParametersAreNonnullByDefault
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (random.nextInt(5) != 0) {
            return;
        }

        Direction direction = Direction.getRandom(random);
        BlockPos budPos = pos.relative(direction);
        BlockState target = level.getBlockState(budPos);

        CrystalBudType next;
        if (target.isAir() || target.is(Blocks.WATER) && target.getFluidState().isSource()) {
            next = CrystalBudType.SMALL;
        } else if (target.getBlock() instanceof CrystalBudBlock bud && bud.color == color
                && target.getValue(AmethystClusterBlock.FACING) == direction && bud.type != CrystalBudType.CLUSTER) {
            next = CrystalBudType.values()[bud.type.ordinal() + 1];
        } else {
            return;
        }

        BlockState budState = color.getBud(next).get().defaultBlockState()
                .setValue(AmethystClusterBlock.FACING, direction)
                .setValue(AmethystClusterBlock.WATERLOGGED, target.getFluidState().isSource());
        level.setBlockAndUpdate(budPos, budState);
    }
}
