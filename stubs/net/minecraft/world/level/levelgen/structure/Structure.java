// Host stand-in: a world structure.
package net.minecraft.world.level.levelgen.structure;

public abstract class Structure {
}
