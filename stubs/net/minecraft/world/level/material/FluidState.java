// Host stand-in: the fluid at a position.
package net.minecraft.world.level.material;

import net.minecraft.core.registries.*;
import net.minecraft.tags.*;
import net.neoforged.neoforge.fluids.*;

/**
 * One state per fluid here; the game's also carry an amount.
 */
public final class FluidState {
    private final Fluid fluid;
    FluidState(Fluid fluid) { this.fluid = fluid; }
    public boolean isEmpty() { return fluid == Fluids.EMPTY; }
    public boolean isSource() { return fluid.isSource(this); }
    public boolean is(Fluid other) { return fluid == other; }
    public boolean is(TagKey<Fluid> tag) { return BuiltInRegistries.FLUID.isIn(tag, fluid); }
    public FluidType getFluidType() { return fluid.getFluidType(); }
}
