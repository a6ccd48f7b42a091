package dev.tauri.jsgcore.common.integration;

import dev.tauri.jsgcore.common.integration.oc.methods.IOCDevice;

import javax.annotation.Nullable;

/**
 * Keeps the computer device of one provider, made on first request.
 */
public class ComputerDeviceHolder {
	private final ComputerDeviceProvider provider;
	private final String deviceType;
	private IOCDevice ocDevice;

	public ComputerDeviceHolder(ComputerDeviceProvider provider, String deviceType) {
		this.provider = provider;
		this.deviceType = deviceType;
	}

	/**
	 * Null while OpenComputers is not loaded.
	 */
	@Nullable
	public IOCDevice getOrCreateOCDevice() {
		if(ocDevice == null) {
			ocDevice = Integrations.OC.createDevice(provider, deviceType);
		}
		return ocDevice;
	}
}
