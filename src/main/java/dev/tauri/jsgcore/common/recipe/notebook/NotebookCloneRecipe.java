/*
 * matches accepts exactly one filled page plus one or more empty pages, and nothing else among the
 * stacks from stacks(input). assemble returns copies of the filled page, one per empty page.
 * getRemainingItems puts a single filled page back in its slot.
 */
package dev.tauri.jsgcore.common.recipe.notebook;

import dev.tauri.jsgcore.common.registry.CoreItems;
import dev.tauri.jsgcore.common.registry.CoreRecipes;

import java.util.List;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.level.Level;

/**
 * One filled page and empty pages: every empty page becomes a copy of the filled one, which stays
 * in the grid.
 */
public class NotebookCloneRecipe extends NotebookRecipe {
    public NotebookCloneRecipe() {
        super("notebook_clone", CoreRecipes.NOTEBOOK_CLONE_SERIALIZER);
    }

    @Override
    public boolean matches(CraftingInput input, Level level) {
        List<ItemStack> stacks = stacks(input);
        long filled = stacks.stream().filter(stack -> stack.is(CoreItems.NOTEBOOK_PAGE_FILLED.get())).count();
        long empty = stacks.stream().filter(stack -> stack.is(CoreItems.NOTEBOOK_PAGE_EMPTY.get())).count();
        // Example: one filled and three empty pages give counts 1 and 3 with size 4, so the grid
        // matches; two filled pages, or any other item, fail.
        return filled == 1 && empty > 0 && filled + empty == stacks.size();
    }

    @Override
    public ItemStack assemble(CraftingInput input, HolderLookup.Provider registries) {
        List<ItemStack> stacks = stacks(input);
        ItemStack filled = stacks.stream().filter(stack -> stack.is(CoreItems.NOTEBOOK_PAGE_FILLED.get())).findFirst().orElseThrow();
        // Copies the filled page, with its data, to a count of the other stacks, so 4 stacks give
        // 3; orElseThrow relies on matches having found one.
        return filled.copyWithCount(stacks.size() - 1);
    }

    @Override
    public NonNullList<ItemStack> getRemainingItems(CraftingInput input) {
        NonNullList<ItemStack> remaining = super.getRemainingItems(input);
        for (int i = 0; i < input.size(); i++) {
            if (input.getItem(i).is(CoreItems.NOTEBOOK_PAGE_FILLED.get())) {
                // The filled page's slot keeps one copy of it, so crafting uses up only the empty
                // pages.
                remaining.set(i, input.getItem(i).copyWithCount(1));
            }
        }
        return remaining;
    }
}
