/*
 * Creates one DeferredRegisterWrapper per registry kind for a given mod id. It keeps them in a
 * list so that register(bus) can bind them all at once. The eight custom registries are static:
 * they are built when the class loads, under jsg_core ids. Every instance's wrappers for those
 * kinds target these shared registries, so helpers for several mods feed the same ones. Client
 * work queued through guiRegister, entityRendererRegister and beRenderers runs in queue order when
 * the client setup event fires.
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
import dev.tauri.jsgcore.mapping.JSGMapping;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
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
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.material.Fluid;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.fluids.FluidType;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.RegistryBuilder;

/**
 * One deferred register per registry kind for one mod id. The custom registries live in the
 * jsg_core namespace and are shared by every mod that registers into them.
 */
public class RegistryHelper implements IRegistryHelper {
	/**
	 * As a static field, each registry is created once and shared by every RegistryHelper
	 * instance. Its key is jsg_core:<name>, for example jsg_core:state.
	 */
	public static final Registry<StateType> STATE_REGISTRY = createRegistry("state");
	public static final Registry<SymbolUsage> SYMBOL_USAGE_REGISTRY = createRegistry("symbol_usage");
	public static final Registry<SymbolType<?>> SYMBOL_TYPE_REGISTRY = createRegistry("symbol_type");
	public static final Registry<ScheduledTaskType> SCHEDULED_TASK_REGISTRY = createRegistry("scheduled_task");
	public static final Registry<BiomeOverlayInstance> BIOME_OVERLAY_REGISTRY = createRegistry("biome_overlay");
	public static final Registry<NotebookPageType<?>> NOTEBOOK_PAGE_REGISTRY = createRegistry("notebook_page");
	public static final Registry<IPointOfOriginType> POO_TYPE_REGISTRY = createRegistry("poo_type");
	public static final Registry<Raycaster> RAYCASTER_REGISTRY = createRegistry("raycaster");

	/**
	 * Namespace given to every deferred register this instance creates.
	 */
	private final String modId;
	/**
	 * Filled by create(), and by toRegister for registers made elsewhere. register(bus) binds them
	 * in this order.
	 */
	private final List<DeferredRegisterWrapper<?>> registers = new ArrayList<>();
	/**
	 * Runnables run, in insertion order, when the client setup event fires.
	 */
	private final List<Runnable> clientSetup = new ArrayList<>();

	private final DeferredRegisterWrapper<FluidType> fluidType;
	private final DeferredRegisterWrapper<Fluid> fluid;
	private final DeferredRegisterWrapper<PoiType> poi;
	private final DeferredRegisterWrapper<VillagerType> villagerType;
	private final DeferredRegisterWrapper<VillagerProfession> villagerProfession;
	private final DeferredRegisterWrapper<EntityType<?>> entity;
	private final DeferredRegisterWrapper<StructureType<?>> structureType;
	private final DeferredRegisterWrapper<Feature<?>> feature;
	private final DeferredRegisterWrapper<MenuType<?>> menu;
	private final DeferredRegisterWrapper<StateType> state;
	private final DeferredRegisterWrapper<SymbolUsage> symbolUsage;
	private final DeferredRegisterWrapper<SymbolType<?>> symbolType;
	private final DeferredRegisterWrapper<SoundEvent> sound;
	private final DeferredRegisterWrapper<CreativeModeTab> tab;
	private final DeferredRegisterWrapper<BlockEntityType<?>> be;
	private final DeferredRegisterWrapper<Block> block;
	private final DeferredRegisterWrapper<Item> item;
	private final DeferredRegisterWrapper<ScheduledTaskType> scheduledTask;
	private final DeferredRegisterWrapper<BiomeOverlayInstance> biomeOverlay;
	private final DeferredRegisterWrapper<NotebookPageType<?>> notebookPage;
	private final DeferredRegisterWrapper<IPointOfOriginType> pooType;
	private final DeferredRegisterWrapper<Raycaster> raycaster;
	private final DeferredRegisterWrapper<RecipeType<?>> recipeType;
	private final DeferredRegisterWrapper<RecipeSerializer<?>> recipeSerializer;

	public RegistryHelper(String modId) {
		this.modId = modId;
		// Each create() call appends its wrapper to registers, so the order of these calls is the
		// order in which register(bus) binds them.
		fluidType = create(NeoForgeRegistries.Keys.FLUID_TYPES);
		fluid = create(Registries.FLUID);
		poi = create(Registries.POINT_OF_INTEREST_TYPE);
		villagerType = create(Registries.VILLAGER_TYPE);
		villagerProfession = create(Registries.VILLAGER_PROFESSION);
		entity = create(Registries.ENTITY_TYPE);
		structureType = create(Registries.STRUCTURE_TYPE);
		feature = create(Registries.FEATURE);
		menu = create(Registries.MENU);
		state = create(STATE_REGISTRY.key());
		symbolUsage = create(SYMBOL_USAGE_REGISTRY.key());
		symbolType = create(SYMBOL_TYPE_REGISTRY.key());
		sound = create(Registries.SOUND_EVENT);
		tab = create(Registries.CREATIVE_MODE_TAB);
		be = create(Registries.BLOCK_ENTITY_TYPE);
		block = create(Registries.BLOCK);
		item = create(Registries.ITEM);
		scheduledTask = create(SCHEDULED_TASK_REGISTRY.key());
		biomeOverlay = create(BIOME_OVERLAY_REGISTRY.key());
		notebookPage = create(NOTEBOOK_PAGE_REGISTRY.key());
		pooType = create(POO_TYPE_REGISTRY.key());
		raycaster = create(RAYCASTER_REGISTRY.key());
		recipeType = create(Registries.RECIPE_TYPE);
		recipeSerializer = create(Registries.RECIPE_SERIALIZER);
	}

