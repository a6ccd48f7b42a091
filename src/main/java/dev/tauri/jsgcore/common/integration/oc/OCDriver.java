/*
 * Exposes block entities to OpenComputers as a block driver. worksWith accepts any position whose
 * block entity implements ComputerDeviceProvider, and createEnvironment returns that provider's OC
 * device.
 */
package dev.tauri.jsgcore.common.integration.oc;

import dev.tauri.jsgcore.common.integration.ComputerDeviceHolder;
import dev.tauri.jsgcore.common.integration.ComputerDeviceProvider;

import li.cil.oc.api.driver.DriverBlock;
import li.cil.oc.api.network.ManagedEnvironment;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;

public class OCDriver implements DriverBlock {
	@Override
	public boolean worksWith(Level world, BlockPos pos, Direction side) {
		var te = world.getBlockEntity(pos);

		return te instanceof ComputerDeviceProvider;
	}

	@Override
	public ManagedEnvironment createEnvironment(Level world, BlockPos pos, Direction side) {
		var te = world.getBlockEntity(pos);

		if(te instanceof ComputerDeviceProvider provider) {
			// The provider's holder is cast to ComputerDeviceHolder, and its OC device is returned
			// as the managed environment.
			var holder = (ComputerDeviceHolder) provider.getDeviceHolder();

			return (ManagedEnvironment) holder.getOrCreateOCDevice();
		}

		// Reached when the block entity is not a ComputerDeviceProvider, so no environment is
		// created.
		return null;
	}
}
