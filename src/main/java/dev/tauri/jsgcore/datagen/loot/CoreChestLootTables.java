/*
 * Generates nine chest loot tables as data-generation output: badlands, desert, mangrove, mossy,
 * ocean, plains, savanna, snowy and taiga. generate builds each table in turn with the vanilla
 * loot builders and passes it to the supplied writer under a LOOT_TABLE registry key, so the
 * writes happen in the order the blocks appear. Every table uses the CHEST parameter set and a
 * random sequence keyed by its own id. Each has exactly one pool with a uniform roll count, zero
 * bonus rolls and eight weighted entries, except snowy, which has seven. Mod items come from
 * CoreItems, MaterialType and CrystalType lookups and are mixed in with vanilla items.
 */
package dev.tauri.jsgcore.datagen.loot;

import dev.tauri.jsgcore.common.definition.crystal.CrystalType;
import dev.tauri.jsgcore.common.definition.material.MaterialItemType;
import dev.tauri.jsgcore.common.definition.material.MaterialType;
import dev.tauri.jsgcore.common.registry.CoreItems;
import dev.tauri.jsgcore.mapping.JSGMapping;

import java.util.function.BiConsumer;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.loot.LootTableSubProvider;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.functions.SetPotionFunction;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;

/**
 * Implements the vanilla sub-provider contract, where the data generator calls generate and
 * collects whatever the writer receives. The only state kept between calls is the lookup passed to
 * the constructor.
 */
public class CoreChestLootTables implements LootTableSubProvider {
	/**
	 * Holder lookup supplied by the caller; it is protected, so subclasses can read it.
	 */
	protected final HolderLookup.Provider registries;

	public CoreChestLootTables(HolderLookup.Provider registries) {
		this.registries = registries;
	}

