// Host stand-in: a structure processor of replacement rules.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.*;

public record RuleProcessor(List<ProcessorRule> rules) { }
