/*
 * Lists the biome overlays a provider supports, each given lazily as a supplier of an instance.
 */
package dev.tauri.jsgcore.common.blockentity;

import dev.tauri.jsgcore.common.entity.BiomeOverlayInstance;

import java.util.List;
import java.util.function.Supplier;

public interface IBiomeOverlayProvider {

    List<Supplier<BiomeOverlayInstance>> getSupportedOverlays();

}
