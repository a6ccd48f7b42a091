package dev.tauri.jsgcore.common.integration.sable;

import it.unimi.dsi.fastutil.Pair;

import java.util.function.BiConsumer;
import java.util.function.BiFunction;

import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.MethodsReturnNonnullByDefault;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

/**
 * When no sublevel contains a position, each method falls back to the given level and unchanged
 * coordinates. The not-loaded implementation always behaves this way.
 */
@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public interface ISableIntegration {
	/**
	 * Find all block positions that exist between firstPos and secondPos, factoring in sublevels
	 *
	 * @param level The most important level, used to determine which block positions should be checked
	 * @return all existing block positions, possibly from another level
	 */
	Iterable<Pair<Level, BlockPos>> betweenClosed(Player player, Level level, BlockPos firstPos, BlockPos secondPos);

	/**
	 * Transform a vector through the sublevel containing pos, if there is one
	 *
	 * @param level The most important level, used to determine which block positions should be checked
	 */
	Vec3 getTransposed(Level level, Vec3 vec3, BlockPos pos);

	/**
	 * Get the blockstate at a position, factoring in sublevels
	 *
	 * @return the block state at the given position
	 */
	BlockState getBlockState(Level level, BlockPos pos);

	/**
	 * Get the block position, factoring in sublevels
	 *
	 * @return the block position (from another level if necessary)
	 */
	BlockPos getCorrectedBlockPos(Level level, BlockPos pos);

	/**
	 * Get the transposed block position, accounting for sublevels
	 */
	ResolvedLevelPos getRelativePos(Level level, BlockPos pos);

	/**
	 * Moves the entity into the local frame of the sublevel containing pos. Does nothing when no
	 * sublevel contains it.
	 */
	void pushEntity(Entity entity, Level level, BlockPos pos);

	/**
	 * Undoes pushEntity for the sublevel at pos. Does nothing when no sublevel contains it.
	 */
	void popEntity(Entity entity, Level level, BlockPos pos);

	/**
	 * Do something with the block position.
	 * Different to {@link #getRelativePos} this will consume the result (return null)
	 * if the block position isn't matching, while getRelativePos will keep searching.
	 *
	 * @return null if nothing was found or the converter returned null, or the value returned by the converter
	 */
	@Nullable
	<T> T runIncludingSubLevels(Level level, BlockPos pos, BiFunction<@Nullable Level, BlockPos, T> converter);

	/**
	 * Do something with the block position.
	 * Different to {@link #getRelativePos} this will consume the result (return null)
	 * if the block position isn't matching, while getRelativePos will keep searching.
	 */
	void runIncludingSubLevels(Level level, BlockPos pos, BiConsumer<@Nullable Level, BlockPos> converter);
}
