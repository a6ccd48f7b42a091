// Sable API stand-in: a sub-level: blocks kept in its own plot, shown in the level where its pose places them.
package dev.ryanhcode.sable.sublevel;

import net.minecraft.server.level.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public class SubLevel {
    private final Plot plot = new Plot();
    private final Pose logicalPose;
    public SubLevel(Vec3 position) { this.logicalPose = new Pose(position); }
    public Plot getPlot() { return plot; }
    public Pose logicalPose() { return logicalPose; }

    public static final class Plot {
        private final Level embeddedLevelAccessor = new ServerLevel(new RecipeManager());
        public Level getEmbeddedLevelAccessor() { return embeddedLevelAccessor; }
    }

    public record Pose(Vec3 position) {
        public Vec3 transformPosition(Vec3 local) { return local.add(position); }
        public Vec3 transformPositionInverse(Vec3 global) { return global.subtract(position); }
    }
}
