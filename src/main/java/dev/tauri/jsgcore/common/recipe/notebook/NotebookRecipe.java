package dev.tauri.jsgcore.common.recipe.notebook;

import com.google.gson.JsonObject;

import dev.tauri.jsgcore.mapping.JSGMapping;

import java.util.List;
import java.util.function.Supplier;
import java.util.stream.IntStream;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeSerializer;

/**
 * Base of the notebook crafting recipes, which the server adds on every data reload. A filled page
 * holds its contents in its custom data, as an addon writes them; a notebook holds its pages'
 * contents, in order, under "pages" in its custom data.
 */
public abstract class NotebookRecipe implements CraftingRecipe {
    private final ResourceLocation id;
    private final Supplier<? extends RecipeSerializer<?>> serializer;

    protected NotebookRecipe(String name, Supplier<? extends RecipeSerializer<?>> serializer) {
        this.id = JSGMapping.rl("jsg_core", name);
        this.serializer = serializer;
    }

    public RecipeHolder<CraftingRecipe> getHolder() {
        return new RecipeHolder<>(id, this);
    }

    @Override
    public RecipeSerializer<?> getSerializer() {
        return serializer.get();
    }

    /**
     * The grid's items, empty slots left out.
     */
    protected static List<ItemStack> stacks(CraftingInput input) {
        return input.items().stream().filter(stack -> !stack.isEmpty()).toList();
    }

    protected static CompoundTag pageContents(ItemStack page) {
        return page.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
    }

    protected static List<CompoundTag> notebookPages(ItemStack notebook) {
        CompoundTag pages = pageContents(notebook).getCompound("pages");
        // Read by index: the game's compound tag keeps its keys in no order.
        return IntStream.range(0, pages.getAllKeys().size()).mapToObj(i -> pages.getCompound(Integer.toString(i))).toList();
    }

    /**
     * One of the given notebook with the given pages in place of its own.
     */
    protected static ItemStack withPages(ItemStack notebook, List<CompoundTag> pages) {
        CompoundTag list = new CompoundTag();
        for (int i = 0; i < pages.size(); i++) {
            list.put(Integer.toString(i), pages.get(i));
        }
        CompoundTag data = pageContents(notebook);
        data.put("pages", list);

        ItemStack result = notebook.copyWithCount(1);
        result.set(DataComponents.CUSTOM_DATA, CustomData.of(data));
        return result;
    }

    public record Serializer<T extends NotebookRecipe>(Supplier<T> factory) implements RecipeSerializer<T> {
        @Override
        public T fromJson(JsonObject json) {
            return factory.get();
        }

        @Override
        public JsonObject toJson(T recipe) {
            return new JsonObject();
        }
    }
}