	/**
	 * The key always uses the jsg_core namespace, whatever mod id an instance carries.
	 */
	private static <T> Registry<T> createRegistry(String name) {
		return new RegistryBuilder<>(ResourceKey.<T>createRegistryKey(JSGMapping.rl("jsg_core", name))).create();
	}

	/**
	 * Every wrapper made here is added to registers, so register(bus) binds it. A wrapper built
	 * elsewhere must be passed to toRegister to be bound.
	 */
	private <T> DeferredRegisterWrapper<T> create(ResourceKey<? extends Registry<T>> registryKey) {
		DeferredRegisterWrapper<T> wrapper = new DeferredRegisterWrapper<>(DeferredRegister.create(registryKey, modId));
		toRegister(wrapper);
		return wrapper;
	}

	@Override
	public void register(IEventBus bus) {
		// Binds every wrapper added so far; a wrapper added after this call is not bound by it.
		registers.forEach(register -> register.register(bus));
		// The list is read only when the event fires, so runnables queued after this call but
		// before client setup still run.
		bus.addListener(FMLClientSetupEvent.class, event -> clientSetup.forEach(Runnable::run));
	}

	@Override
	public void toRegister(DeferredRegisterWrapper<?> dr) {
		registers.add(dr);
	}

	@Override
	public RegistryHelper guiRegister(Runnable runnable) {
		// Appends to the same queue as entityRendererRegister and beRenderers, so the calling
		// order across all three sets the execution order.
		clientSetup.add(runnable);
		return this;
	}

	@Override
	public RegistryHelper entityRendererRegister(Runnable runnable) {
		clientSetup.add(runnable);
		return this;
	}

	@Override
	public RegistryHelper beRenderers(Supplier<List<BlockEntityRendererPair<?>>> supplier) {
		// The supplier is called only at client setup, so the renderer list and its block entity
		// types need not exist when beRenderers is called.
		clientSetup.add(() -> supplier.get().forEach(BlockEntityRendererPair::register));
		return this;
	}

	@Override
	public DeferredRegisterWrapper<FluidType> fluidType() {
		return fluidType;
	}

	@Override
	public DeferredRegisterWrapper<Fluid> fluid() {
		return fluid;
	}

	@Override
	public DeferredRegisterWrapper<PoiType> poi() {
		return poi;
	}

	@Override
	public DeferredRegisterWrapper<VillagerType> villagerType() {
		return villagerType;
	}

	@Override
	public DeferredRegisterWrapper<VillagerProfession> villagerProfession() {
		return villagerProfession;
	}

	@Override
	public DeferredRegisterWrapper<EntityType<?>> entity() {
		return entity;
	}

	@Override
	public DeferredRegisterWrapper<StructureType<?>> structureType() {
		return structureType;
	}

	@Override
	public DeferredRegisterWrapper<Feature<?>> feature() {
		return feature;
	}

	@Override
	public DeferredRegisterWrapper<MenuType<?>> menu() {
		return menu;
	}

	@Override
	public DeferredRegisterWrapper<StateType> state() {
		return state;
	}

	@Override
	public DeferredRegisterWrapper<SymbolUsage> symbolUsage() {
		return symbolUsage;
	}

	@Override
	public DeferredRegisterWrapper<SymbolType<?>> symbolType() {
		return symbolType;
	}

	@Override
	public DeferredRegisterWrapper<SoundEvent> sound() {
		return sound;
	}

	@Override
	public DeferredRegisterWrapper<CreativeModeTab> tab() {
		return tab;
	}

	@Override
	public DeferredRegisterWrapper<BlockEntityType<?>> be() {
		return be;
	}

	@Override
	public DeferredRegisterWrapper<Block> block() {
		return block;
	}

	@Override
	public DeferredRegisterWrapper<Item> item() {
		return item;
	}

	@Override
	public DeferredRegisterWrapper<ScheduledTaskType> scheduledTask() {
		return scheduledTask;
	}

	@Override
	public DeferredRegisterWrapper<BiomeOverlayInstance> biomeOverlay() {
		return biomeOverlay;
	}

	@Override
	public DeferredRegisterWrapper<NotebookPageType<?>> notebookPage() {
		return notebookPage;
	}

	@Override
	public DeferredRegisterWrapper<IPointOfOriginType> pooType() {
		return pooType;
	}

	@Override
	public DeferredRegisterWrapper<Raycaster> raycaster() {
		return raycaster;
	}

	@Override
	public DeferredRegisterWrapper<RecipeType<?>> recipeType() {
		return recipeType;
	}

	@Override
	public DeferredRegisterWrapper<RecipeSerializer<?>> recipeSerializer() {
		return recipeSerializer;
	}

	@Override
	public <B> DeferredRegisterWrapper<B> other(Registry<B> registryIn) {
		return create(registryIn.key());
	}

	/**
	 * A block entity type with the renderer the client draws it with.
	 */
	public record BlockEntityRendererPair<T extends BlockEntity>(Supplier<BlockEntityType<T>> type, BlockEntityRendererProvider<T> renderer) {
		/**
		 * Although private, this method is reachable from the enclosing class, where beRenderers
		 * refers to it.
		 */
		private void register() {
			// type.get() is resolved at client setup, when the block entity type is already
			// registered.
			BlockEntityRenderers.register(type.get(), renderer);
		}
	}
}
