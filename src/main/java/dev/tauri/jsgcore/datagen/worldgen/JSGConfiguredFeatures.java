/*
 * Defines the configured features behind the mod's world generation: one ore vein per material
 * that has world-gen data, plus a budding-block vein and a crystal geode for each crystal type.
 * Each is registered under a key from registerKey. JSGPlacedFeatures later looks these up by the
 * same strings (foo_ore, foo_budding_block, foo_crystal_geode), so renaming only one side breaks
 * placement.
 */
package dev.tauri.jsgcore.datagen.worldgen;

import dev.tauri.jsgcore.common.definition.crystal.CrystalBudType;
import dev.tauri.jsgcore.common.definition.crystal.CrystalType;
import dev.tauri.jsgcore.common.definition.crystal.CrystallizationBlock;
import dev.tauri.jsgcore.common.definition.material.MaterialOreVariant;
import dev.tauri.jsgcore.common.definition.material.MaterialType;
import dev.tauri.jsgcore.mapping.JSGMapping;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.GeodeBlockSettings;
import net.minecraft.world.level.levelgen.GeodeCrackSettings;
import net.minecraft.world.level.levelgen.GeodeLayerSettings;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.GeodeConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.level.levelgen.structure.templatesystem.TagMatchTest;

public class JSGConfiguredFeatures {

    /**
     * Key path is the bare name in the jsg_core namespace; other world-gen classes call this with
     * identical strings to find these features.
     */
    public static ResourceKey<ConfiguredFeature<?, ?>> registerKey(String name) {
        return ResourceKey.create(Registries.CONFIGURED_FEATURE, JSGMapping.rl("jsg_core", name));
    }

    public static void bootstrap(BootstrapContext<ConfiguredFeature<?, ?>> context) {
        MaterialType.forEach(material -> {
            // Returning from the lambda skips only this material, not the rest of the iteration.
            if (material.getWorldGen().isEmpty()) return;
            var worldGenData = material.getWorldGen().get();
            var key = registerKey(material.getName() + "_ore");
            List<OreConfiguration.TargetBlockState> oreTargets = new ArrayList<>();
            // Adds one target per ore variant, each pairing the variant's rule test with that
            // material's ore block. get() is called unconditionally, so every variant must yield a
            // block for each material that generates. The ore feature tries the targets in list
            // order and uses the first whose test matches the block being replaced.
            MaterialOreVariant.forEach(variant -> {
                var oreBlock = material.getOre(variant).get();
                var test = variant.getRuleTest();
                oreTargets.add(OreConfiguration.target(test, oreBlock.defaultBlockState()));
            });

            // Vein size comes from the material's world-gen data; this two-argument constructor
            // leaves the air-exposure discard chance at zero.
            context.register(key, new ConfiguredFeature<>(Feature.ORE, new OreConfiguration(oreTargets, worldGenData.veinSize())));
        });

        // Each crystal type registers two features whose keys JSGPlacedFeatures expects: a
        // budding-block vein and a geode.
        CrystalType.forEach(color -> {
            // Stone-replaceable blocks become the STONE budding variant and deepslate-replaceable
            // blocks become the DEEPSLATE variant, in veins of size 8. The 0.0 discard chance
            // means exposure to air never cancels a block.
            context.register(registerKey(color.getId() + "_budding_block"),
                    new ConfiguredFeature<>(Feature.ORE,
                            new OreConfiguration(List.of(OreConfiguration.target(new TagMatchTest(BlockTags.STONE_ORE_REPLACEABLES),
                                    color.getCrystalBuddingBlock(CrystallizationBlock.STONE).get().defaultBlockState()),
                                    OreConfiguration.target(new TagMatchTest(BlockTags.DEEPSLATE_ORE_REPLACEABLES),
                                            color.getCrystalBuddingBlock(CrystallizationBlock.DEEPSLATE).get().defaultBlockState())), 8, 0.0F)));

            // The geode shell runs from an air filling through the crystal block, with the SELF
            // budding block as the alternate inner layer at a 0.35 chance, then calcite, then
            // smooth basalt; the layer radii are 1.7, 2.2, 3.2 and 4.2. Buds from small to cluster
            // are placed with a 0.083 chance and only against budding blocks. Cracks form with a
            // 0.95 chance, and the geode is abandoned once its shell meets more than one block
            // tagged GEODE_INVALID_BLOCKS.
            context.register(registerKey(color.getId() + "_crystal_geode"),
                    new ConfiguredFeature<>(Feature.GEODE,
                            new GeodeConfiguration(new GeodeBlockSettings(
                                    BlockStateProvider.simple(Blocks.AIR),
                                    BlockStateProvider.simple(color.getCrystalBlock().get().defaultBlockState()),
                                    BlockStateProvider.simple(color.getCrystalBuddingBlock(CrystallizationBlock.SELF).get().defaultBlockState()),
                                    BlockStateProvider.simple(Blocks.CALCITE),
                                    BlockStateProvider.simple(Blocks.SMOOTH_BASALT),

                                    List.of(
                                            color.getBud(CrystalBudType.SMALL).get().defaultBlockState(),
                                            color.getBud(CrystalBudType.MEDIUM).get().defaultBlockState(),
                                            color.getBud(CrystalBudType.LARGE).get().defaultBlockState(),
                                            color.getBud(CrystalBudType.CLUSTER).get().defaultBlockState()
                                    ),

                                    BlockTags.FEATURES_CANNOT_REPLACE,
                                    BlockTags.GEODE_INVALID_BLOCKS),
                                    new GeodeLayerSettings(1.7F, 2.2F, 3.2F, 4.2F),
                                    new GeodeCrackSettings(0.95F, 2.0D, 2),
                                    0.35F, 0.083F, true, UniformInt.of(4, 6), UniformInt.of(3, 4), UniformInt.of(1, 2),
                                    -16, 16, 0.05F, 1)));
        });
    }
}
