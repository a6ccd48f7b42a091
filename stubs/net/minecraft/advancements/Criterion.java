// Host stand-in: a criterion: its trigger's id and the trigger's conditions.
package net.minecraft.advancements;

import net.minecraft.resources.*;

public record Criterion<T>(ResourceLocation trigger, T conditions) { }
