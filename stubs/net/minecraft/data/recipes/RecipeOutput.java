// Host stand-in: takes a provider's recipes.
package net.minecraft.data.recipes;

import net.minecraft.resources.*;
import net.minecraft.world.item.crafting.*;

@FunctionalInterface
public interface RecipeOutput {
    void accept(ResourceLocation id, Recipe<?> recipe);
}
