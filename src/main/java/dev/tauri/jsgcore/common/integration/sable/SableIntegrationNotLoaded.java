/*
 * Gives the Sable interface its plain-level behaviour: positions, vectors and block states pass
 * through unchanged, entity push and pop do nothing, and each converter runs exactly once on the
 * given level and position.
 */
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

import org.jspecify.annotations.Nullable;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class SableIntegrationNotLoaded implements ISableIntegration {
	@Override
	public Iterable<Pair<Level, BlockPos>> betweenClosed(Player player, Level level, BlockPos firstPos, BlockPos secondPos) {
		// Positions are copied because betweenClosedStream reuses one mutable position. Each pair
		// holds the given level, so corners (0,0,0) and (1,0,0) give two pairs.
		return BlockPos.betweenClosedStream(firstPos, secondPos)
			.map(b -> Pair.of(level, b.immutable()))
			.toList();
	}

	@Override
	public Vec3 getTransposed(Level level, Vec3 vec3, BlockPos pos) {
		return vec3;
	}

	@Override
	public BlockState getBlockState(Level level, BlockPos pos) {
		return level.getBlockState(pos);
	}

	@Override
	public BlockPos getCorrectedBlockPos(Level level, BlockPos pos) {
		return pos;
	}

	@Override
	public ResolvedLevelPos getRelativePos(Level level, BlockPos pos) {
		// The given level and pos are returned exactly as passed.
		return new ResolvedLevelPos(level, pos);
	}

	@Override
	public void pushEntity(Entity entity, Level level, BlockPos pos) {
		// no-op
	}

	@Override
	public void popEntity(Entity entity, Level level, BlockPos pos) {
		// no-op
	}

	@Override
	public <T> @Nullable T runIncludingSubLevels(Level level, BlockPos pos, BiFunction<@Nullable Level, BlockPos, T> converter) {
		return converter.apply(level, pos);
	}

	@Override
	public void runIncludingSubLevels(Level level, BlockPos pos, BiConsumer<@Nullable Level, BlockPos> converter) {
		// Unlike the Sable-backed version, this consumer is called exactly once.
		converter.accept(level, pos);
	}
}
