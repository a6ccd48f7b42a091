/*
 * Always reports that no shader pack is active and touches no shader API.
 */
package dev.tauri.jsgcore.common.integration.oculus;

public class OculusAPIWrapperNotLoaded implements OculusAPIWrapper {
	@Override
	public boolean isShaderPackActive() {
		return false;
	}
}
