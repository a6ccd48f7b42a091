// Host stand-in: replaces the blocks of a structure by the first rule that matches each.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.*;

public record RuleProcessor(List<ProcessorRule> rules) { }
