package dev.tauri.jsgcore.common.recipe.cauldron;

import net.minecraft.core.HolderLookup;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeInput;

/**
 * Base of the cauldron recipes. CauldronBE runs them against its tank through their getters; as
 * recipes they assemble into their result item, or nothing for a fluid result.
 */
public abstract class CauldronRecipe implements Recipe<RecipeInput> {
    protected final ItemStack result;

    protected CauldronRecipe(ItemStack result) {
        this.result = result;
    }

    @Override
    public ItemStack assemble(RecipeInput input, HolderLookup.Provider registries) {
        return result.copy();
    }
}
