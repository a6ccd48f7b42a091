// Host stand-in: something in the level with a position and a look direction.
package net.minecraft.world.entity;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;

public abstract class Entity {
    private final EntityType<?> type;
    private final Level level;
    private Vec3 position = new Vec3(0, 0, 0);
    private Vec3 lookAngle = new Vec3(0, 0, 1);
    private boolean shiftKeyDown;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public EntityType<?> getType() { return type; }
    public Level level() { return level; }
    public Vec3 position() { return position; }
    public void setPos(double x, double y, double z) { this.position = new Vec3(x, y, z); }
    /**
     * Gives height times 0.85 for every type, so a player's eyes sit at 1.53 here, not the game's
     * 1.62.
     */
    public float getEyeHeight() { return type.getHeight() * 0.85F; }
    public Vec3 getEyePosition() { return position.add(new Vec3(0, getEyeHeight(), 0)); }
    public void lookAt(Vec3 target) { this.lookAngle = target.subtract(getEyePosition()).normalize(); }
    public Direction getDirection() { return Direction.fromYRot(Math.toDegrees(Math.atan2(-lookAngle.x(), lookAngle.z()))); }
    public boolean isCrouching() { return shiftKeyDown; }
    public void setShiftKeyDown(boolean shiftKeyDown) { this.shiftKeyDown = shiftKeyDown; }
    public CompoundTag saveWithoutId(CompoundTag tag) { addAdditionalSaveData(tag); return tag; }
    public void load(CompoundTag tag) { readAdditionalSaveData(tag); }
    protected void addAdditionalSaveData(CompoundTag tag) { }
    protected void readAdditionalSaveData(CompoundTag tag) { }

    /** Marches along the look direction and returns the first block face it enters. */
    public HitResult pick(double distance, float partialTicks, boolean includeFluids) {
        Vec3 eye = getEyePosition();
        BlockPos previous = BlockPos.containing(eye.x(), eye.y(), eye.z());
        // Samples every 0.01 blocks and treats any non-air block as a full cube; the game walks
        // the grid exactly against collision shapes.
        for (double travelled = 0; travelled <= distance; travelled += 0.01) {
            Vec3 point = eye.add(lookAngle.scale(travelled));
            BlockPos pos = BlockPos.containing(point.x(), point.y(), point.z());
            if (pos.equals(previous)) continue;
            BlockState state = level.getBlockState(pos);
            if (!state.isAir() && (includeFluids || !(state.getBlock() instanceof LiquidBlock))) { return new BlockHitResult(point, faceTowards(pos, previous), pos, false); }
            previous = pos;
        }
        Vec3 end = eye.add(lookAngle.scale(distance));
        return BlockHitResult.miss(end, getDirection(), BlockPos.containing(end.x(), end.y(), end.z()));
    }

    private static Direction faceTowards(BlockPos pos, BlockPos from) {
        for (Direction direction : Direction.values()) { if (pos.relative(direction).equals(from)) return direction; }
        return Direction.UP;
    }
}
