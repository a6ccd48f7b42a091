package dev.tauri.jsgcore.common.integration.sable;

import dev.ryanhcode.sable.Sable;
import dev.ryanhcode.sable.sublevel.SubLevel;

import java.util.function.BiFunction;
import java.util.function.BiPredicate;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jspecify.annotations.Nullable;

/**
 * Maps positions between the level and the plots of its sublevels. A position matches a sublevel
 * when its pose places one of the sublevel's blocks there.
 */
public class SableSubLevelPosHelper {
	/**
	 * @return pos or the first sublevel position matching it that the predicate accepts, or null
	 */
	public static @Nullable BlockPos findMatchingBlockPos(Level level, BlockPos pos, BiPredicate<@Nullable SubLevel, BlockPos> predicate) {
		return runIncludingSubLevels(level, pos, (subLevel, subPos) -> predicate.test(subLevel, subPos) ? subPos : null);
	}

	/**
	 * @return the level position where the sublevel holding pos shows it, or pos when no sublevel holds it
	 */
	public static ResolvedLevelPos resolveRealLevelPos(Level level, BlockPos pos) {
		SubLevel subLevel = Sable.HELPER.getContaining(level, pos);
		if(subLevel == null) {
			return new ResolvedLevelPos(level, pos);
		}
		return new ResolvedLevelPos(level, containing(subLevel.logicalPose().transformPosition(pos.getCenter())));
	}

	/**
	 * Runs the converter on pos itself (with no sublevel), then on each sublevel position matching
	 * pos, until it returns a value.
	 *
	 * @return the first value the converter returned, or null
	 */
	public static <T> @Nullable T runIncludingSubLevels(Level level, BlockPos pos, BiFunction<@Nullable SubLevel, BlockPos, @Nullable T> converter) {
		T own = converter.apply(null, pos);
		if(own != null) {
			return own;
		}
		for(SubLevel subLevel : Sable.HELPER.getAll(level)) {
			BlockPos subPos = containing(subLevel.logicalPose().transformPositionInverse(pos.getCenter()));
			if(!subLevel.getPlot().getEmbeddedLevelAccessor().getBlockState(subPos).isAir()) {
				T result = converter.apply(subLevel, subPos);
				if(result != null) {
					return result;
				}
			}
		}
		return null;
	}

	private static BlockPos containing(Vec3 vec) {
		return BlockPos.containing(vec.x(), vec.y(), vec.z());
	}
}
