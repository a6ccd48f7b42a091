// Host stand-in: the kind of context a loot table is rolled in.
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.resources.*;

public record LootContextParamSet(ResourceLocation name) { }
