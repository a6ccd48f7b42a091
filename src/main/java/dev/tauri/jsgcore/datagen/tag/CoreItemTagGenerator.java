/*
 * Builds the item tag data for datagen, mostly as three-level chains: concrete items go into a
 * mod-namespaced tag, that tag is nested in a matching "c"-namespace tag, and that in turn goes
 * into a broad common tag such as gems, ingots, ores or storage blocks. addTags walks biome
 * overlays, crystal colors, materials, ore variants and copper oxidation states in separate loops.
 * The material loop writes into appenders created before it, so every material feeds the same
 * shared builders. Calling tag() again for a key returns the same builder, so entries from
 * separate loops accumulate in one tag.
 */
package dev.tauri.jsgcore.datagen.tag;

import dev.tauri.jsgcore.common.definition.crystal.CrystalType;
import dev.tauri.jsgcore.common.definition.material.MaterialItemType;
import dev.tauri.jsgcore.common.definition.material.MaterialOreVariant;
import dev.tauri.jsgcore.common.definition.material.MaterialType;
import dev.tauri.jsgcore.common.entity.BiomeOverlayInstance;
import dev.tauri.jsgcore.common.registry.CoreBiomeOverlays;
import dev.tauri.jsgcore.common.registry.CoreItems;
import dev.tauri.jsgcore.common.registry.tag.CoreItemTags;
import dev.tauri.jsgcore.mapping.JSGMapping;

import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;

import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.ItemTagsProvider;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.common.Tags;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

import org.jetbrains.annotations.Nullable;

public class CoreItemTagGenerator extends ItemTagsProvider {

	/**
	 * Fixes the namespace of the generated tags to jsg_core; the other constructor lets a caller
	 * choose it.
	 */
	public CoreItemTagGenerator(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, CompletableFuture<TagLookup<Block>> blockTags, @Nullable ExistingFileHelper existingFileHelper) {
		this(output, lookupProvider, blockTags, "jsg_core", existingFileHelper);
	}

	public CoreItemTagGenerator(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, CompletableFuture<TagLookup<Block>> blockTags, String modID, @Nullable ExistingFileHelper existingFileHelper) {
		super(output, lookupProvider, blockTags, modID, existingFileHelper);
	}

