// Host stand-in: tool tiers.
package net.minecraft.world.item;

public enum Tiers {
    WOOD, STONE, IRON, DIAMOND, GOLD, NETHERITE
}
