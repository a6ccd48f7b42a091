package dev.tauri.jsgcore.mapping;

import net.minecraft.resources.ResourceLocation;

/**
 * Builds resource locations; the one-argument form is in the minecraft namespace.
 */
public class JSGMapping {
    public static ResourceLocation rl(String namespace, String path) {
        return ResourceLocation.fromNamespaceAndPath(namespace, path);
    }

    public static ResourceLocation rl(String path) {
        return ResourceLocation.withDefaultNamespace(path);
    }
}
