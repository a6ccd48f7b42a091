/*
 * Registers device kinds in a static concurrent map, so a lookup by name returns the instance made
 * at registration. Each kind pairs a component name with a constructor that builds its method set
 * for a provider.
 */
package dev.tauri.jsgcore.common.integration.oc;

import dev.tauri.jsgcore.common.integration.ComputerDeviceProvider;
import dev.tauri.jsgcore.common.integration.oc.methods.AbstractOCMethods;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The kinds of computer device, each with its component name and the methods it offers.
 */
public final class OCDevice {
	private static final Map<String, OCDevice> KINDS = new ConcurrentHashMap<>();

	public final String deviceName;
	public final DeviceConstructor constructor;

	private OCDevice(String deviceName, DeviceConstructor constructor) {
		this.deviceName = deviceName;
		this.constructor = constructor;
	}

	public static OCDevice register(String deviceName, DeviceConstructor constructor) {
		OCDevice device = new OCDevice(deviceName, constructor);
		// Keys are upper-cased but valueOf does not upper-case, so register("device") is found
		// only by valueOf("DEVICE"); registering a name again replaces the earlier kind.
		KINDS.put(deviceName.toUpperCase(), device);
		return device;
	}

	public static OCDevice valueOf(String name) {
		OCDevice device = KINDS.get(name);
		if(device == null) {
			throw new IllegalArgumentException(name);
		}
		return device;
	}

	@FunctionalInterface
	public interface DeviceConstructor {
		AbstractOCMethods<?> construct(ComputerDeviceProvider provider);
	}
}
