/*
 * Implements the OpenComputers hooks that call into the OC API. It registers OCDriver and reports
 * the integration as loaded. It builds devices by looking up an OCDevice entry from a type name.
 * It also registers a block entity type for the OC environment capability, which resolves each
 * block entity to its holder's OC device.
 */
package dev.tauri.jsgcore.common.integration.oc;

import dev.tauri.jsgcore.common.integration.ComputerDeviceHolder;
import dev.tauri.jsgcore.common.integration.ComputerDeviceProvider;
import dev.tauri.jsgcore.common.integration.oc.methods.IOCDevice;

import javax.annotation.Nullable;

import li.cil.oc.api.Driver;
import li.cil.oc.api.network.Environment;
import li.cil.oc.common.capabilities.Capabilities;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;

public class OCIntegrationLoaded implements OCIntegrationWrapper {
	@Override
	public void loadDriver() {
		// Registering the driver lets OpenComputers query OCDriver for blocks whose block entity
		// is a ComputerDeviceProvider.
		Driver.add(new OCDriver());
	}

	@Override
	public boolean isLoaded() {
		return true;
	}

	@Nullable
	@Override
	public IOCDevice createDevice(ComputerDeviceProvider provider, String deviceType) {
		// The upper-cased name must match a registered OCDevice kind. An unknown name makes valueOf
		// throw IllegalArgumentException rather than return null.
		var device = OCDevice.valueOf(deviceType.toUpperCase());
		// Construction is delegated to the matched entry's constructor, which is passed the
		// provider.
		return device.constructor.construct(provider);
	}

	@Override
	public void registerPeripheralBE(RegisterCapabilitiesEvent event, BlockEntityType<?> beType) {
		event.registerBlockEntity(Capabilities.EnvironmentCapability(), beType,
			(be, side) -> {
				// Both the provider and its holder type are checked with instanceof, and any other
				// block entity or holder yields no capability.
				if(be instanceof ComputerDeviceProvider provider && provider.getDeviceHolder() instanceof ComputerDeviceHolder holder) {
					return (Environment) holder.getOrCreateOCDevice();
				} else {
					return null;
				}
			});
	}
}
