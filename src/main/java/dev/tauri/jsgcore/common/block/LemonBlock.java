/*
 * A lemon that hangs from the face it was placed against. It breaks and drops when its support no
 * longer belongs to the SUPPORT_LEMON block tag. It can be waterlogged. It ripens from age 0 to 1
 * through random ticks, after which it stops ticking.
 */
package dev.tauri.jsgcore.common.block;

import dev.tauri.jsgcore.common.registry.tag.CoreBlockTags;

import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;

/**
 * A lemon hanging from the face it was placed on. It is unripe at AGE_1 0 and ripens to 1.
 * It needs the block it hangs from, opposite its FACING, to be in SUPPORT_LEMON.
 */
public class LemonBlock extends JSGBlock {
    public static final DirectionProperty FACING = BlockStateProperties.FACING;
    public static final IntegerProperty AGE_1 = BlockStateProperties.AGE_1;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;

    public LemonBlock(Properties properties) {
        // Random ticks must be enabled for randomTick to run at all; isRandomlyTicking then limits
        // them to unripe lemons.
        super(properties.randomTicks());
        // The default FACING DOWN puts the support directly above, as for a fruit under a branch.
        registerDefaultState(defaultBlockState().setValue(FACING, Direction.DOWN).setValue(AGE_1, 0).setValue(WATERLOGGED, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING, AGE_1, WATERLOGGED);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // The clicked face becomes FACING: clicking a leaf's underside gives DOWN with the support
        // above, and clicking a log's east face gives EAST with the support to the west.
        return defaultBlockState()
                .setValue(FACING, context.getClickedFace())
                .setValue(WATERLOGGED, context.getLevel().getFluidState(context.getClickedPos()).is(Fluids.WATER));
    }

    @Override
    protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        // The support is the neighbour opposite FACING; with FACING DOWN this checks pos.above().
        return level.getBlockState(pos.relative(state.getValue(FACING).getOpposite())).is(CoreBlockTags.SUPPORT_LEMON);
    }

    @Override
    protected void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighborBlock, BlockPos neighborPos, boolean movedByPiston) {
        // Every neighbour change rechecks support; destroyBlock with true drops the lemon's items,
        // not just removes it.
        if (!state.canSurvive(level, pos)) {
            level.destroyBlock(pos, true);
        }
    }

    /**
     * Only an unripe lemon ticks; it ripens on one random tick in five.
     */
    @Override
    protected boolean isRandomlyTicking(BlockState state) {
        return state.getValue(AGE_1) == 0;
    }

    @Override
    @ParametersAreNonnullByDefault
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // A one-in-five chance per random tick, so an unripe lemon needs five random ticks on
        // average.
        if (random.nextInt(5) == 0) {
            // Once AGE_1 is 1, isRandomlyTicking returns false and the lemon stops receiving
            // random ticks.
            level.setBlockAndUpdate(pos, state.setValue(AGE_1, 1));
        }
    }

    @Override
    protected FluidState getFluidState(BlockState state) {
        // A waterlogged lemon reports a still-water source, so it behaves as a block standing in
        // water.
        return state.getValue(WATERLOGGED) ? Fluids.WATER.defaultFluidState() : super.getFluidState(state);
    }
}
