// Host stand-in: the loaded recipes by id.
package net.minecraft.world.item.crafting;

import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.*;

public class RecipeManager {
    private Map<ResourceLocation, RecipeHolder<?>> byName = Map.of();
    public Collection<RecipeHolder<?>> getRecipes() { return byName.values(); }

    public void replaceRecipes(Iterable<RecipeHolder<?>> recipes) {
        Map<ResourceLocation, RecipeHolder<?>> replaced = new LinkedHashMap<>();
        recipes.forEach(holder -> replaced.put(holder.id(), holder));
        byName = replaced;
    }

    @SuppressWarnings("unchecked")
    public <I extends RecipeInput, T extends Recipe<I>> List<RecipeHolder<T>> getAllRecipesFor(RecipeType<T> type) { return byName.values().stream().filter(holder -> holder.value().getType() == type).map(holder -> (RecipeHolder<T>) holder).toList(); }
    /**
     * The game returns empty at once for an empty input; here every recipe is still tested.
     */
    public <I extends RecipeInput, T extends Recipe<I>> Optional<RecipeHolder<T>> getRecipeFor(RecipeType<T> type, I input, Level level) { return getAllRecipesFor(type).stream().filter(holder -> holder.value().matches(input, level)).findFirst(); }
}
