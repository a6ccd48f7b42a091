// Host stand-in: a furnace recipe.
package net.minecraft.world.item.crafting;

import com.google.gson.*;
import net.minecraft.core.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public record SmeltingRecipe(CookingBookCategory category, Ingredient ingredient, ItemStack result, float experience, int cookingTime) implements Recipe<RecipeInput> {
    @Override public boolean matches(RecipeInput input, Level level) { return ingredient.test(input.getItem(0)); }
    @Override public ItemStack assemble(RecipeInput input, HolderLookup.Provider registries) { return result.copy(); }
    @Override public RecipeSerializer<?> getSerializer() { return RecipeSerializer.SMELTING_RECIPE; }
    @Override public RecipeType<?> getType() { return RecipeType.SMELTING; }

    public static class Serializer implements RecipeSerializer<SmeltingRecipe> {
        /**
         * This reads no group and throws if category, experience or cookingtime is missing, where
         * the game's codec reads an optional group and defaults category to misc, experience to 0
         * and cooking time to 200.
         */
        @Override public SmeltingRecipe fromJson(JsonObject json) {
            return new SmeltingRecipe(CookingBookCategory.valueOf(json.get("category").getAsString().toUpperCase()),
                    Ingredient.fromJson(json.get("ingredient")), ItemStack.fromJson(json.getAsJsonObject("result")), json.get("experience").getAsFloat(), json.get("cookingtime").getAsInt());
        }

        @Override public JsonObject toJson(SmeltingRecipe recipe) {
            JsonObject json = new JsonObject();
            json.addProperty("category", recipe.category.name().toLowerCase());
            json.add("ingredient", recipe.ingredient.toJson());
            json.add("result", recipe.result.toJson());
            json.addProperty("experience", recipe.experience);
            json.addProperty("cookingtime", recipe.cookingTime);
            return json;
        }
    }
}
