/*
 * Appends filled pages to an existing notebook. matches requires exactly one notebook that already
 * has pages, at least one filled page, and nothing else in the grid. assemble copies the
 * notebook's page list and adds each page's custom data in grid order. It returns a single copy of
 * the notebook carrying the combined list.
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
 * A notebook and filled pages: the pages are added after the notebook's own.
 */
public class NotebookMergePageRecipe extends NotebookRecipe {
    public NotebookMergePageRecipe() {
        super("notebook_merge_page", CoreRecipes.NOTEBOOK_MERGE_PAGE_SERIALIZER);
    }

    @Override
    public boolean matches(CraftingInput input, Level level) {
        List<ItemStack> stacks = stacks(input);
        List<ItemStack> notebooks = stacks.stream().filter(stack -> stack.is(CoreItems.NOTEBOOK.get())).toList();
        long pages = stacks.stream().filter(stack -> stack.is(CoreItems.NOTEBOOK_PAGE_FILLED.get())).count();
        // The last test rejects any third kind of item. For example, a notebook plus two filled
        // pages gives 2 pages and 3 stacks, so it matches; adding a stick makes 4 stacks, and it
        // fails.
        return notebooks.size() == 1 && !notebookPages(notebooks.get(0)).isEmpty() && pages > 0 && pages + 1 == stacks.size();
    }

    @Override
    public ItemStack assemble(CraftingInput input, HolderLookup.Provider registries) {
        List<ItemStack> stacks = stacks(input);
        // assemble relies on matches having passed. In that case exactly one notebook is present,
        // and orElseThrow does not fire.
        ItemStack notebook = stacks.stream().filter(stack -> stack.is(CoreItems.NOTEBOOK.get())).findFirst().orElseThrow();
        List<CompoundTag> pages = new ArrayList<>(notebookPages(notebook));
        // The identity comparison skips the single notebook stack, and every remaining stack is a
        // filled page. For example, a notebook with 2 pages plus 1 page yields keys "0" to "2".
        stacks.stream().filter(stack -> stack != notebook).forEach(page -> pages.add(pageContents(page)));
        // withPages keeps the notebook's other custom data and replaces only its "pages" entry.
        return withPages(notebook, pages);
    }
}
