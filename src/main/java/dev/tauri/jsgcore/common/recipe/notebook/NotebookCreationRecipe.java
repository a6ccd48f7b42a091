/*
 * Accepts a grid that holds only filled notebook pages, at least two of them, and builds a new
 * notebook from them. Each page's custom data is copied and becomes one entry of the notebook's
 * page list. The entries follow the order in which stacks() returns the non-empty slots.
 */
package dev.tauri.jsgcore.common.recipe.notebook;

import dev.tauri.jsgcore.common.registry.CoreItems;
import dev.tauri.jsgcore.common.registry.CoreRecipes;

import java.util.List;

import net.minecraft.core.HolderLookup;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.level.Level;

/**
 * Two or more filled pages bind into a notebook holding their contents in grid order.
 */
public class NotebookCreationRecipe extends NotebookRecipe {
    public NotebookCreationRecipe() {
        super("notebook_creation", CoreRecipes.NOTEBOOK_CREATION_SERIALIZER);
    }

    @Override
    public boolean matches(CraftingInput input, Level level) {
        List<ItemStack> stacks = stacks(input);
        // The size check rejects a lone page. allMatch rejects any other item, such as an empty
        // page or a notebook.
        return stacks.size() > 1 && stacks.stream().allMatch(stack -> stack.is(CoreItems.NOTEBOOK_PAGE_FILLED.get()));
    }

    @Override
    public ItemStack assemble(CraftingInput input, HolderLookup.Provider registries) {
        // withPages starts from a fresh notebook stack. For example, pages A, B and C in the grid
        // give a "pages" tag with keys "0", "1" and "2", holding copies of A's, B's and C's data.
        return withPages(new ItemStack(CoreItems.NOTEBOOK.get()), stacks(input).stream().map(NotebookRecipe::pageContents).toList());
    }
}
