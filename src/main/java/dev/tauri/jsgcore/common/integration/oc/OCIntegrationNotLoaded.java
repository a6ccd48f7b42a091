/*
 * Implements the OpenComputers hooks as no-ops: it reports not loaded, registers no driver and
 * returns null for every device request.
 */
package dev.tauri.jsgcore.common.integration.oc;

import dev.tauri.jsgcore.common.integration.ComputerDeviceProvider;
import dev.tauri.jsgcore.common.integration.oc.methods.IOCDevice;

public class OCIntegrationNotLoaded implements OCIntegrationWrapper {
	@Override
	public void loadDriver() {
	}

	@Override
	public boolean isLoaded() {
		return false;
	}

	@Override
	public IOCDevice createDevice(ComputerDeviceProvider provider, String deviceType) {
		return null;
	}
}
