/*
 * Holds a sized base fluid input, an item ingredient and the fluid stack they produce. matches
 * tests only the item in slot 0, and the base fluid amount and result fluid are read through the
 * getters. The result item is empty, so assemble yields an empty stack; the serializer reads and
 * writes the keys base, ingredient and result.
 */
package dev.tauri.jsgcore.common.recipe.cauldron;

import com.google.gson.JsonObject;

import dev.tauri.jsgcore.common.registry.CoreRecipes;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeInput;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.crafting.SizedFluidIngredient;

/**
 * Turns each base fluid amount in the tank, with one item, into the result fluid amount.
 */
public class CauldronMixtureRecipe extends CauldronRecipe {
    /**
     * A sized fluid ingredient, so it carries both the fluid test and the amount taken for each
     * mix.
     */
    private final SizedFluidIngredient baseFluidInput;
    private final Ingredient ingredient;
    private final FluidStack resultFluid;

    public CauldronMixtureRecipe(SizedFluidIngredient baseFluidInput, Ingredient ingredient, FluidStack resultFluid) {
        // Empty item result; the product is resultFluid.
        super(ItemStack.EMPTY);
        this.baseFluidInput = baseFluidInput;
        this.ingredient = ingredient;
        this.resultFluid = resultFluid;
    }

    public SizedFluidIngredient getBaseFluidInput() {
        return baseFluidInput;
    }

    public Ingredient getIngredient() {
        return ingredient;
    }

    public FluidStack getResultFluid() {
        return resultFluid;
    }

    @Override
    public boolean matches(RecipeInput input, Level level) {
        // The tank's fluid is not checked here.
        return ingredient.test(input.getItem(0));
    }

    @Override
    public RecipeSerializer<?> getSerializer() {
        return CoreRecipes.CAULDRON_MIXTURE_SERIALIZER.get();
    }

    @Override
    public RecipeType<?> getType() {
        return CoreRecipes.MIXTURE_RECIPE.get();
    }

    /**
     * {"base": {"ingredient": fluid ingredient, "amount": mB}, "ingredient": ingredient, "result": {"id": fluid, "amount": mB}}
     */
    public static class Serializer implements RecipeSerializer<CauldronMixtureRecipe> {
        @Override
        public CauldronMixtureRecipe fromJson(JsonObject json) {
            // "base" and "result" must be JSON objects, while "ingredient" is passed as any
            // element Ingredient.fromJson takes.
            return new CauldronMixtureRecipe(SizedFluidIngredient.fromJson(json.getAsJsonObject("base")), Ingredient.fromJson(json.get("ingredient")),
                    FluidStack.fromJson(json.getAsJsonObject("result")));
        }

        @Override
        public JsonObject toJson(CauldronMixtureRecipe recipe) {
            // Writes back under the same three keys, so reading the output gives the same values.
            JsonObject json = new JsonObject();
            json.add("base", recipe.baseFluidInput.toJson());
            json.add("ingredient", recipe.ingredient.toJson());
            json.add("result", recipe.resultFluid.toJson());
            return json;
        }
    }
}
