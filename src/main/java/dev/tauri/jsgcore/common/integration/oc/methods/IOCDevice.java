/*
 * Lifecycle hooks and signal sending shared by each OpenComputers device.
 */
package dev.tauri.jsgcore.common.integration.oc.methods;

public interface IOCDevice {
	void onLoad();
	void onUnload();

	void sendSignal(String eventName, Object... objects);
}
