// Host stand-in: where a recipe provider hands its recipes.
package net.minecraft.data.recipes;

import net.minecraft.resources.*;
import net.minecraft.world.item.crafting.*;

@FunctionalInterface
public interface RecipeOutput {
    void accept(ResourceLocation id, Recipe<?> recipe);
}
