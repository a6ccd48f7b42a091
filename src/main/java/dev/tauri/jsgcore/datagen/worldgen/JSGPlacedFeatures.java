/*
 * Places the configured ore, budding-block and geode features in the world by wrapping each one in
 * a chain of placement modifiers. Each placed feature reuses its configured feature's key string,
 * and JSGBiomeModifiers fetches these placed features by the same strings. Every chain ends in a
 * biome filter, so a feature only generates in biomes whose settings list it, which the biome
 * modifiers arrange through their biome tags.
 */
package dev.tauri.jsgcore.datagen.worldgen;

import dev.tauri.jsgcore.common.definition.crystal.CrystalType;
import dev.tauri.jsgcore.common.definition.material.MaterialType;
import dev.tauri.jsgcore.mapping.JSGMapping;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.placement.BiomeFilter;
import net.minecraft.world.level.levelgen.placement.CountPlacement;
import net.minecraft.world.level.levelgen.placement.HeightRangePlacement;
import net.minecraft.world.level.levelgen.placement.InSquarePlacement;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.placement.RarityFilter;

public class JSGPlacedFeatures {

    public static ResourceKey<PlacedFeature> registerKey(String name) {
        return ResourceKey.create(Registries.PLACED_FEATURE, JSGMapping.rl("jsg_core", name));
    }

    public static void bootstrap(BootstrapContext<PlacedFeature> context) {
        var configuredFeatures = context.lookup(Registries.CONFIGURED_FEATURE);

        // Materials without world-gen data are skipped because no configured ore feature exists
        // for them.
        for (var material : MaterialType.values()) {
            if (material.getWorldGen().isEmpty()) continue;

            var worldGenData = material.getWorldGen().get();
            String ore = material.getName() + "_ore";
            var config = configuredFeatures.getOrThrow(JSGConfiguredFeatures.registerKey(ore));

            var key = registerKey(ore);
            // Triangle placement puts the most veins around the midpoint between the two anchors.
            // minHeight is an absolute Y, but maxHeight counts blocks down from the world top, so
            // a maxHeight of 20 ends the range 20 blocks below the top.
            var placement = HeightRangePlacement.triangle(VerticalAnchor.absolute(worldGenData.minHeight()), VerticalAnchor.belowTop(worldGenData.maxHeight()));

            // Modifiers run in order: the count repeats the origin veinsPerChunk times, each copy
            // is spread randomly within the chunk, then it gets a height and is kept only if the
            // biome allows it.
            context.register(key, new PlacedFeature(config, List.of(CountPlacement.of(worldGenData.veinsPerChunk()), InSquarePlacement.spread(), placement, BiomeFilter.biome())));
        }

        CrystalType.forEach(type -> {
            String buddingBlock = type.getId() + "_budding_block";
            var config = configuredFeatures.getOrThrow(JSGConfiguredFeatures.registerKey(buddingBlock));

            var key = registerKey(buddingBlock);
            // Ten attempts per chunk, spread uniformly from the world bottom up to 25 blocks below
            // the top.
            var placement = HeightRangePlacement.uniform(VerticalAnchor.aboveBottom(0), VerticalAnchor.belowTop(25));

            context.register(key, new PlacedFeature(config, List.of(CountPlacement.of(10), InSquarePlacement.spread(), placement, BiomeFilter.biome())));

            String geodeBlock = type.getId() + "_crystal_geode";
            var geodeConfig = configuredFeatures.getOrThrow(JSGConfiguredFeatures.registerKey(geodeBlock));

            var geodeKey = registerKey(geodeBlock);
            var geodePlacement = HeightRangePlacement.uniform(VerticalAnchor.aboveBottom(0), VerticalAnchor.absolute(30));

            // RarityFilter gives each chunk a 1-in-100 chance of a single attempt, placed between
            // the world bottom and absolute Y 30.
            context.register(geodeKey, new PlacedFeature(geodeConfig, List.of(RarityFilter.onAverageOnceEvery(100), InSquarePlacement.spread(), geodePlacement, BiomeFilter.biome())));
        });
    }
}
