// Host stand-in: a trigger with its conditions.
package net.minecraft.advancements;

import net.minecraft.resources.*;

public record Criterion<T>(ResourceLocation trigger, T conditions) { }
