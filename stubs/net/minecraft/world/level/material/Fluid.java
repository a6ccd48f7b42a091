// Host stand-in: a fluid type with its NeoForge fluid type.
package net.minecraft.world.level.material;

import net.minecraft.world.item.*;
import net.neoforged.neoforge.fluids.*;

public abstract class Fluid {
    private final FluidState defaultFluidState = new FluidState(this);
    public final FluidState defaultFluidState() { return defaultFluidState; }
    public abstract Item getBucket();
    public abstract boolean isSource(FluidState state);
    public abstract FluidType getFluidType();
}
