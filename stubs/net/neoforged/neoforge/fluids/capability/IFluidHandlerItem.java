// Host stand-in: a fluid handler held in an item stack.
package net.neoforged.neoforge.fluids.capability;

import net.minecraft.world.item.*;

public interface IFluidHandlerItem extends IFluidHandler {
    ItemStack getContainer();
}
