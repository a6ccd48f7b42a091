/*
 * Fluid tag keys for cauldron heating, created once at class load in the jsg_core namespace. The
 * plain and overheated tags are separate keys, so a fluid counts for each only if tag data lists
 * it there.
 */
package dev.tauri.jsgcore.common.registry.tag;

import dev.tauri.jsgcore.mapping.JSGMapping;

import net.minecraft.tags.FluidTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.material.Fluid;

public class CoreFluidTags {

    /**
     * All tags live in the "jsg_core" namespace, e.g. tag("liquid_fuel_cauldron") becomes
     * jsg_core:liquid_fuel_cauldron.
     */
    private static TagKey<Fluid> tag(String name) {
        return FluidTags.create(JSGMapping.rl("jsg_core", name));
    }

    //Cauldron Heating
    public static final TagKey<Fluid> LIQUID_FUEL_CAULDRON = tag("liquid_fuel_cauldron");
    public static final TagKey<Fluid> OVERHEATED_LIQUID_FUEL_CAULDRON = tag("overheated_liquid_fuel_cauldron");
}
