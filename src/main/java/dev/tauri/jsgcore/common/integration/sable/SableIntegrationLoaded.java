/*
 * Resolves positions, block states, vectors and entities through Sable sublevels. Each method asks
 * Sable which sublevel contains the position and falls back to the plain level when none does.
 * Position searches and sublevel walks are delegated to SableSubLevelPosHelper.
 */
package dev.tauri.jsgcore.common.integration.sable;

import dev.ryanhcode.sable.Sable;
import dev.ryanhcode.sable.api.SubLevelHelper;
import dev.ryanhcode.sable.sublevel.SubLevel;

import it.unimi.dsi.fastutil.Pair;

import java.util.Optional;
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
public class SableIntegrationLoaded implements ISableIntegration {
	@Override
	public Iterable<Pair<Level, BlockPos>> betweenClosed(Player player, Level level, BlockPos firstPos, BlockPos secondPos) {
		// betweenClosedStream reuses one mutable position, so each is copied before correction.
		// Every pair keeps the given level, even when the position was corrected.
		return BlockPos.betweenClosedStream(firstPos, secondPos)
			.map(BlockPos::immutable)
			.map(pos -> getCorrectedBlockPos(level, pos))
			.map(p -> Pair.of(level, p.immutable()))
			.toList();
	}

	@Override
	public Vec3 getTransposed(Level level, Vec3 vec3, BlockPos pos) {
		// The lookup uses the block's centre, so the vector is transformed by the pose of the
		// sublevel holding that block, not by where the vector itself lies.
		SubLevel subLevel = Sable.HELPER.getContaining(level, pos.getCenter());
		if(subLevel == null) {
			return vec3;
		} else {
			return subLevel.logicalPose().transformPosition(vec3);
		}
	}

	@Override
	public BlockState getBlockState(Level level, BlockPos pos) {
		SubLevel subLevel = Sable.HELPER.getContaining(level, pos);
		if(subLevel == null) {
			return level.getBlockState(pos);
		} else {
			// The same pos is read through the plot's embedded accessor instead of the outer
			// level.
			return subLevel.getPlot().getEmbeddedLevelAccessor().getBlockState(pos);
		}
	}

	@Override
	public BlockPos getCorrectedBlockPos(Level level, BlockPos pos) {
		// The predicate accepts only a candidate that differs from pos, and if the helper finds
		// none, pos itself is returned.
		return Optional.ofNullable(SableSubLevelPosHelper.findMatchingBlockPos(level, pos,
			(subLevel, subPos) -> !subPos.equals(pos)
		)).orElse(pos);
	}

	@Override
	public ResolvedLevelPos getRelativePos(Level level, BlockPos pos) {
		return SableSubLevelPosHelper.resolveRealLevelPos(level, pos);
	}

	@Override
	public void pushEntity(Entity entity, Level level, BlockPos pos) {
		SubLevel subLevel = Sable.HELPER.getContaining(level, pos);
		// With no sublevel at pos, both push and pop do nothing.
		if(subLevel == null) {
			return;
		}
		SubLevelHelper.pushEntityLocal(subLevel, entity);
	}

	@Override
	public void popEntity(Entity entity, Level level, BlockPos pos) {
		SubLevel subLevel = Sable.HELPER.getContaining(level, pos);
		if(subLevel == null) {
			return;
		}
		SubLevelHelper.popEntityLocal(subLevel, entity);
	}

	@Override
	public <T> @Nullable T runIncludingSubLevels(Level level, BlockPos pos, BiFunction<@Nullable Level, BlockPos, T> converter) {
		// The converter always receives the original level, not the sublevel, together with the
		// position supplied by the helper.
		return SableSubLevelPosHelper.runIncludingSubLevels(level, pos, (subLevel, newPos) -> converter.apply(level, newPos));
	}

	@Override
	public void runIncludingSubLevels(Level level, BlockPos pos, BiConsumer<@Nullable Level, BlockPos> converter) {
		// The converter first runs with the resolved level and position. It then runs again with
		// the original level for each position the helper reports from a sublevel, so it may run
		// several times.
		ResolvedLevelPos resolved = getRelativePos(level, pos);
		converter.accept(resolved.level(), resolved.pos());
		SableSubLevelPosHelper.runIncludingSubLevels(level, pos, (subLevel, newPos) -> {
			if(subLevel != null) {
				converter.accept(level, newPos);
			}
			return null;
		});
	}
}
