package dev.tauri.jsgcore.common.integration;

/**
 * A block entity that computer mods can attach to as a device.
 */
public interface ComputerDeviceProvider {
	ComputerDeviceHolder getDeviceHolder();
}
