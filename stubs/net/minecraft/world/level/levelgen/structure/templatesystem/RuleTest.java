// Host stand-in: a test on a block state, as world generation uses it.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import net.minecraft.util.*;
import net.minecraft.world.level.block.state.*;

public abstract class RuleTest {
    public abstract boolean test(BlockState state, RandomSource random);
}
