// Host stand-in: reads and writes a recipe's JSON with Gson where the game uses its codecs.
package net.minecraft.world.item.crafting;

import com.google.gson.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public interface RecipeSerializer<T extends Recipe<?>> {
    RecipeSerializer<SmeltingRecipe> SMELTING_RECIPE = BuiltInRegistries.RECIPE_SERIALIZER.register(ResourceLocation.withDefaultNamespace("smelting"), new SmeltingRecipe.Serializer());
    T fromJson(JsonObject json);
    JsonObject toJson(T recipe);
}
