/*
 * Holds one item ingredient, the fluid stack it melts into and two heat requirements. matches
 * checks only the item, and matchesHeat checks only the heat state. There is no item result, so
 * assemble yields an empty stack.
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

/**
 * Melts one item into its fluid, in a cauldron with at least the heat the recipe needs.
 */
public class CauldronMeltingRecipe extends CauldronRecipe {
    private final Ingredient ingredient;
    private final FluidStack resultFluid;
    private final boolean needsHeat;
    private final boolean needsOverheat;

    public CauldronMeltingRecipe(Ingredient ingredient, FluidStack resultFluid, boolean needsHeat, boolean needsOverheat) {
        // An empty result stack, since the product is the fluid held in resultFluid.
        super(ItemStack.EMPTY);
        this.ingredient = ingredient;
        this.resultFluid = resultFluid;
        this.needsHeat = needsHeat;
        this.needsOverheat = needsOverheat;
    }

    public Ingredient getIngredient() {
        return ingredient;
    }

    public FluidStack getResultFluid() {
        return resultFluid;
    }

    public boolean matchesHeat(boolean heated, boolean overheated) {
        // Each flag is a minimum: a needed state must be present, and an unneeded one is ignored.
        // Example: with needsHeat true and needsOverheat false, (true, false) gives true and
        // (false, true) gives false.
        return (heated || !needsHeat) && (overheated || !needsOverheat);
    }

    @Override
    public boolean matches(RecipeInput input, Level level) {
        // Only the item in slot 0 is tested.
        return ingredient.test(input.getItem(0));
    }

    @Override
    public RecipeSerializer<?> getSerializer() {
        return CoreRecipes.CAULDRON_MELTING_SERIALIZER.get();
    }

    @Override
    public RecipeType<?> getType() {
        return CoreRecipes.MELTING_RECIPE.get();
    }

    /**
     * {"ingredient": ingredient, "result": {"id": fluid, "amount": mB}, "heated": bool, "overheated": bool}
     */
    public static class Serializer implements RecipeSerializer<CauldronMeltingRecipe> {
        @Override
        public CauldronMeltingRecipe fromJson(JsonObject json) {
            // "heated" and "overheated" map to needsHeat and needsOverheat.
            return new CauldronMeltingRecipe(Ingredient.fromJson(json.get("ingredient")), FluidStack.fromJson(json.getAsJsonObject("result")),
                    json.get("heated").getAsBoolean(), json.get("overheated").getAsBoolean());
        }

        @Override
        public JsonObject toJson(CauldronMeltingRecipe recipe) {
            JsonObject json = new JsonObject();
            json.add("ingredient", recipe.ingredient.toJson());
            json.add("result", recipe.resultFluid.toJson());
            json.addProperty("heated", recipe.needsHeat);
            // Writes the flags back under the same keys fromJson reads.
            json.addProperty("overheated", recipe.needsOverheat);
            return json;
        }
    }
}
