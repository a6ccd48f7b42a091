package dev.tauri.jsgcore.common.integration.oc;

import dev.tauri.jsgcore.common.integration.ComputerDeviceProvider;
import dev.tauri.jsgcore.common.integration.oc.methods.AbstractOCMethods;

/**
 * The kinds of computer device, each with its component name and the methods it offers.
 */
public enum OCDevice {
	;

	public final String deviceName;
	public final DeviceConstructor constructor;

	OCDevice(String deviceName, DeviceConstructor constructor) {
		this.deviceName = deviceName;
		this.constructor = constructor;
	}

	@FunctionalInterface
	public interface DeviceConstructor {
		AbstractOCMethods<?> construct(ComputerDeviceProvider provider);
	}
}
