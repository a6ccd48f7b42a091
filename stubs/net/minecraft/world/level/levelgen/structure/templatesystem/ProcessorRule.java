// Host stand-in: one replacement rule of a rule processor.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import net.minecraft.world.level.block.state.*;

public record ProcessorRule(RuleTest inputPredicate, RuleTest locationPredicate, PosAlwaysTrueTest positionPredicate, BlockState outputState) { }
