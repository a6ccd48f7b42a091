/*
 * Registers the four cauldron recipe kinds (melting, mixture, bathing and casting) with the shared
 * registry helper, once as recipe types and once as recipe serializers. Each kind uses the same
 * path name for both, so its type and serializer pair up under one id. All registration happens in
 * static field initializers, which run when the class is first initialized. The four notebook
 * crafting recipes register their serializers here too.
 */
package dev.tauri.jsgcore.common.registry;

import dev.tauri.jsgcore.JSGCore;
import dev.tauri.jsgcore.common.recipe.cauldron.CauldronBathingRecipe;
import dev.tauri.jsgcore.common.recipe.cauldron.CauldronCastingRecipe;
import dev.tauri.jsgcore.common.recipe.cauldron.CauldronMeltingRecipe;
import dev.tauri.jsgcore.common.recipe.cauldron.CauldronMixtureRecipe;
import dev.tauri.jsgcore.common.recipe.notebook.NotebookCloneRecipe;
import dev.tauri.jsgcore.common.recipe.notebook.NotebookCreationRecipe;
import dev.tauri.jsgcore.common.recipe.notebook.NotebookMergePageRecipe;
import dev.tauri.jsgcore.common.recipe.notebook.NotebookMergeRecipe;
import dev.tauri.jsgcore.common.recipe.notebook.NotebookRecipe;
import dev.tauri.jsgcore.common.registry.helper.RegistryObjectWrapper;
import dev.tauri.jsgcore.mapping.JSGMapping;

import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;

@SuppressWarnings("unchecked")
public class CoreRecipes {
	
	/*
	 * Recipe Types
	 */
	public static final RegistryObjectWrapper<RecipeType<CauldronMeltingRecipe>> MELTING_RECIPE = JSGCore.REGISTRY_HELPER.recipeType()
			.register("cauldron_melting", () -> RecipeType.simple(JSGMapping.rl("jsg_core", "cauldron_melting")));
	
	/**
	 * Each type's id is built with the "jsg_core" namespace and the same path string that is
	 * passed to register, so when renaming a kind, keep both strings identical.
	 */
	public static final RegistryObjectWrapper<RecipeType<CauldronMixtureRecipe>> MIXTURE_RECIPE = JSGCore.REGISTRY_HELPER.recipeType()
			.register("cauldron_mixture", () -> RecipeType.simple(JSGMapping.rl("jsg_core", "cauldron_mixture")));
	
	public static final RegistryObjectWrapper<RecipeType<CauldronBathingRecipe>> BATHING_RECIPE = JSGCore.REGISTRY_HELPER.recipeType()
			.register("cauldron_bathing", () -> RecipeType.simple(JSGMapping.rl("jsg_core", "cauldron_bathing")));
	
	public static final RegistryObjectWrapper<RecipeType<CauldronCastingRecipe>> CASTING_RECIPE = JSGCore.REGISTRY_HELPER.recipeType()
			.register("cauldron_casting", () -> RecipeType.simple(JSGMapping.rl("jsg_core", "cauldron_casting")));
	
	/*
	 * Recipe Serializers
	 */
	
	public static final RegistryObjectWrapper<RecipeSerializer<CauldronMeltingRecipe>> CAULDRON_MELTING_SERIALIZER = JSGCore.REGISTRY_HELPER.recipeSerializer()
			.register("cauldron_melting", CauldronMeltingRecipe.Serializer::new);
	
	/**
	 * Serializers are passed as constructor references, so the helper gets a factory rather than a
	 * ready instance.
	 */
	public static final RegistryObjectWrapper<RecipeSerializer<CauldronMixtureRecipe>> CAULDRON_MIXTURE_SERIALIZER = JSGCore.REGISTRY_HELPER.recipeSerializer()
			.register("cauldron_mixture", CauldronMixtureRecipe.Serializer::new);
	
	public static final RegistryObjectWrapper<RecipeSerializer<CauldronBathingRecipe>> CAULDRON_BATHING_SERIALIZER = JSGCore.REGISTRY_HELPER.recipeSerializer()
			.register("cauldron_bathing", CauldronBathingRecipe.Serializer::new);
	
	public static final RegistryObjectWrapper<RecipeSerializer<CauldronCastingRecipe>> CAULDRON_CASTING_SERIALIZER = JSGCore.REGISTRY_HELPER.recipeSerializer()
			.register("cauldron_casting", CauldronCastingRecipe.Serializer::new);
	
	public static final RegistryObjectWrapper<RecipeSerializer<NotebookCloneRecipe>> NOTEBOOK_CLONE_SERIALIZER = JSGCore.REGISTRY_HELPER.recipeSerializer()
			.register("notebook_clone", () -> new NotebookRecipe.Serializer<>(NotebookCloneRecipe::new));
	
	public static final RegistryObjectWrapper<RecipeSerializer<NotebookCreationRecipe>> NOTEBOOK_CREATION_SERIALIZER = JSGCore.REGISTRY_HELPER.recipeSerializer()
			.register("notebook_creation", () -> new NotebookRecipe.Serializer<>(NotebookCreationRecipe::new));
	
	public static final RegistryObjectWrapper<RecipeSerializer<NotebookMergePageRecipe>> NOTEBOOK_MERGE_PAGE_SERIALIZER = JSGCore.REGISTRY_HELPER.recipeSerializer()
			.register("notebook_merge_page", () -> new NotebookRecipe.Serializer<>(NotebookMergePageRecipe::new));
	
	public static final RegistryObjectWrapper<RecipeSerializer<NotebookMergeRecipe>> NOTEBOOK_MERGE_SERIALIZER = JSGCore.REGISTRY_HELPER.recipeSerializer()
			.register("notebook_merge", () -> new NotebookRecipe.Serializer<>(NotebookMergeRecipe::new));
	
	/**
	 * This method is empty, but calling it forces class initialization, which runs every
	 * registration above. Without a call, nothing is registered until other code first reads one
	 * of these fields.
	 */
	public static void init() {
		
	}
}
