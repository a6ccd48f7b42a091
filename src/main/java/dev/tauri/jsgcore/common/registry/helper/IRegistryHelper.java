/*
 * Declares a contract for a registry helper: one accessor per registry kind, each returning a
 * DeferredRegisterWrapper typed to that registry's entries, plus a generic accessor for any other
 * Registry. A method hands a wrapper over for registration and another takes an event bus. Three
 * further methods accept a Runnable or a Supplier of BlockEntityRendererPair lists and return
 * RegistryHelper.
 */
package dev.tauri.jsgcore.common.registry.helper;

import dev.tauri.jsgcore.common.entity.BiomeOverlayInstance;
import dev.tauri.jsgcore.common.entity.NotebookPageType;
import dev.tauri.jsgcore.common.entity.ScheduledTaskType;
import dev.tauri.jsgcore.common.entity.StateType;
import dev.tauri.jsgcore.common.raycaster.Raycaster;
import dev.tauri.jsgcore.common.symbol.SymbolType;
import dev.tauri.jsgcore.common.symbol.SymbolUsage;
import dev.tauri.jsgcore.common.symbol.pointoforigin.IPointOfOriginType;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.material.Fluid;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.fluids.FluidType;

public interface IRegistryHelper
{
	/**
	 * Receives the IEventBus; the interface itself fixes no order between this call and
	 * toRegister, so that order is up to the implementation.
	 */
	void register(IEventBus bus);

	/**
	 * The wildcard type lets a wrapper of any entry type be passed, including wrappers obtained
	 * from other().
	 */
	void toRegister(DeferredRegisterWrapper<?> dr);

	/**
	 * Returns the concrete RegistryHelper rather than the interface, so guiRegister,
	 * entityRendererRegister and beRenderers can be chained in one expression.
	 */
	RegistryHelper guiRegister(Runnable runnable);

	RegistryHelper entityRendererRegister(Runnable runnable);

	/**
	 * Taking a Supplier means the pair list is built only when get() is called on it, not when
	 * this method is called.
	 */
	RegistryHelper beRenderers(Supplier<List<RegistryHelper.BlockEntityRendererPair<?>>> supplier);

	DeferredRegisterWrapper<FluidType> fluidType();
	DeferredRegisterWrapper<Fluid> fluid();

	DeferredRegisterWrapper<PoiType> poi();

	DeferredRegisterWrapper<VillagerType> villagerType();
	DeferredRegisterWrapper<VillagerProfession> villagerProfession();

	/**
	 * Wildcard element types such as EntityType<?> let one wrapper hold entries with differing
	 * generic parameters.
	 */
	DeferredRegisterWrapper<EntityType<?>> entity();

	DeferredRegisterWrapper<StructureType<?>> structureType();
	DeferredRegisterWrapper<Feature<?>> feature();

	DeferredRegisterWrapper<MenuType<?>> menu();
	DeferredRegisterWrapper<StateType> state();

	DeferredRegisterWrapper<SymbolUsage> symbolUsage();
	DeferredRegisterWrapper<SymbolType<?>> symbolType();

	DeferredRegisterWrapper<SoundEvent> sound();

	DeferredRegisterWrapper<CreativeModeTab> tab();

	DeferredRegisterWrapper<BlockEntityType<?>> be();
	DeferredRegisterWrapper<Block> block();
	DeferredRegisterWrapper<Item> item();

	DeferredRegisterWrapper<ScheduledTaskType> scheduledTask();

	DeferredRegisterWrapper<BiomeOverlayInstance> biomeOverlay();

	DeferredRegisterWrapper<NotebookPageType<?>> notebookPage();

	DeferredRegisterWrapper<IPointOfOriginType> pooType();

	DeferredRegisterWrapper<Raycaster> raycaster();

	DeferredRegisterWrapper<RecipeType<?>> recipeType();
	DeferredRegisterWrapper<RecipeSerializer<?>> recipeSerializer();

	<B> DeferredRegisterWrapper<B> other(Registry<B> registryIn);
}
