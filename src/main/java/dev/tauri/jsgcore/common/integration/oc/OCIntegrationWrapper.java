/*
 * Defines the OpenComputers hooks. One implementation calls the OC API and one does nothing, so
 * the same calls work either way.
 */
package dev.tauri.jsgcore.common.integration.oc;

import dev.tauri.jsgcore.common.integration.ComputerDeviceProvider;
import dev.tauri.jsgcore.common.integration.oc.methods.IOCDevice;

import javax.annotation.Nullable;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;

public interface OCIntegrationWrapper {
	boolean isLoaded();

	void loadDriver();

	/**
	 * Null when the not-loaded implementation is in use.
	 */
	@Nullable
	IOCDevice createDevice(ComputerDeviceProvider provider, String deviceType);

	/**
	 * Does nothing by default; only the loaded implementation registers the capability.
	 */
	default void registerPeripheralBE(RegisterCapabilitiesEvent event, BlockEntityType<?> beType) {}
}
