// Host stand-in: a list of structure processors.
package net.minecraft.world.level.levelgen.structure.templatesystem;

public class StructureProcessorList {
}
