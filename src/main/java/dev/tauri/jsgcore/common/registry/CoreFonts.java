/*
 * Holds two font ids, "ancient" and "goauld", each built with "jsg_core" by JSGMapping.rl when the
 * class loads.
 */
package dev.tauri.jsgcore.common.registry;

import dev.tauri.jsgcore.mapping.JSGMapping;

import net.minecraft.resources.ResourceLocation;

public class CoreFonts {
    public static final ResourceLocation ANCIENT_FONT = JSGMapping.rl("jsg_core", "ancient");
    public static final ResourceLocation GOAULD_FONT = JSGMapping.rl("jsg_core", "goauld");
}