	@Override
	@ParametersAreNonnullByDefault
	protected void addTags(HolderLookup.Provider pProvider) {
		// JSG Core
		for (BiomeOverlayInstance overlay : BiomeOverlayInstance.values()) {
			// requireNonNull makes datagen fail at once if an overlay has no items tag. An overlay
			// matching none of the branches below still gets its tag builder created, with no
			// entries added here.
			var overlayTag = tag(Objects.requireNonNull(overlay.getOverlayItemsTag()));
			
			// NORMAL OVERLAY
			if(overlay == CoreBiomeOverlays.NORMAL.get()) {
				overlayTag.add(Blocks.STONE.asItem());
			} 
			// AGED OVERLAY
			else if(overlay == CoreBiomeOverlays.AGED.get()) {
				overlayTag.add(Blocks.COBBLESTONE.asItem());
			}
			// FROST OVERLAY
			else if(overlay == CoreBiomeOverlays.FROST.get()) {
				overlayTag.add(
						Blocks.ICE.asItem(),
						Blocks.PACKED_ICE.asItem(),
						Blocks.BLUE_ICE.asItem()
					);
			}
			// MOSSY OVERLAY
			else if(overlay == CoreBiomeOverlays.MOSSY.get()) {
				overlayTag.add(Blocks.VINE.asItem());
			}
			// SOOTY OVERLAY
			else if(overlay == CoreBiomeOverlays.SOOTY.get()) {
				overlayTag.add(Blocks.COAL_BLOCK.asItem());
			}
			// ALGAE OVERLAY
			else if(overlay == CoreBiomeOverlays.ALGAE.get()) {
				overlayTag.add(Items.KELP);
			}
		}

		// For each crystal color, the gem, small gem and storage block items are each linked
		// upward through their own tag to the color's c tag and then to the common gems or storage
		// blocks tag.
		for (CrystalType color : CrystalType.values()) {
			var gemTag = color.tags().gems();
			var smallGemTag = color.tags().gemsSmall();

			var forgeGemTag = color.forgeTags().gems();
			var forgeSmallGemTag = color.forgeTags().gemsSmall();

			tag(gemTag)
					.add(color.getCrystalItem().get());
			tag(smallGemTag)
					.add(color.getSmallCrystalItem().get());

			tag(forgeGemTag)
					.addTag(gemTag);
			tag(forgeSmallGemTag)
					.addTag(smallGemTag);

			// GEMS receives both the regular and the small c tag of every color; both calls return
			// the same builder, so the entries add up instead of replacing each other.
			tag(Tags.Items.GEMS)
					.addTag(forgeGemTag);
			tag(Tags.Items.GEMS)
					.addTag(forgeSmallGemTag);

			var crystalStorageBlockTag = color.tags().storagesItem();
			var forgeCrystalStorageBlockTag = color.forgeTags().storagesItem();
			tag(crystalStorageBlockTag)
					.add(color.getCrystalBlock().get().asItem());
			tag(forgeCrystalStorageBlockTag)
					.addTag(crystalStorageBlockTag);
			tag(Tags.Items.STORAGE_BLOCKS)
					.addTag(forgeCrystalStorageBlockTag);
		}

		Map<MaterialItemType, IntrinsicTagAppender<Item>> forgeMainTags = Map.of(
			MaterialItemType.DUST, tag(Tags.Items.DUSTS),
			MaterialItemType.NUGGET, tag(Tags.Items.NUGGETS),
			MaterialItemType.INGOT, tag(Tags.Items.INGOTS),
			MaterialItemType.PLATE, tag(ItemTags.create(JSGMapping.rl("c", "plates"))),
			MaterialItemType.GEAR, tag(ItemTags.create(JSGMapping.rl("c", "gears"))),
			MaterialItemType.RAW, tag(Tags.Items.RAW_MATERIALS)
		);
		
		// Created once, outside the material loop, so every material adds into these same four
		// builders.
		IntrinsicTagAppender<Item> forgeMainStorageBlockTag = tag(Tags.Items.STORAGE_BLOCKS);
		IntrinsicTagAppender<Item> forgeMainOreTag = tag(Tags.Items.ORES);
		IntrinsicTagAppender<Item> forgeRatesSingular = tag(Tags.Items.ORE_RATES_SINGULAR);
		IntrinsicTagAppender<Item> forgeRatesDense = tag(Tags.Items.ORE_RATES_DENSE);

		for (MaterialType mat : MaterialType.values()) {
			MaterialItemType.forEach(type -> {
				// A type is tagged only when the material has that item and the type yields a mod
				// tag. The c tag is linked only when it also exists, and the common tag only when
				// forgeMainTags has an entry for the type.
				if(!mat.hasItem(type)) return;
				type.getTag(mat.tags()).ifPresent(t -> {
					tag(t).add(mat.getItem(type).get());
					type.getTag(mat.forgeTags()).ifPresent(ft -> {
						tag(ft).addTag(t);
						Optional.ofNullable(forgeMainTags.get(type))
							.ifPresent(forgeMainTag -> forgeMainTag.addTag(ft));
					});
				});
			});
			
			var storageBlockTag = mat.tags().storagesItem();
			var forgeStorageBlockTag = mat.forgeTags().storagesItem();

			// The storage block is read without a presence check, so every material must provide
			// one.
			tag(storageBlockTag).add(mat.getStorage().get().asItem());
			tag(forgeStorageBlockTag).addTag(storageBlockTag);
			forgeMainStorageBlockTag.addTag(forgeStorageBlockTag);
			
			// Raw storage blocks and ores are tagged only for materials with world generation.
			if(mat.getWorldGen().isPresent()) {
				var rawStorageBlockTag = mat.tags().rawStoragesItem();
				var forgeRawStorageBlockTag = mat.forgeTags().rawStoragesItem();

				tag(rawStorageBlockTag).add(mat.getRaw().get().asItem());
				tag(forgeRawStorageBlockTag).addTag(rawStorageBlockTag);
				forgeMainStorageBlockTag.addTag(forgeRawStorageBlockTag);

				var oreTag = mat.tags().oresItem();
				var forgeOreTag = mat.forgeTags().oresItem();
			
				var oresTag = tag(oreTag);
			
				// Every ore variant is read with get(), so a world-gen material must define an ore
				// for every variant.
				MaterialOreVariant.forEach(oreVariant -> {
					oresTag.add(mat.getOre(oreVariant).get().asItem());
				});
				tag(forgeOreTag).addTag(oreTag);
				forgeMainOreTag.addTag(forgeOreTag);

				// Only exactly 1 counts as singular. Any other value, for example 2 or 0, puts the
				// material's ore tag in the dense rates tag.
				if(mat.getWorldGen().get().oreDrops() == 1) {
					forgeRatesSingular.addTag(oreTag);
				} else {
					forgeRatesDense.addTag(oreTag);
				}
			}
		}
		for (MaterialOreVariant variant : MaterialOreVariant.values()) {
			// A null prefix falls back to "stone". A variant whose prefix is deepslate would
			// produce the tag c:ores_in_ground/deepslate.
			var variantName = variant.getPrefix() != null ? variant.getPrefix() : "stone";
			var forgeGroundTag = ItemTags.create(JSGMapping.rl("c", "ores_in_ground/" + variantName));
			var forgeTag = tag(forgeGroundTag);
			// Groups ores by host stone across all world-gen materials, the transpose of the
			// per-material ore tag above.
			for (MaterialType mat : MaterialType.values()) {
				if(mat.getWorldGen().isPresent()) {
					forgeTag.add(mat.getOre(variant).get().asItem());
				}
			}
		}

		// Each state is tagged separately. For example, "weathered" puts COPPER_INGOT_WEATHERED in
		// jsg_core:ingots/weathered_copper, which is wrapped by c:ingots/weathered_copper and then
		// by the common ingots tag.
		String[] copperStates = { "exposed", "weathered", "oxidized" };
		for (String oxidationLevel : copperStates) {
			var copperTag = ItemTags.create(JSGMapping.rl("jsg_core", "ingots/" + oxidationLevel + "_copper"));

			if (oxidationLevel.equals("exposed"))
				tag(copperTag).add(CoreItems.COPPER_INGOT_EXPOSED.get());
			if (oxidationLevel.equals("weathered"))
				tag(copperTag).add(CoreItems.COPPER_INGOT_WEATHERED.get());
			if (oxidationLevel.equals("oxidized"))
				tag(copperTag).add(CoreItems.COPPER_INGOT_OXIDIZED.get());

			var forgeCopperTag = ItemTags.create(JSGMapping.rl("c", "ingots/" + oxidationLevel + "_copper"));
			tag(forgeCopperTag).addTag(copperTag);

			// Uses the INGOTS appender from forgeMainTags, the same builder the material loop
			// filled.
			forgeMainTags.get(MaterialItemType.INGOT).addTag(forgeCopperTag);
		}

		// NOTE JSG Core Tools
		tag(CoreItemTags.TOOL_WRENCH).add(CoreItems.JSG_WRENCH.get());
		// Exposes the mod wrench tag under the common c:tools/wrench tag by nesting it.
		tag(ItemTags.create(JSGMapping.rl("c", "tools/wrench"))).addTag(CoreItemTags.TOOL_WRENCH);

		// NOTE Crystal Items
		tag(CoreItemTags.CRYSTAL_FERTILIZERS).add(CoreItems.CRUSHED_CALCITE.get());
		tag(CoreItemTags.COOLANT_FOR_NUGGETS).add(Items.SNOWBALL);

		// NOTE Beacon Payment Items
		tag(ItemTags.BEACON_PAYMENT_ITEMS)
				.add(MaterialType.NAQUADAH_ALLOY.getItem(MaterialItemType.INGOT).get())
				.add(MaterialType.REFINED_NAQUADAH.getItem(MaterialItemType.INGOT).get())
				.add(MaterialType.TITANIUM.getItem(MaterialItemType.INGOT).get())
				.add(MaterialType.TRINIUM.getItem(MaterialItemType.INGOT).get());

		// Quartz Pieces
		tag(ItemTags.create(JSGMapping.rl("c", "storage_blocks/quartz")))
				.add(Blocks.QUARTZ_BLOCK.asItem())
				.add(Blocks.QUARTZ_BRICKS.asItem())
				.add(Blocks.QUARTZ_PILLAR.asItem());

	}

