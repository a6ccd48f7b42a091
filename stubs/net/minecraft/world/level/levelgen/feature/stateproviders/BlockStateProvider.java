// Host stand-in: gives the block state a feature places.
package net.minecraft.world.level.levelgen.feature.stateproviders;

import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

/**
 * Unlike the game's, these providers cannot yield a state.
 */
public interface BlockStateProvider {
    static BlockStateProvider simple(Block block) { return simple(block.defaultBlockState()); }
    static BlockStateProvider simple(BlockState state) { return new SimpleStateProvider(state); }
}

record SimpleStateProvider(BlockState state) implements BlockStateProvider { }
