// Host stand-in: a height, absolute or from the bottom or top.
package net.minecraft.world.level.levelgen;

public interface VerticalAnchor {
    static VerticalAnchor absolute(int y) { return new Absolute(y); }
    static VerticalAnchor aboveBottom(int offset) { return new AboveBottom(offset); }
    static VerticalAnchor belowTop(int offset) { return new BelowTop(offset); }
    record Absolute(int absolute) implements VerticalAnchor { }
    record AboveBottom(int aboveBottom) implements VerticalAnchor { }
    record BelowTop(int belowTop) implements VerticalAnchor { }
}
