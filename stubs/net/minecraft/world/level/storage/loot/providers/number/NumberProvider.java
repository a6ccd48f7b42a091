// Host stand-in: a number a loot table draws.
package net.minecraft.world.level.storage.loot.providers.number;

public interface NumberProvider {
}
