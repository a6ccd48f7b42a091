/*
 * Merges exactly two notebooks, both already holding pages, into one. The result is a copy of the
 * first stack in grid order, keeping that stack's other custom data. It holds the first notebook's
 * pages followed by the second one's.
 */
package dev.tauri.jsgcore.common.recipe.notebook;

import dev.tauri.jsgcore.common.registry.CoreItems;
import dev.tauri.jsgcore.common.registry.CoreRecipes;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.level.Level;

/**
 * Two notebooks merge into one holding the first one's pages, then the second one's.
 */
public class NotebookMergeRecipe extends NotebookRecipe {
    public NotebookMergeRecipe() {
        super("notebook_merge", CoreRecipes.NOTEBOOK_MERGE_SERIALIZER);
    }

    @Override
    public boolean matches(CraftingInput input, Level level) {
        List<ItemStack> stacks = stacks(input);
        // Every stack must be a notebook with at least one page, so an empty notebook is never
        // merged.
        return stacks.size() == 2 && stacks.stream().allMatch(stack -> stack.is(CoreItems.NOTEBOOK.get()) && !notebookPages(stack).isEmpty());
    }

    @Override
    public ItemStack assemble(CraftingInput input, HolderLookup.Provider registries) {
        List<ItemStack> stacks = stacks(input);
        List<CompoundTag> pages = new ArrayList<>(notebookPages(stacks.get(0)));
        pages.addAll(notebookPages(stacks.get(1)));
        // The first stack supplies everything but the pages. For example, notebooks of 3 and 2
        // pages give 5 pages under keys "0" to "4".
        return withPages(stacks.get(0), pages);
    }
}
