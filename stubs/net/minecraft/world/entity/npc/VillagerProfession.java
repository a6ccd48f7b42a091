// Host stand-in: a villager profession.
package net.minecraft.world.entity.npc;

public class VillagerProfession {
}
