// Host stand-in: a loot context kind.
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.resources.*;

public record LootContextParamSet(ResourceLocation name) { }
