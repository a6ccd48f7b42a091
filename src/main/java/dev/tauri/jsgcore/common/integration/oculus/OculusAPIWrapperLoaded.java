/*
 * Asks the Iris API whether a shader pack is currently in use.
 */
package dev.tauri.jsgcore.common.integration.oculus;

import net.irisshaders.iris.api.v0.IrisApi;

public class OculusAPIWrapperLoaded implements OculusAPIWrapper {
	@Override
	public boolean isShaderPackActive() {
		return IrisApi.getInstance().isShaderPackInUse();
	}
}
