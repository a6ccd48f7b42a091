// Host stand-in: a position test that always passes.
package net.minecraft.world.level.levelgen.structure.templatesystem;

public class PosAlwaysTrueTest {
    public static final PosAlwaysTrueTest INSTANCE = new PosAlwaysTrueTest();
}
