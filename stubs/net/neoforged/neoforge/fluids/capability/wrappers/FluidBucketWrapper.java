// Host stand-in: the fluid handler of a single bucket, which holds its fluid's 1000 mB or nothing.
package net.neoforged.neoforge.fluids.capability.wrappers;

import net.minecraft.world.item.*;
import net.minecraft.world.level.material.*;
import net.neoforged.neoforge.fluids.*;
import net.neoforged.neoforge.fluids.capability.*;

public class FluidBucketWrapper implements IFluidHandlerItem {
    private ItemStack container;
    public FluidBucketWrapper(ItemStack container) { this.container = container; }
    @Override public ItemStack getContainer() { return container; }
    /**
     * Milk buckets report empty here, whereas NeoForge reports milk when its milk fluid is
     * registered.
     */
    @Override public FluidStack getFluidInTank(int tank) { return container.getItem() instanceof BucketItem bucket ? new FluidStack(bucket.content, FluidType.BUCKET_VOLUME) : FluidStack.EMPTY; }
    @Override public int getTankCapacity(int tank) { return FluidType.BUCKET_VOLUME; }

    @Override public int fill(FluidStack resource, FluidAction action) {
        if (container.getCount() != 1 || resource.getAmount() < FluidType.BUCKET_VOLUME || !getFluidInTank(0).isEmpty() || !(resource.getFluid().getBucket() instanceof BucketItem)) return 0;
        if (action.execute()) container = new ItemStack(resource.getFluid().getBucket());
        return FluidType.BUCKET_VOLUME;
    }

    @Override public FluidStack drain(FluidStack resource, FluidAction action) { return FluidStack.isSameFluidSameComponents(resource, getFluidInTank(0)) ? drain(resource.getAmount(), action) : FluidStack.EMPTY; }

    @Override public FluidStack drain(int maxDrain, FluidAction action) {
        FluidStack fluid = getFluidInTank(0);
        if (container.getCount() != 1 || maxDrain < FluidType.BUCKET_VOLUME || fluid.isEmpty()) return FluidStack.EMPTY;
        if (action.execute()) container = new ItemStack(Items.BUCKET);
        return fluid;
    }
}
