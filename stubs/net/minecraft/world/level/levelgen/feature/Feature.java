// Host stand-in: a world-generation feature.
package net.minecraft.world.level.levelgen.feature;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.levelgen.feature.configurations.*;

public class Feature<FC> {
    public static final Feature<OreConfiguration> ORE = register("ore");
    public static final Feature<GeodeConfiguration> GEODE = register("geode");
    /**
     * Plain Features here; Minecraft registers OreFeature and GeodeFeature, which do the placing.
     */
    private static <FC> Feature<FC> register(String name) { return BuiltInRegistries.FEATURE.register(ResourceLocation.withDefaultNamespace(name), new Feature<>()); }
}
