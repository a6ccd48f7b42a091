// Host stand-in: the recipe-book tab of a cooking recipe.
package net.minecraft.world.item.crafting;

public enum CookingBookCategory { MISC }
