/*
 * Creates the five registry entries of a molten fluid for one id and stores them in a static map
 * keyed by that id. The fluid type's properties come from the FluidGen. The source and flowing
 * fluids share one Properties object whose lambdas read the MoltenFluid fields lazily, so each
 * part can refer to parts assigned after it. Because the map is static, it collects fluids from
 * every FluidHelper instance.
 */
package dev.tauri.jsgcore.common.registry.helper;

import dev.tauri.jsgcore.common.definition.material.MaterialType;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.FlowingFluid;
import net.neoforged.neoforge.fluids.BaseFlowingFluid;
import net.neoforged.neoforge.fluids.FluidType;

/**
 * Registers molten fluids: the fluid type, the source and flowing fluid, the liquid block and the
 * bucket, all under the path of the given id.
 */
public class FluidHelper {
	/**
	 * The map keeps creation order, and a second call with the same id replaces the stored entry.
	 */
	private static final Map<ResourceLocation, MoltenFluid> MOLTEN_FLUIDS = new LinkedHashMap<>();

	private final IRegistryHelper registryHelper;

	public FluidHelper(IRegistryHelper registryHelper) {
		this.registryHelper = registryHelper;
	}

	/**
	 * The result is a read-only view, so fluids created later also appear in it.
	 */
	public static Map<ResourceLocation, MoltenFluid> getMoltenFluids() {
		return Collections.unmodifiableMap(MOLTEN_FLUIDS);
	}

	public MoltenFluid createGenericFluid(ResourceLocation rl, MaterialType.FluidGen gen) {
		// Only the path is used for registry names, so entries take the namespace of this helper's
		// deferred registers; rl only keys the map.
		String name = rl.getPath();
		MoltenFluid fluid = new MoltenFluid();
		// Hot fluids get lava's temperature, the others that of water.
		fluid.type = registryHelper.fluidType().register(name, () -> new FluidType(FluidType.Properties.create()
				.lightLevel(gen.lightLevel())
				.density(gen.density())
				.viscosity(gen.viscosity())
				.canSwim(gen.canSwim())
				.rarity(gen.rarity())
				.temperature(gen.isHot() ? 1300 : 300)));
		// These must be lambdas: fluid.source and fluid.flowing are still null here. A method
		// reference such as fluid.source::get would read the field at once and throw.
		BaseFlowingFluid.Properties properties = new BaseFlowingFluid.Properties(fluid.type, () -> fluid.source.get(), () -> fluid.flowing.get())
				.slopeFindDistance(gen.slopeFindDistance())
				.levelDecreasePerBlock(gen.levelDecreasePerBlock())
				.tickRate(gen.speed())
				.block(() -> fluid.block.get())
				.bucket(() -> fluid.bucket.get());
		fluid.source = registryHelper.fluid().register(name, () -> new BaseFlowingFluid.Source(properties));
		fluid.flowing = registryHelper.fluid().register(name + "_flowing", () -> new BaseFlowingFluid.Flowing(properties));
		// Every molten block copies lava's block properties, whatever the FluidGen says.
		fluid.block = registryHelper.block().register(name, () -> new LiquidBlock(fluid.source.get(), BlockBehaviour.Properties.ofFullCopy(Blocks.LAVA)));
		// craftRemainder leaves an empty bucket behind when the filled one is used in crafting,
		// and stacksTo(1) matches vanilla buckets.
		fluid.bucket = registryHelper.item().register(name + "_bucket", () -> new BucketItem(fluid.source.get(), new Item.Properties().craftRemainder(Items.BUCKET).stacksTo(1)));
		// The fluid is stored only after all five entries have been queued.
		MOLTEN_FLUIDS.put(rl, fluid);
		return fluid;
	}

	/**
	 * The fields are public and mutable; createGenericFluid assigns each of them once.
	 */
	public static class MoltenFluid {
		public RegistryObjectWrapper<FluidType> type;
		public RegistryObjectWrapper<FlowingFluid> source;
		public RegistryObjectWrapper<FlowingFluid> flowing;
		public RegistryObjectWrapper<LiquidBlock> block;
		public RegistryObjectWrapper<BucketItem> bucket;

		/**
		 * The source fluid.
		 */
		public FlowingFluid get() {
			// This returns the registered source entry, so it works only once that entry exists in
			// the fluid registry.
			return source.get();
		}
	}
}
