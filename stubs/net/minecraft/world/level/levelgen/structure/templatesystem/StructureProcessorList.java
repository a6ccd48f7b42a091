// Host stand-in: a list of structure processors.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.*;

public record StructureProcessorList(List<RuleProcessor> processors) { }