	/**
	 * Returns the NeoForge common dyed tag for a colour. The switch expression covers all sixteen
	 * DyeColor constants, so it needs no default branch.
	 */
	protected TagKey<Item> getDyeColorTag(DyeColor color) {
		return switch (color) {
			case BLACK -> Tags.Items.DYED_BLACK;
			case BLUE -> Tags.Items.DYED_BLUE;
			case BROWN -> Tags.Items.DYED_BROWN;
			case CYAN -> Tags.Items.DYED_CYAN;
			case GRAY -> Tags.Items.DYED_GRAY;
			case GREEN -> Tags.Items.DYED_GREEN;
			case LIGHT_BLUE -> Tags.Items.DYED_LIGHT_BLUE;
			case LIGHT_GRAY -> Tags.Items.DYED_LIGHT_GRAY;
			case LIME -> Tags.Items.DYED_LIME;
			case MAGENTA -> Tags.Items.DYED_MAGENTA;
			case ORANGE -> Tags.Items.DYED_ORANGE;
			case PINK -> Tags.Items.DYED_PINK;
			case PURPLE -> Tags.Items.DYED_PURPLE;
			case RED -> Tags.Items.DYED_RED;
			case WHITE -> Tags.Items.DYED_WHITE;
			case YELLOW -> Tags.Items.DYED_YELLOW;
		};
	}

}
