/*
 * Holds one bathing recipe: a sized item ingredient, a sized fluid ingredient, the result stack
 * and a chance from 0 to 1. Matching tests only the item; the fluid, output count and chance are
 * read through the getters. The nested serializer reads and writes the same four JSON keys.
 */
package dev.tauri.jsgcore.common.recipe.cauldron;

import com.google.gson.JsonObject;

import dev.tauri.jsgcore.common.registry.CoreRecipes;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeInput;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.crafting.SizedIngredient;
import net.neoforged.neoforge.fluids.crafting.SizedFluidIngredient;

/**
 * Dips items into the tank's fluid and gives the result, draining the fluid unless the
 * fluidless chance (0..1) spares it.
 */
public class CauldronBathingRecipe extends CauldronRecipe {
    private final SizedIngredient ingredient;
    private final SizedFluidIngredient bathingFluid;
    private final float fluidlessChance;

    public CauldronBathingRecipe(SizedIngredient ingredient, SizedFluidIngredient bathingFluid, ItemStack result, float fluidlessChance) {
        super(result);
        this.ingredient = ingredient;
        this.bathingFluid = bathingFluid;
        this.fluidlessChance = fluidlessChance;
    }

    public SizedIngredient getIngredient() {
        return ingredient;
    }

    public SizedFluidIngredient getBathingFluid() {
        return bathingFluid;
    }

    public ItemStack getResultItemStack() {
        // Returns the stored stack itself, not a copy; assemble is the path that copies.
        return result;
    }

    public int getOutputCount() {
        return result.getCount();
    }

    public float getFluidlessChance() {
        return fluidlessChance;
    }

    @Override
    public boolean matches(RecipeInput input, Level level) {
        // Only slot 0 is tested, against the sized ingredient; the tank's contents play no part
        // here.
        return ingredient.test(input.getItem(0));
    }

    @Override
    public RecipeSerializer<?> getSerializer() {
        // Serializer and type come from registry suppliers and are looked up on each call.
        return CoreRecipes.CAULDRON_BATHING_SERIALIZER.get();
    }

    @Override
    public RecipeType<?> getType() {
        return CoreRecipes.BATHING_RECIPE.get();
    }

    /**
     * {"ingredient": {"ingredient": ingredient, "count": n}, "fluid": {"ingredient": fluid ingredient, "amount": mB},
     * "result": {"id": item, "count": n}, "fluidless_chance": 0..1}
     */
    public static class Serializer implements RecipeSerializer<CauldronBathingRecipe> {
        @Override
        public CauldronBathingRecipe fromJson(JsonObject json) {
            // All four keys are read: "ingredient", "fluid" and "result" must be objects, and
            // "fluidless_chance" a number.
            return new CauldronBathingRecipe(SizedIngredient.fromJson(json.getAsJsonObject("ingredient")), SizedFluidIngredient.fromJson(json.getAsJsonObject("fluid")),
                    ItemStack.fromJson(json.getAsJsonObject("result")), json.get("fluidless_chance").getAsFloat());
        }

        @Override
        public JsonObject toJson(CauldronBathingRecipe recipe) {
            // Writes the same keys fromJson reads, so a recipe written and read back keeps its
            // values.
            JsonObject json = new JsonObject();
            json.add("ingredient", recipe.ingredient.toJson());
            json.add("fluid", recipe.bathingFluid.toJson());
            json.add("result", recipe.result.toJson());
            json.addProperty("fluidless_chance", recipe.fluidlessChance);
            return json;
        }
    }
}
