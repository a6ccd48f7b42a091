// Sable API stand-in: moves an entity into and out of a sub-level's local frame.
package dev.ryanhcode.sable.api;

import dev.ryanhcode.sable.sublevel.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.phys.*;

public final class SubLevelHelper {
    public static void pushEntityLocal(SubLevel subLevel, Entity entity) { moveTo(entity, subLevel.logicalPose().transformPositionInverse(entity.position())); }
    public static void popEntityLocal(SubLevel subLevel, Entity entity) { moveTo(entity, subLevel.logicalPose().transformPosition(entity.position())); }
    private static void moveTo(Entity entity, Vec3 pos) { entity.setPos(pos.x(), pos.y(), pos.z()); }
}