	/**
	 * Each block follows the same three steps: make the id, build the table, then accept it. An
	 * entry's chance on each roll is its weight divided by the pool's total weight, and every roll
	 * picks independently, so one chest can hold the same item several times. The false passed to
	 * setCount makes the count replace the stack size rather than add to it, and entries with no
	 * count function yield a single item. Bonus rolls are fixed at zero so luck never adds picks.
	 */
	@Override
	public void generate(BiConsumer<ResourceKey<LootTable>, LootTable.Builder> writer) {
		// The same id serves as the random-sequence key and, wrapped in a ResourceKey, as the
		// table's registry key, so the two stay in step; changing the path here changes both.
		ResourceLocation badlandsChest = JSGMapping.rl("jsg_core", "chests/badlands");
		// Badlands: 3 to 8 rolls over a total weight of 55 (10+1+10+10+5+5+7+7). A diamond comes
		// up with chance 1/55 per roll, so with 8 rolls the chance of at least one is 1 -
		// (54/55)^8, about 14%. The charcoal stick mixture has no count function and gives one
		// item per pick.
		LootTable.Builder builder = LootTable.lootTable()
				.setParamSet(LootContextParamSets.CHEST)
				.setRandomSequence(badlandsChest)
				.withPool(LootPool.lootPool()
						.setRolls(UniformGenerator.between(3.0f, 8.0f))
						.setBonusRolls(ConstantValue.exactly(0.0f))
						.add(LootItem.lootTableItem(Items.WHEAT)
								.setWeight(10)
								.apply(SetItemCountFunction.setCount(UniformGenerator.between(1.0f, 3.0f), false)))
						.add(LootItem.lootTableItem(Items.DIAMOND)
								.setWeight(1)
								.apply(SetItemCountFunction.setCount(UniformGenerator.between(1.0f, 2.0f), false)))
						.add(LootItem.lootTableItem(Items.DEAD_BUSH)
								.setWeight(10)
								.apply(SetItemCountFunction.setCount(UniformGenerator.between(1.0f, 2.0f), false)))
						.add(LootItem.lootTableItem(Items.CACTUS)
								.setWeight(10)
								.apply(SetItemCountFunction.setCount(UniformGenerator.between(1.0f, 8.0f), false)))
						.add(LootItem.lootTableItem(Items.APPLE)
								.setWeight(5)
								.apply(SetItemCountFunction.setCount(UniformGenerator.between(1.0f, 2.0f), false)))
						.add(LootItem.lootTableItem(Items.IRON_NUGGET)
								.setWeight(5)
								.apply(SetItemCountFunction.setCount(UniformGenerator.between(1.0f, 9.0f), false)))
						.add(LootItem.lootTableItem(MaterialType.TITANIUM.getItem(MaterialItemType.INGOT).get())
								.setWeight(7)
								.apply(SetItemCountFunction.setCount(UniformGenerator.between(1.0f, 2.0f), false)))
						.add(LootItem.lootTableItem(CoreItems.CHARCOAL_STICK_MIXTURE.get())
								.setWeight(7)));

		// Hands the finished builder over before the variable is reused. Each later block assigns
		// a fresh builder from LootTable.lootTable(), so a builder already given to the writer is
		// never touched again.
		writer.accept(ResourceKey.create(Registries.LOOT_TABLE, badlandsChest), builder);

		ResourceLocation desertChest = JSGMapping.rl("jsg_core", "chests/desert");
		// Desert: 2 to 7 rolls over a total weight of 58. The emerald, at weight 1, is the rarest
		// pick (1/58 per roll), while wheat, bread and cactus each sit at 10/58. The knife has no
		// count function, so each pick gives one knife. Cactus is the only entry here whose
		// minimum count is above one (2 to 7).
		builder = LootTable.lootTable()
				.setParamSet(LootContextParamSets.CHEST)
				.setRandomSequence(desertChest)
				.withPool(LootPool.lootPool()
						.setRolls(UniformGenerator.between(2.0f, 7.0f))
						.setBonusRolls(ConstantValue.exactly(0.0f))
						.add(LootItem.lootTableItem(Items.WHEAT)
								.setWeight(10)
								.apply(SetItemCountFunction.setCount(UniformGenerator.between(1.0f, 4.0f), false)))
						.add(LootItem.lootTableItem(Items.EMERALD)
								.setWeight(1)
								.apply(SetItemCountFunction.setCount(UniformGenerator.between(1.0f, 2.0f), false)))
						.add(LootItem.lootTableItem(Items.BREAD)
								.setWeight(10)
								.apply(SetItemCountFunction.setCount(UniformGenerator.between(1.0f, 4.0f), false)))
						.add(LootItem.lootTableItem(Items.CACTUS)
								.setWeight(10)
								.apply(SetItemCountFunction.setCount(UniformGenerator.between(2.0f, 7.0f), false)))
						.add(LootItem.lootTableItem(Items.GOLD_NUGGET)
								.setWeight(5)
								.apply(SetItemCountFunction.setCount(UniformGenerator.between(1.0f, 5.0f), false)))
						.add(LootItem.lootTableItem(Items.APPLE)
								.setWeight(8)
								.apply(SetItemCountFunction.setCount(UniformGenerator.between(1.0f, 3.0f), false)))
						.add(LootItem.lootTableItem(CoreItems.JSG_KNIFE.get())
								.setWeight(7))
						.add(LootItem.lootTableItem(CoreItems.NOTEBOOK_PAGE_EMPTY.get())
								.setWeight(7)
								.apply(SetItemCountFunction.setCount(UniformGenerator.between(1.0f, 2.0f), false))));

		writer.accept(ResourceKey.create(Registries.LOOT_TABLE, desertChest), builder);

		ResourceLocation mangroveChest = JSGMapping.rl("jsg_core", "chests/mangrove");
		// Mangrove: 3 to 5 rolls over a total weight of 60, with no weight-1 entry, unlike most of
		// these tables. The potion entry applies two functions in order: SetPotionFunction makes
		// the plain potion item a water bottle, then the count is set to 1 or 2. Clay balls have
		// the widest count range, 1 to 10.
		builder = LootTable.lootTable()
				.setParamSet(LootContextParamSets.CHEST)
				.setRandomSequence(mangroveChest)
				.withPool(LootPool.lootPool()
						.setRolls(UniformGenerator.between(3.0f, 5.0f))
						.setBonusRolls(ConstantValue.exactly(0.0f))
						.add(LootItem.lootTableItem(Items.CLAY_BALL)
								.setWeight(8)
								.apply(SetItemCountFunction.setCount(UniformGenerator.between(1.0f, 10.0f), false)))
						.add(LootItem.lootTableItem(Items.STICK)
								.setWeight(10)
								.apply(SetItemCountFunction.setCount(UniformGenerator.between(1.0f, 4.0f), false)))
						.add(LootItem.lootTableItem(Items.LILY_PAD)
								.setWeight(5)
								.apply(SetItemCountFunction.setCount(UniformGenerator.between(1.0f, 2.0f), false)))
						.add(LootItem.lootTableItem(Items.MUD)
								.setWeight(10)
								.apply(SetItemCountFunction.setCount(UniformGenerator.between(1.0f, 3.0f), false)))
						.add(LootItem.lootTableItem(Items.SLIME_BALL)
								.setWeight(10)
								.apply(SetItemCountFunction.setCount(UniformGenerator.between(1.0f, 3.0f), false)))
						.add(LootItem.lootTableItem(Items.POTION)
								.setWeight(5)
								.apply(SetPotionFunction.setPotion(Potions.WATER))
								.apply(SetItemCountFunction.setCount(UniformGenerator.between(1.0f, 2.0f), false)))
						.add(LootItem.lootTableItem(MaterialType.TITANIUM.getItem(MaterialItemType.NUGGET).get())
								.setWeight(6)
								.apply(SetItemCountFunction.setCount(UniformGenerator.between(1.0f, 4.0f), false)))
						.add(LootItem.lootTableItem(CoreItems.COPPER_INGOT_WEATHERED.get())
								.setWeight(6)
								.apply(SetItemCountFunction.setCount(UniformGenerator.between(1.0f, 4.0f), false))));

		writer.accept(ResourceKey.create(Registries.LOOT_TABLE, mangroveChest), builder);

		ResourceLocation mossyChest = JSGMapping.rl("jsg_core", "chests/mossy");
		// Mossy: 2 to 7 rolls over a total weight of 54. Blue orchid uses ConstantValue.exactly(1)
		// instead of a range, so it always yields exactly one, and the notebook page, with no
		// count function, also yields one. Sugar cane and cocoa beans both start at 2, giving 2 or
		// 3 per pick.
		builder = LootTable.lootTable()
				.setParamSet(LootContextParamSets.CHEST)
				.setRandomSequence(mossyChest)
				.withPool(LootPool.lootPool()
						.setRolls(UniformGenerator.between(2.0f, 7.0f))
						.setBonusRolls(ConstantValue.exactly(0.0f))
						.add(LootItem.lootTableItem(Items.BROWN_MUSHROOM)
								.setWeight(10)
								.apply(SetItemCountFunction.setCount(UniformGenerator.between(1.0f, 3.0f), false)))
						.add(LootItem.lootTableItem(Items.RED_MUSHROOM)
								.setWeight(10)
								.apply(SetItemCountFunction.setCount(UniformGenerator.between(1.0f, 3.0f), false)))
						.add(LootItem.lootTableItem(Items.PUMPKIN)
								.setWeight(5)
								.apply(SetItemCountFunction.setCount(UniformGenerator.between(1.0f, 4.0f), false)))
						.add(LootItem.lootTableItem(Items.SUGAR_CANE)
								.setWeight(5)
								.apply(SetItemCountFunction.setCount(UniformGenerator.between(2.0f, 3.0f), false)))
						.add(LootItem.lootTableItem(Items.BLUE_ORCHID)
								.setWeight(5)
								.apply(SetItemCountFunction.setCount(ConstantValue.exactly(1.0f), false)))
						.add(LootItem.lootTableItem(Items.COCOA_BEANS)
								.setWeight(5)
								.apply(SetItemCountFunction.setCount(UniformGenerator.between(2.0f, 3.0f), false)))
						.add(LootItem.lootTableItem(CoreItems.NOTEBOOK_PAGE_EMPTY.get())
								.setWeight(7))
						.add(LootItem.lootTableItem(MaterialType.TITANIUM.getItem(MaterialItemType.DUST).get())
								.setWeight(7)
								.apply(SetItemCountFunction.setCount(UniformGenerator.between(1.0f, 3.0f), false))));

		writer.accept(ResourceKey.create(Registries.LOOT_TABLE, mossyChest), builder);

		ResourceLocation oceanChest = JSGMapping.rl("jsg_core", "chests/ocean");
		// Ocean: 4 to 9 rolls over a total weight of 60, with four entries at 10 and four at 5.
		// Each weight-10 entry therefore comes up on one roll in six and each weight-5 entry on
		// one roll in twelve, the Pegasus small crystal included. The wet sponge has no count
		// function and gives one per pick, while sand always comes in stacks of 3 to 6.
		builder = LootTable.lootTable()
				.setParamSet(LootContextParamSets.CHEST)
				.setRandomSequence(oceanChest)
				.withPool(LootPool.lootPool()
						.setRolls(UniformGenerator.between(4.0f, 9.0f))
						.setBonusRolls(ConstantValue.exactly(0.0f))
						.add(LootItem.lootTableItem(Items.KELP)
								.setWeight(10)
								.apply(SetItemCountFunction.setCount(UniformGenerator.between(1.0f, 7.0f), false)))
						.add(LootItem.lootTableItem(Items.PRISMARINE_SHARD)
								.setWeight(10)
								.apply(SetItemCountFunction.setCount(UniformGenerator.between(1.0f, 3.0f), false)))
						.add(LootItem.lootTableItem(Items.PRISMARINE_CRYSTALS)
								.setWeight(10)
								.apply(SetItemCountFunction.setCount(UniformGenerator.between(1.0f, 2.0f), false)))
						.add(LootItem.lootTableItem(Items.SAND)
								.setWeight(10)
								.apply(SetItemCountFunction.setCount(UniformGenerator.between(3.0f, 6.0f), false)))
						.add(LootItem.lootTableItem(Items.WET_SPONGE)
								.setWeight(5))
						.add(LootItem.lootTableItem(Items.PAPER)
								.setWeight(5)
								.apply(SetItemCountFunction.setCount(UniformGenerator.between(1.0f, 2.0f), false)))
						.add(LootItem.lootTableItem(Items.FEATHER)
								.setWeight(5)
								.apply(SetItemCountFunction.setCount(UniformGenerator.between(1.0f, 2.0f), false)))
						.add(LootItem.lootTableItem(CrystalType.PEGASUS.getSmallCrystalItem().get())
								.setWeight(5)
								.apply(SetItemCountFunction.setCount(UniformGenerator.between(1.0f, 3.0f), false))));

		writer.accept(ResourceKey.create(Registries.LOOT_TABLE, oceanChest), builder);

		ResourceLocation plainsChest = JSGMapping.rl("jsg_core", "chests/plains");
		// Plains: 2 to 9 rolls over a total weight of 62. The emerald comes up with chance 1/62
		// per roll: with 9 rolls the chance of at least one is 1 - (61/62)^9, about 14%, and with
		// 2 rolls it falls to about 3%.
		builder = LootTable.lootTable()
				.setParamSet(LootContextParamSets.CHEST)
				.setRandomSequence(plainsChest)
				.withPool(LootPool.lootPool()
						.setRolls(UniformGenerator.between(2.0f, 9.0f))
						.setBonusRolls(ConstantValue.exactly(0.0f))
						.add(LootItem.lootTableItem(Items.BOOK)
								.setWeight(10)
								.apply(SetItemCountFunction.setCount(UniformGenerator.between(1.0f, 3.0f), false)))
						.add(LootItem.lootTableItem(Items.EMERALD)
								.setWeight(1)
								.apply(SetItemCountFunction.setCount(UniformGenerator.between(1.0f, 2.0f), false)))
						.add(LootItem.lootTableItem(Items.DANDELION)
								.setWeight(10)
								.apply(SetItemCountFunction.setCount(UniformGenerator.between(1.0f, 3.0f), false)))
						.add(LootItem.lootTableItem(Items.WHEAT)
								.setWeight(10)
								.apply(SetItemCountFunction.setCount(UniformGenerator.between(2.0f, 4.0f), false)))
						.add(LootItem.lootTableItem(Items.APPLE)
								.setWeight(10)
								.apply(SetItemCountFunction.setCount(UniformGenerator.between(2.0f, 3.0f), false)))
						.add(LootItem.lootTableItem(Items.OAK_SAPLING)
								.setWeight(5)
								.apply(SetItemCountFunction.setCount(UniformGenerator.between(1.0f, 3.0f), false)))
						.add(LootItem.lootTableItem(CoreItems.NOTEBOOK_PAGE_EMPTY.get())
								.setWeight(8)
								.apply(SetItemCountFunction.setCount(UniformGenerator.between(1.0f, 3.0f), false)))
						.add(LootItem.lootTableItem(MaterialType.TITANIUM.getItem(MaterialItemType.NUGGET).get())
								.setWeight(8)
								.apply(SetItemCountFunction.setCount(UniformGenerator.between(1.0f, 2.0f), false))));

		writer.accept(ResourceKey.create(Registries.LOOT_TABLE, plainsChest), builder);

		ResourceLocation savannaChest = JSGMapping.rl("jsg_core", "chests/savanna");
		// Savanna: same roll range and total weight (62) as plains, but the emerald count runs
		// from 1 to 3 instead of 1 to 2. Each weight-10 entry has 10/62, about 16%, per roll.
		// Redstone and the titanium nugget share weight 8.
		builder = LootTable.lootTable()
				.setParamSet(LootContextParamSets.CHEST)
				.setRandomSequence(savannaChest)
				.withPool(LootPool.lootPool()
						.setRolls(UniformGenerator.between(2.0f, 9.0f))
						.setBonusRolls(ConstantValue.exactly(0.0f))
						.add(LootItem.lootTableItem(Items.STICK)
								.setWeight(10)
								.apply(SetItemCountFunction.setCount(UniformGenerator.between(1.0f, 3.0f), false)))
						.add(LootItem.lootTableItem(Items.EMERALD)
								.setWeight(1)
								.apply(SetItemCountFunction.setCount(UniformGenerator.between(1.0f, 3.0f), false)))
						.add(LootItem.lootTableItem(Items.PAPER)
								.setWeight(10)
								.apply(SetItemCountFunction.setCount(UniformGenerator.between(1.0f, 3.0f), false)))
						.add(LootItem.lootTableItem(Items.BREAD)
								.setWeight(10)
								.apply(SetItemCountFunction.setCount(UniformGenerator.between(2.0f, 4.0f), false)))
						.add(LootItem.lootTableItem(Items.ROTTEN_FLESH)
								.setWeight(10)
								.apply(SetItemCountFunction.setCount(UniformGenerator.between(2.0f, 3.0f), false)))
						.add(LootItem.lootTableItem(Items.ACACIA_SAPLING)
								.setWeight(5)
								.apply(SetItemCountFunction.setCount(UniformGenerator.between(1.0f, 3.0f), false)))
						.add(LootItem.lootTableItem(Items.REDSTONE)
								.setWeight(8)
								.apply(SetItemCountFunction.setCount(UniformGenerator.between(1.0f, 3.0f), false)))
						.add(LootItem.lootTableItem(MaterialType.TITANIUM.getItem(MaterialItemType.NUGGET).get())
								.setWeight(8)
								.apply(SetItemCountFunction.setCount(UniformGenerator.between(1.0f, 2.0f), false))));

		writer.accept(ResourceKey.create(Registries.LOOT_TABLE, savannaChest), builder);

		ResourceLocation snowyChest = JSGMapping.rl("jsg_core", "chests/snowy");
		// Snowy: 3 to 10 rolls over only seven entries with a total weight of 54. With one entry
		// fewer, the others take a larger share: the notebook page at weight 8 gets 8/54, about
		// 15% per roll.
		builder = LootTable.lootTable()
				.setParamSet(LootContextParamSets.CHEST)
				.setRandomSequence(snowyChest)
				.withPool(LootPool.lootPool()
						.setRolls(UniformGenerator.between(3.0f, 10.0f))
						.setBonusRolls(ConstantValue.exactly(0.0f))
						.add(LootItem.lootTableItem(Items.BLUE_ICE)
								.setWeight(10)
								.apply(SetItemCountFunction.setCount(UniformGenerator.between(1.0f, 3.0f), false)))
						.add(LootItem.lootTableItem(Items.EMERALD)
								.setWeight(1)
								.apply(SetItemCountFunction.setCount(UniformGenerator.between(1.0f, 2.0f), false)))
						.add(LootItem.lootTableItem(Items.COAL)
								.setWeight(10)
								.apply(SetItemCountFunction.setCount(UniformGenerator.between(1.0f, 3.0f), false)))
						.add(LootItem.lootTableItem(Items.POTATO)
								.setWeight(10)
								.apply(SetItemCountFunction.setCount(UniformGenerator.between(2.0f, 4.0f), false)))
						.add(LootItem.lootTableItem(Items.SWEET_BERRIES)
								.setWeight(10)
								.apply(SetItemCountFunction.setCount(UniformGenerator.between(2.0f, 3.0f), false)))
						.add(LootItem.lootTableItem(Items.SNOWBALL)
								.setWeight(5)
								.apply(SetItemCountFunction.setCount(UniformGenerator.between(1.0f, 3.0f), false)))
						.add(LootItem.lootTableItem(CoreItems.NOTEBOOK_PAGE_EMPTY.get())
								.setWeight(8)
								.apply(SetItemCountFunction.setCount(UniformGenerator.between(1.0f, 3.0f), false))));

		writer.accept(ResourceKey.create(Registries.LOOT_TABLE, snowyChest), builder);

		ResourceLocation taigaChest = JSGMapping.rl("jsg_core", "chests/taiga");
		// Taiga: 4 to 7 rolls over a total weight of 62. The poisonous potato at weight 8 sits
		// next to the potato at 10, so a single roll yields one kind of potato or the other with
		// chance 18/62, about 29%.
		builder = LootTable.lootTable()
				.setParamSet(LootContextParamSets.CHEST)
				.setRandomSequence(taigaChest)
				.withPool(LootPool.lootPool()
						.setRolls(UniformGenerator.between(4.0f, 7.0f))
						.setBonusRolls(ConstantValue.exactly(0.0f))
						.add(LootItem.lootTableItem(Items.FERN)
								.setWeight(10)
								.apply(SetItemCountFunction.setCount(UniformGenerator.between(1.0f, 3.0f), false)))
						.add(LootItem.lootTableItem(Items.EMERALD)
								.setWeight(1)
								.apply(SetItemCountFunction.setCount(UniformGenerator.between(1.0f, 2.0f), false)))
						.add(LootItem.lootTableItem(Items.POTATO)
								.setWeight(10)
								.apply(SetItemCountFunction.setCount(UniformGenerator.between(1.0f, 3.0f), false)))
						.add(LootItem.lootTableItem(Items.MOSSY_COBBLESTONE)
								.setWeight(10)
								.apply(SetItemCountFunction.setCount(UniformGenerator.between(2.0f, 4.0f), false)))
						.add(LootItem.lootTableItem(Items.BEETROOT_SEEDS)
								.setWeight(10)
								.apply(SetItemCountFunction.setCount(UniformGenerator.between(2.0f, 3.0f), false)))
						.add(LootItem.lootTableItem(Items.CHARCOAL)
								.setWeight(5)
								.apply(SetItemCountFunction.setCount(UniformGenerator.between(1.0f, 3.0f), false)))
						.add(LootItem.lootTableItem(Items.POISONOUS_POTATO)
								.setWeight(8)
								.apply(SetItemCountFunction.setCount(UniformGenerator.between(1.0f, 3.0f), false)))
						.add(LootItem.lootTableItem(MaterialType.TITANIUM.getItem(MaterialItemType.NUGGET).get())
								.setWeight(8)
								.apply(SetItemCountFunction.setCount(UniformGenerator.between(1.0f, 2.0f), false))));

		// Writes the taiga table, the ninth and last written here. Another chest table would
		// follow the same pattern of id, build and accept within this method.
		writer.accept(ResourceKey.create(Registries.LOOT_TABLE, taigaChest), builder);
	}
}
