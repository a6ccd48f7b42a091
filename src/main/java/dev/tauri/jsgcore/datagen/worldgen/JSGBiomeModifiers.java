/*
 * Registers biome modifiers that attach already-registered placed features to biome tags during
 * data generation. Each material with world-gen data gets one ore modifier, and each crystal type
 * gets one budding-block modifier and one geode modifier, all in the underground-ores decoration
 * step. Placed features are fetched with keys built by JSGPlacedFeatures.registerKey, so the name
 * strings here must match the ones used there exactly or getOrThrow fails.
 */
package dev.tauri.jsgcore.datagen.worldgen;

import dev.tauri.jsgcore.common.definition.crystal.CrystalType;
import dev.tauri.jsgcore.common.definition.material.MaterialType;
import dev.tauri.jsgcore.mapping.JSGMapping;

import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.neoforged.neoforge.common.world.BiomeModifier;
import net.neoforged.neoforge.common.world.BiomeModifiers;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class JSGBiomeModifiers {

    /**
     * Builds a key in the NeoForge biome-modifier registry under the jsg_core namespace, using the
     * given name as the key path.
     */
    public static ResourceKey<BiomeModifier> registerKey(String name) {
        return ResourceKey.create(NeoForgeRegistries.Keys.BIOME_MODIFIERS, JSGMapping.rl("jsg_core", name));
    }

    public static void bootstrap(BootstrapContext<BiomeModifier> context) {

        var biomes = context.lookup(Registries.BIOME);
        var placedFeatures = context.lookup(Registries.PLACED_FEATURE);

        for (var material : MaterialType.values()) {
            // Materials without world-gen data have no placed ore feature, so looking one up would
            // throw; the placed-feature and configured-feature passes skip the same materials.
            if (material.getWorldGen().isEmpty()) continue;

            String ore = material.getName() + "_ore";
            String name = "add_" + material.getName() + "_ore";
            var placedFeatureHolder = placedFeatures.getOrThrow(JSGPlacedFeatures.registerKey(ore));
            var key = registerKey(name);
            // For a material named foo, this gives modifier add_foo_ore, placed feature foo_ore
            // and biome tag has_foo_generated, and only biomes in that tag receive the ore.
            var tagKey = TagKey.create(Registries.BIOME, JSGMapping.rl("jsg_core", "has_" + material.getName() + "_generated"));
            context.register(key, new BiomeModifiers.AddFeaturesBiomeModifier(biomes.getOrThrow(tagKey),
                    HolderSet.direct(placedFeatureHolder), GenerationStep.Decoration.UNDERGROUND_ORES));
        }

        CrystalType.forEach(color -> {
            String buddingBlock = color.getId() + "_budding_block";
            // Modifier paths are grouped under budding_blocks/ and geodes/, while the
            // placed-feature keys they point to have no prefix.
            String buddingBlockName = "budding_blocks/add_" + color.getId() + "_budding_block";
            var buddingPlacedFeatureHolder = placedFeatures.getOrThrow(JSGPlacedFeatures.registerKey(buddingBlock));
            var buddingKey = registerKey(buddingBlockName);
            var buddingTagKey = TagKey.create(Registries.BIOME, JSGMapping.rl("jsg_core", "has_budding_" + color.getId()));
            context.register(buddingKey, new BiomeModifiers.AddFeaturesBiomeModifier(biomes.getOrThrow(buddingTagKey),
                    HolderSet.direct(buddingPlacedFeatureHolder), GenerationStep.Decoration.UNDERGROUND_ORES));

            String geode = color.getId() + "_crystal_geode";
            // The modifier path uses the plural crystal_geodes, while the placed feature it looks
            // up uses the singular crystal_geode.
            String geodeName = "geodes/add_" + color.getId() + "_crystal_geodes";
            var geodePlacedFeatureHolder = placedFeatures.getOrThrow(JSGPlacedFeatures.registerKey(geode));
            var geodeKey = registerKey(geodeName);
            var geodeTagKey = TagKey.create(Registries.BIOME, JSGMapping.rl("jsg_core", "has_geodes_" + color.getId()));
            context.register(geodeKey, new BiomeModifiers.AddFeaturesBiomeModifier(biomes.getOrThrow(geodeTagKey),
                    HolderSet.direct(geodePlacedFeatureHolder), GenerationStep.Decoration.UNDERGROUND_ORES));
        });
    }
}
