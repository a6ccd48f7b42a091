/*
 * Implements NeoForge's IFluidHandler for one tank; the handler methods ignore the tank index, so
 * every index reads the same stack and capacity. fill accepts only when the tank is empty or holds
 * the same fluid with the same components. fill and drain both compute the amount first and change
 * the stack only when the action executes. The stack is saved under the "Fluid" key and read back
 * from it.
 */
package dev.tauri.jsgcore.common.util;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;

/**
 * One tank of a single fluid up to its capacity. fill and drain report each executed change
 * through onContentsChanged; setFluid does not.
 */
public class FluidTank implements IFluidHandler {
    private final int capacity;
    private FluidStack fluid = FluidStack.EMPTY;

    public FluidTank(int capacity) {
        this.capacity = capacity;
    }

    /**
     * It does nothing here; a subclass overrides it to act on each executed fill or drain.
     */
    protected void onContentsChanged() {
    }

    public FluidStack getFluid() {
        return fluid;
    }

    public void setFluid(FluidStack fluid) {
        this.fluid = fluid;
    }

    public int getCapacity() {
        return capacity;
    }

    public void readFromNBT(HolderLookup.Provider registries, CompoundTag nbt) {
        // A missing "Fluid" entry reads as an empty compound, which parseOptional turns into
        // FluidStack.EMPTY.
        fluid = FluidStack.parseOptional(registries, nbt.getCompound("Fluid"));
    }

    public void writeToNBT(HolderLookup.Provider registries, CompoundTag nbt) {
        // An empty tank writes nothing, and readFromNBT turns that back into an empty stack.
        if (!fluid.isEmpty()) {
            nbt.put("Fluid", fluid.save(registries));
        }
    }

    @Override
    public FluidStack getFluidInTank(int tank) {
        return fluid;
    }

    @Override
    public int getTankCapacity(int tank) {
        return capacity;
    }

    @Override
    public int fill(FluidStack resource, FluidAction action) {
        if (resource.isEmpty() || (!fluid.isEmpty() && !FluidStack.isSameFluidSameComponents(fluid, resource))) {
            return 0;
        }
        // Only what fits is filled: a tank of capacity 1000 holding 800, offered 500, gives
        // min(200, 500) = 200.
        int filled = Math.min(capacity - fluid.getAmount(), resource.getAmount());
        if (filled > 0 && action.execute()) {
            // copyWithAmount on the resource keeps its fluid and components and sets the new
            // total, here 800 + 200 = 1000.
            fluid = resource.copyWithAmount(fluid.getAmount() + filled);
            onContentsChanged();
        }
        return filled;
    }

    @Override
    public FluidStack drain(FluidStack resource, FluidAction action) {
        if (resource.isEmpty() || !FluidStack.isSameFluidSameComponents(fluid, resource)) {
            return FluidStack.EMPTY;
        }
        // Once the fluid matches, draining by stack is the same as draining by amount.
        return drain(resource.getAmount(), action);
    }

    @Override
    public FluidStack drain(int maxDrain, FluidAction action) {
        // With 300 held and maxDrain 500, drained is 300; an empty tank or a maxDrain of zero or
        // less returns EMPTY and changes nothing.
        int drained = Math.min(maxDrain, fluid.getAmount());
        if (drained <= 0) {
            return FluidStack.EMPTY;
        }
        // The returned stack is worked out the same way for simulate and execute, so a simulated
        // drain previews the real one.
        FluidStack result = fluid.copyWithAmount(drained);
        if (action.execute()) {
            fluid = fluid.copyWithAmount(fluid.getAmount() - drained);
            onContentsChanged();
        }
        return result;
    }
}
