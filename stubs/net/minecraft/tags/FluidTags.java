// Host stand-in: fluid tag keys.
package net.minecraft.tags;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.material.*;

public final class FluidTags {
    public static TagKey<Fluid> create(ResourceLocation location) { return TagKey.create(Registries.FLUID, location); }
}
