/*
 * Builds the mod's loot tables for data generation. create joins a chest sub-provider and a
 * block-drop sub-provider into one LootTableProvider. generateBlockDrops fills an ordered map from
 * block to drop entry in passes, where each later pass replaces or removes what an earlier pass
 * put. It writes one table per entry only after all passes have run.
 */
package dev.tauri.jsgcore.datagen.loot;

import dev.tauri.jsgcore.common.definition.crystal.CrystalBudType;
import dev.tauri.jsgcore.common.definition.crystal.CrystalType;
import dev.tauri.jsgcore.common.definition.material.MaterialItemType;
import dev.tauri.jsgcore.common.definition.material.MaterialType;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.function.BiConsumer;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.minecraft.data.loot.LootTableProvider;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;

public class CoreLootTableProvider {

	public static LootTableProvider create(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider) {
		// Set.of() names no table that must exist. The block sub-provider ignores the registries
		// it is given and reads the built-in registries itself.
		return new LootTableProvider(output, Set.of(), List.of(new LootTableProvider.SubProviderEntry(CoreChestLootTables::new, LootContextParamSets.CHEST),
				new LootTableProvider.SubProviderEntry(registries -> CoreLootTableProvider::generateBlockDrops, LootContextParamSets.BLOCK)), lookupProvider);
	}

	/**
	 * Every block of the mod that has an item drops it, except the ores, which drop their
	 * material's raw item oreDrops times, and the crystal buds and clusters.
	 */
	private static void generateBlockDrops(BiConsumer<ResourceKey<LootTable>, LootTable.Builder> writer) {
		// LinkedHashMap keeps the registry's order, so tables are written in the same order on
		// each run. It also lets later passes replace a block's entry by key.
		Map<Block, LootItem.Builder> drops = new LinkedHashMap<>();
		for (Block block : BuiltInRegistries.BLOCK) {
			// Blocks whose item is air get no entry and so no table.
			if (BuiltInRegistries.BLOCK.getKey(block).getNamespace().equals("jsg_core") && block.asItem() != Items.AIR) {
				drops.put(block, LootItem.lootTableItem(block));
			}
		}
		MaterialType.forEachOre((material, variant, ore) -> {
			Item raw = material.getItem(MaterialItemType.RAW).get();
			// orElseThrow stops generation if forEachOre yields a material without world gen,
			// because the drop count lives there.
			int count = material.getWorldGen().orElseThrow().oreDrops();
			// put replaces the self-drop from the first pass. A count of 1 adds no count function,
			// while for example oreDrops 3 adds setCount(exactly 3), where false sets the count
			// rather than adding to it.
			drops.put(ore.get(), count == 1 ? LootItem.lootTableItem(raw) : LootItem.lootTableItem(raw).apply(SetItemCountFunction.setCount(ConstantValue.exactly(count), false)));
		});
		CrystalType.forEach(color -> {
			// As the game's amethyst: the buds drop nothing, a cluster four crystals.
			for (CrystalBudType budType : CrystalBudType.values()) {
				// The loop also removes CLUSTER, since it is one of the bud types. Removing a bud
				// that never got an entry does nothing.
				drops.remove(color.getBud(budType).get());
			}
			// The cluster goes back in after the loop, so its four-crystal drop outlasts the
			// removal.
			drops.put(color.getBud(CrystalBudType.CLUSTER).get(), LootItem.lootTableItem(color.getCrystalItem().get()).apply(SetItemCountFunction.setCount(ConstantValue.exactly(4), false)));
		});
		drops.forEach((block, drop) -> {
			// A block jsg_core:x gets the table id jsg_core:blocks/x, and the same id names its
			// random sequence.
			ResourceLocation id = BuiltInRegistries.BLOCK.getKey(block).withPrefix("blocks/");
			writer.accept(ResourceKey.create(Registries.LOOT_TABLE, id), LootTable.lootTable().setRandomSequence(id).withPool(LootPool.lootPool().add(drop)));
		});
	}
}
