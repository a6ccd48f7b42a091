// Host stand-in: places between two heights, evenly or densest midway.
package net.minecraft.world.level.levelgen.placement;

import net.minecraft.world.level.levelgen.*;

public record HeightRangePlacement(Record height) implements PlacementModifier {
    public static HeightRangePlacement uniform(VerticalAnchor minInclusive, VerticalAnchor maxInclusive) { return new HeightRangePlacement(new UniformHeight(minInclusive, maxInclusive)); }
    public static HeightRangePlacement triangle(VerticalAnchor minInclusive, VerticalAnchor maxInclusive) { return new HeightRangePlacement(new TrapezoidHeight(minInclusive, maxInclusive)); }
}

record UniformHeight(VerticalAnchor minInclusive, VerticalAnchor maxInclusive) { }

record TrapezoidHeight(VerticalAnchor minInclusive, VerticalAnchor maxInclusive) { }
