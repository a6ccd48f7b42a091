// Host stand-in: NeoForge's fluid handler.
package net.neoforged.neoforge.fluids.capability;

import net.neoforged.neoforge.fluids.*;

/**
 * The library's interface also declares getTanks and isFluidValid, which this stub leaves out.
 */
public interface IFluidHandler {
    FluidStack getFluidInTank(int tank);
    int getTankCapacity(int tank);
    int fill(FluidStack resource, FluidAction action);
    FluidStack drain(FluidStack resource, FluidAction action);
    FluidStack drain(int maxDrain, FluidAction action);

    enum FluidAction {
        EXECUTE, SIMULATE;
        public boolean execute() { return this == EXECUTE; }
    }
}
