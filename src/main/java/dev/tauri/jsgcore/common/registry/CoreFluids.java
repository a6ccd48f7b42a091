package dev.tauri.jsgcore.common.registry;

import dev.tauri.jsgcore.common.definition.material.MaterialType;

import org.jetbrains.annotations.ApiStatus;

public class CoreFluids {
    static {
        // Runs once, on first class load, so fluids exist before registerFluidInteractions or init
        // can run.
        for (MaterialType mat : MaterialType.values())
            mat.bootstrapFluid();
    }

    /** Fluid bootstrapping only happens in static init; this sets up the fluid interactions */
    @ApiStatus.Internal
    public static void registerFluidInteractions() {
        for (MaterialType mat : MaterialType.values())
            mat.bootstrapFluidInteractions();
    }

    /** Bootstraps all code for this file */
    public static void init() { }
}
