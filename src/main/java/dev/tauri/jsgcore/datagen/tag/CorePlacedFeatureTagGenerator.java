/*
 * Builds placed-feature tag data that adds each crystal color's geode feature to the tfc
 * underground decoration tag. Each entry is optional, so the tag still loads when that feature is
 * not registered.
 */
package dev.tauri.jsgcore.datagen.tag;

import dev.tauri.jsgcore.common.definition.crystal.CrystalType;
import dev.tauri.jsgcore.mapping.JSGMapping;

import java.util.concurrent.CompletableFuture;

import javax.annotation.Nullable;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.TagsProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

import org.jspecify.annotations.NonNull;

public class CorePlacedFeatureTagGenerator extends TagsProvider<PlacedFeature> {
	public CorePlacedFeatureTagGenerator(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider,
			@Nullable ExistingFileHelper existingFileHelper) {
		super(output, Registries.PLACED_FEATURE, lookupProvider, "jsg_core", existingFileHelper);
	}

	@Override
	protected void addTags(HolderLookup.@NonNull Provider lookupProvider) {
		var tfcUndergroundDecorationTag = TagKey.create(Registries.PLACED_FEATURE, JSGMapping.rl("tfc", "in_biome/underground_decoration"));

		// NOTE TFC PlacedFeatures
		var tfcTag = tag(tfcUndergroundDecorationTag);

		// JSG Geodes
		for (CrystalType color : CrystalType.values()) {
			ResourceLocation geodeRl = JSGMapping.rl("jsg_core", color.getId() + "_crystal_geode");
			// addOptional writes the id as non-required, so a missing feature is skipped at load
			// instead of failing the tag. For example, a color id of blue gives
			// jsg_core:blue_crystal_geode.
			tfcTag.addOptional(geodeRl);
		}
	}
}
