/*
 * Static event hooks for the jsg_core mod that share no state. A crouching right-click on a
 * CauldronBlock is cancelled on the server and handed to the cauldron's casting logic. A crouching
 * item use aimed at such a cauldron is also cancelled. After each resource reload, four notebook
 * recipes are appended to the recipe manager.
 */
package dev.tauri.jsgcore.common.listener;

import dev.tauri.jsgcore.JSGCore;
import dev.tauri.jsgcore.common.block.CauldronBlock;
import dev.tauri.jsgcore.common.blockentity.CauldronBE;
import dev.tauri.jsgcore.common.recipe.notebook.NotebookCloneRecipe;
import dev.tauri.jsgcore.common.recipe.notebook.NotebookCreationRecipe;
import dev.tauri.jsgcore.common.recipe.notebook.NotebookMergePageRecipe;
import dev.tauri.jsgcore.common.recipe.notebook.NotebookMergeRecipe;

import java.util.ArrayList;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Unit;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.AddReloadListenerEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

@EventBusSubscriber(modid = "jsg_core")
public class CoreForgeEventHandler {

	@SubscribeEvent
	public static void onCauldronShiftClick(PlayerInteractEvent.RightClickBlock event) {
		Level world = event.getLevel();
		BlockPos pos = event.getPos();

		// The client leaves the event uncanceled; only the server cancels it and starts casting.
		if (world.isClientSide) {
			return;
		}

		// Both conditions must hold; an ordinary click, or a crouching click on any other block,
		// falls through to normal interaction.
		if (world.getBlockState(pos).getBlock() instanceof CauldronBlock && event.getEntity().isCrouching()) {
			// The click is consumed with SUCCESS even when no cauldron block entity is found at
			// the position below.
			event.setCancellationResult(InteractionResult.SUCCESS);
			event.setCanceled(true);

			/* Get the cauldron block entity */
			if (world.getBlockEntity(pos) instanceof CauldronBE cauldron) {
				Player player = event.getEntity();
				ItemStack heldItem = player.getItemInHand(event.getHand());
				// The hand is passed along so casting can tell which slot the held stack came
				// from.
				cauldron.tryCasting(player, heldItem, event.getHand());
			}
		}
	}

	@SubscribeEvent
	public static void onBucketUsePrevent(PlayerInteractEvent.RightClickItem event) {
		Player player = event.getEntity();
		// This handler has no client check, so it runs on both sides and blocks any held item, not
		// only a bucket.
		if (player.isCrouching()) {
			Level level = event.getLevel();
			// Ray-casts up to 5 blocks with partial tick 0 and fluids ignored, so a liquid surface
			// in the way does not stop the ray short of the cauldron.
			HitResult hitResult = player.pick(5.0D, 0.0F, false);
			if (hitResult.getType() == HitResult.Type.BLOCK) {
				// The BLOCK type check above is what makes this cast valid.
				BlockPos blockPos = ((BlockHitResult) hitResult).getBlockPos();
				if (level.getBlockState(blockPos).getBlock() instanceof CauldronBlock) {
					event.setCancellationResult(InteractionResult.SUCCESS);
					event.setCanceled(true);
				}
			}
		}
	}

	@SuppressWarnings("deprecation")
	@SubscribeEvent
	public static void onServerResourceReload(AddReloadListenerEvent event) {
		event.addListener((pPreparationBarrier, pResourceManager, pPreparationsProfiler, pReloadProfiler, pBackgroundExecutor, pGameExecutor) -> {
			// Waiting on the barrier moves the work into the apply phase, after every listener has
			// finished preparing; the game executor runs it on the server thread.
			return pPreparationBarrier.wait(Unit.INSTANCE).thenRunAsync(() -> {
				RecipeManager recipeManager = event.getServerResources().getRecipeManager();
				// Copies the manager's recipes into a mutable list so the four notebook recipes
				// can be appended before the whole set is replaced.
				ArrayList<RecipeHolder<?>> recipes = new ArrayList<>(recipeManager.getRecipes());
				/* Add custom recipes */
				recipes.add(new NotebookCloneRecipe().getHolder());
				// New recipe objects are built on every reload and added to whatever the manager
				// currently holds.
				recipes.add(new NotebookCreationRecipe().getHolder());
				recipes.add(new NotebookMergePageRecipe().getHolder());
				recipes.add(new NotebookMergeRecipe().getHolder());
				/* Update recipe manager */
				recipeManager.replaceRecipes(recipes);
				// Runs on the game executor, after replaceRecipes has returned.
				JSGCore.logger.info("Recipes successfully reloaded!");
			}, pGameExecutor);
		});
	}
}
