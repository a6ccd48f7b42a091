// Host stand-in: a fluid ingredient with an amount; the test matches the fluid only, callers compare amounts.
package net.neoforged.neoforge.fluids.crafting;

import com.google.gson.*;
import net.neoforged.neoforge.fluids.*;

public record SizedFluidIngredient(FluidIngredient ingredient, int amount) {
    public boolean test(FluidStack stack) { return ingredient.test(stack); }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.add("ingredient", ingredient.toJson());
        json.addProperty("amount", amount);
        return json;
    }

    public static SizedFluidIngredient fromJson(JsonObject json) { return new SizedFluidIngredient(FluidIngredient.fromJson(json.get("ingredient")), json.get("amount").getAsInt()); }
}
