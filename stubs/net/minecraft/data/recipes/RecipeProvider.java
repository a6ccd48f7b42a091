// Host stand-in: writes recipes to data/<ns>/recipe: "type" and the serializer's JSON.
package net.minecraft.data.recipes;

import com.google.gson.*;
import java.util.concurrent.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.data.*;
import net.minecraft.world.item.crafting.*;

public abstract class RecipeProvider implements DataProvider {
    private final PackOutput.PathProvider pathProvider;
    public RecipeProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) { this.pathProvider = output.createPathProvider(PackOutput.Target.DATA_PACK, "recipe"); }
    protected abstract void buildRecipes(RecipeOutput output);

    /**
     * Writes no recipe advancements, unlike the game's provider, which writes them alongside the
     * recipes.
     */
    @Override public void run() {
        buildRecipes((id, recipe) -> {
            JsonObject json = new JsonObject();
            json.addProperty("type", BuiltInRegistries.RECIPE_SERIALIZER.getKey(recipe.getSerializer()).toString());
            toJson(recipe.getSerializer(), recipe).asMap().forEach(json::add);
            DataProvider.saveStable(json, pathProvider.json(id));
        });
    }

    @SuppressWarnings("unchecked")
    private static <T extends Recipe<?>> JsonObject toJson(RecipeSerializer<T> serializer, Recipe<?> recipe) { return serializer.toJson((T) recipe); }
}
