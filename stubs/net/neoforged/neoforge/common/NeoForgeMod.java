// Host stand-in: NeoForge's own fluid types.
package net.neoforged.neoforge.common;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.neoforged.neoforge.fluids.*;
import net.neoforged.neoforge.registries.*;

public class NeoForgeMod {
    public static final Holder<FluidType> EMPTY_TYPE = register("empty", FluidType.Properties.create());
    /**
     * Only these properties are set; NeoForge's water and lava types also set density, viscosity,
     * sounds and more.
     */
    public static final Holder<FluidType> WATER_TYPE = register("water", FluidType.Properties.create().canSwim(true));
    public static final Holder<FluidType> LAVA_TYPE = register("lava", FluidType.Properties.create().lightLevel(15).temperature(1300));

    private static Holder<FluidType> register(String name, FluidType.Properties properties) {
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath("neoforge", name);
        return new Holder.Reference<>(ResourceKey.create(NeoForgeRegistries.Keys.FLUID_TYPES, id), NeoForgeRegistries.FLUID_TYPES.register(id, new FluidType(properties)));
    }
}
