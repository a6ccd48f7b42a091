// Host stand-in: a villager biome type.
package net.minecraft.world.entity.npc;

public class VillagerType {
}
