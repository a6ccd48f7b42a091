/*
 * Registers six biome overlays through the shared registry helper. Each overlay is a
 * BiomeOverlayInstance built lazily around an item tag derived from its name. init() has an empty
 * body; calling it loads the class, so the static fields run their registrations.
 */
package dev.tauri.jsgcore.common.registry;

import dev.tauri.jsgcore.JSGCore;
import dev.tauri.jsgcore.common.entity.BiomeOverlayInstance;
import dev.tauri.jsgcore.common.registry.helper.RegistryObjectWrapper;
import dev.tauri.jsgcore.mapping.JSGMapping;

import net.minecraft.tags.ItemTags;

/**
 * The biome overlays; each takes its items from the tag "jsg_core:biome_overlay/<name>".
 */
public class CoreBiomeOverlays {
    public static final RegistryObjectWrapper<BiomeOverlayInstance> NORMAL = register("normal");
    public static final RegistryObjectWrapper<BiomeOverlayInstance> AGED = register("aged");
    public static final RegistryObjectWrapper<BiomeOverlayInstance> FROST = register("frost");
    public static final RegistryObjectWrapper<BiomeOverlayInstance> MOSSY = register("mossy");
    public static final RegistryObjectWrapper<BiomeOverlayInstance> SOOTY = register("sooty");
    public static final RegistryObjectWrapper<BiomeOverlayInstance> ALGAE = register("algae");

    private static RegistryObjectWrapper<BiomeOverlayInstance> register(String name) {
        // The tag key and the instance are created inside the supplier, so nothing is built until
        // the deferred register calls it.
        return JSGCore.REGISTRY_HELPER.biomeOverlay().register(name, () -> new BiomeOverlayInstance(ItemTags.create(JSGMapping.rl("jsg_core", "biome_overlay/" + name))));
    }

    /** Bootstraps all code for this file */
    public static void init() { }
}
