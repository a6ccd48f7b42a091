// Sable API stand-in: the sub-levels of each level, found by the plot positions that hold their blocks.
package dev.ryanhcode.sable;

import dev.ryanhcode.sable.sublevel.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public final class Sable {
    public static final Helper HELPER = new Helper();

    public static final class Helper {
        private final Map<Level, List<SubLevel>> subLevels = new HashMap<>();
        public void add(Level level, SubLevel subLevel) { subLevels.computeIfAbsent(level, l -> new ArrayList<>()).add(subLevel); }
        public List<SubLevel> getAll(Level level) { return subLevels.getOrDefault(level, List.of()); }
        public SubLevel getContaining(Level level, Vec3 pos) { return getContaining(level, BlockPos.containing(pos.x(), pos.y(), pos.z())); }

        public SubLevel getContaining(Level level, BlockPos pos) {
            for (SubLevel subLevel : getAll(level)) { if (!subLevel.getPlot().getEmbeddedLevelAccessor().getBlockState(pos).isAir()) return subLevel; }
            return null;
        }
    }
}
