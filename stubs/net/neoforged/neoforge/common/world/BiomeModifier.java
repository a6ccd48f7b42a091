// Host stand-in: a biome modifier.
package net.neoforged.neoforge.common.world;

public interface BiomeModifier {
}
