/*
 * Reports whether a shader pack is active, with or without the shader mod.
 */
package dev.tauri.jsgcore.common.integration.oculus;

public interface OculusAPIWrapper {
	boolean isShaderPackActive();
}
