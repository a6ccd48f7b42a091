// Host stand-in: an integer block position.
package net.minecraft.core;

import java.util.stream.*;
import net.minecraft.world.phys.*;

public class BlockPos {
    protected int x;
    protected int y;
    protected int z;

    public BlockPos(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public static BlockPos containing(double x, double y, double z) { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public BlockPos offset(int dx, int dy, int dz) { return new BlockPos(x + dx, y + dy, z + dz); }
    public BlockPos relative(Direction direction) { return offset(direction.getStepX(), direction.getStepY(), direction.getStepZ()); }
    public BlockPos above() { return relative(Direction.UP); }
    public BlockPos below() { return relative(Direction.DOWN); }
    public Vec3 getCenter() { return new Vec3(x + 0.5, y + 0.5, z + 0.5); }
    /**
     * Always makes a new copy; in the game a plain BlockPos returns itself.
     */
    public BlockPos immutable() { return new BlockPos(x, y, z); }

    /** Like the game's, the stream hands out one mutable position that changes as it advances. */
    public static Stream<BlockPos> betweenClosedStream(BlockPos first, BlockPos second) {
        int minX = Math.min(first.x, second.x), minY = Math.min(first.y, second.y), minZ = Math.min(first.z, second.z);
        int sizeX = Math.abs(first.x - second.x) + 1, sizeY = Math.abs(first.y - second.y) + 1, sizeZ = Math.abs(first.z - second.z) + 1;
        MutableBlockPos cursor = new MutableBlockPos();
        return IntStream.range(0, sizeX * sizeY * sizeZ).mapToObj(i ->
                cursor.set(minX + i % sizeX, minY + i / sizeX % sizeY, minZ + i / (sizeX * sizeY)));
    }

    @Override public boolean equals(Object o) { return o instanceof BlockPos p && p.x == x && p.y == y && p.z == z; }
    @Override public int hashCode() { return (y + z * 31) * 31 + x; }

    @Override public String toString() {
        return "BlockPos{x=" + x + ", y=" + y + ", z=" + z + "}";
    }

    public static class MutableBlockPos extends BlockPos {
        public MutableBlockPos() { super(0, 0, 0); }

        public MutableBlockPos set(int x, int y, int z) {
            this.x = x;
            this.y = y;
            this.z = z;
            return this;
        }
    }
}
