/*
 * Holds a sized fluid input, the result stack and a Cooling pair of an optional item and an
 * optional fluid ingredient. matches tests only the item cooling against slot 0, and callers reach
 * the fluid input and fluid cooling through the getters. The serializer writes each cooling key
 * only when that cooling is present.
 */
package dev.tauri.jsgcore.common.recipe.cauldron;

import com.google.gson.JsonObject;

import dev.tauri.jsgcore.common.registry.CoreRecipes;

import java.util.Optional;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeInput;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.fluids.crafting.FluidIngredient;
import net.neoforged.neoforge.fluids.crafting.SizedFluidIngredient;

/**
 * Casts an amount of the tank's fluid into an item, cooled by an item or by a held container
 * of a cooling fluid.
 */
public class CauldronCastingRecipe extends CauldronRecipe {
    private final SizedFluidIngredient inputFluid;
    /**
     * Either cooling may be absent; the record allows both, one or neither.
     */
    private final Cooling cooling;

    public CauldronCastingRecipe(SizedFluidIngredient inputFluid, ItemStack result, Cooling cooling) {
        super(result);
        this.inputFluid = inputFluid;
        this.cooling = cooling;
    }

    public SizedFluidIngredient getInputFluid() {
        return inputFluid;
    }

    public ItemStack getResultItemStack() {
        // Returns the stored stack itself; assemble returns a copy.
        return result;
    }

    public Cooling getCooling() {
        return cooling;
    }

    @Override
    public boolean matches(RecipeInput input, Level level) {
        // True only when item cooling exists and accepts the slot 0 stack; with no item cooling
        // the result is false whatever the slot holds.
        return cooling.itemCooling().filter(item -> item.test(input.getItem(0))).isPresent();
    }

    @Override
    public RecipeSerializer<?> getSerializer() {
        return CoreRecipes.CAULDRON_CASTING_SERIALIZER.get();
    }

    @Override
    public RecipeType<?> getType() {
        return CoreRecipes.CASTING_RECIPE.get();
    }

    /**
     * The Optional fields keep an absent JSON key distinct from a present one through a save and
     * load.
     */
    public record Cooling(Optional<Ingredient> itemCooling, Optional<FluidIngredient> fluidCooling) {
    }

    /**
     * {"fluid": {"ingredient": fluid ingredient, "amount": mB}, "result": {"id": item, "count": n},
     * "item_cooling": ingredient (optional), "fluid_cooling": fluid ingredient (optional)}
     */
    public static class Serializer implements RecipeSerializer<CauldronCastingRecipe> {
        @Override
        public CauldronCastingRecipe fromJson(JsonObject json) {
            // A missing "item_cooling" or "fluid_cooling" key gives an empty Optional instead of
            // an error.
            Cooling cooling = new Cooling(Optional.ofNullable(json.get("item_cooling")).map(Ingredient::fromJson),
                    Optional.ofNullable(json.get("fluid_cooling")).map(FluidIngredient::fromJson));
            return new CauldronCastingRecipe(SizedFluidIngredient.fromJson(json.getAsJsonObject("fluid")), ItemStack.fromJson(json.getAsJsonObject("result")), cooling);
        }

        @Override
        public JsonObject toJson(CauldronCastingRecipe recipe) {
            JsonObject json = new JsonObject();
            json.add("fluid", recipe.inputFluid.toJson());
            json.add("result", recipe.result.toJson());
            // An absent cooling writes no key, matching how fromJson treats a missing key.
            recipe.cooling.itemCooling().ifPresent(item -> json.add("item_cooling", item.toJson()));
            recipe.cooling.fluidCooling().ifPresent(fluid -> json.add("fluid_cooling", fluid.toJson()));
            return json;
        }
    }
}
