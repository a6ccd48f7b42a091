package dev.tauri.jsgcore.common.blockentity;

import javax.annotation.Nullable;

import net.minecraft.core.Direction;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;

/**
 * A block entity that offers a fluid handler on each side.
 */
public interface JSGFluidHandlerBE {
    IFluidHandler getFluidHandler(@Nullable Direction direction);
}
