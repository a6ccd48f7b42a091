// Host stand-in: the server data that a reload replaces.
package net.minecraft.server;

import net.minecraft.world.item.crafting.*;

public class ReloadableServerResources {
    private final RecipeManager recipeManager;
    public ReloadableServerResources(RecipeManager recipeManager) { this.recipeManager = recipeManager; }
    public RecipeManager getRecipeManager() { return recipeManager; }
}
