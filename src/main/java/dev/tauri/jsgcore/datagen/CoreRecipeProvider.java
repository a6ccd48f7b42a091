package dev.tauri.jsgcore.datagen;

import dev.tauri.jsgcore.common.definition.material.MaterialItemType;
import dev.tauri.jsgcore.common.definition.material.MaterialType;
import dev.tauri.jsgcore.common.recipe.cauldron.CauldronBathingRecipe;
import dev.tauri.jsgcore.common.recipe.cauldron.CauldronCastingRecipe;
import dev.tauri.jsgcore.common.recipe.cauldron.CauldronMeltingRecipe;
import dev.tauri.jsgcore.common.recipe.cauldron.CauldronMixtureRecipe;
import dev.tauri.jsgcore.common.registry.CoreItems;
import dev.tauri.jsgcore.mapping.JSGMapping;

import java.util.Optional;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CookingBookCategory;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.SmeltingRecipe;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.neoforge.common.crafting.SizedIngredient;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.crafting.FluidIngredient;
import net.neoforged.neoforge.fluids.crafting.SizedFluidIngredient;

/**
 * A heated cauldron melts every material item and block into its molten fluid by its fluid
 * volume, and the fluid casts back into nuggets and ingots, cooled by a bucket of water. Molten
 * naquadah mixed with iron becomes the alloy, and the alloy mixed with blaze powder refined naquadah. Control
 * circuit bases bathed in molten naquadah alloy or trinium become control circuits. Ores and raw
 * items smelt into ingots.
 */
public class CoreRecipeProvider extends RecipeProvider {
    private RecipeOutput output;

    public CoreRecipeProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
        super(output, registries);
    }

    @Override
    protected void buildRecipes(RecipeOutput output) {
        this.output = output;
        for (MaterialType material : MaterialType.values()) {
            if (!material.hasFluid()) continue;
            // The incomplete gear is only registered with Create, which this data does not require.
            for (MaterialItemType type : MaterialItemType.values()) {
                if (material.hasItem(type) && type != MaterialItemType.INCOMPLETE_GEAR) {
                    melting(material, material.getItem(type).get(), type.getFluidVolume());
                }
            }
            melting(material, material.getStorage().get(), material.getStorageBlockFluidVolume());
            if (material.hasRawOre()) {
                melting(material, material.getRaw().get(), material.getRawStorageBlockFluidVolume());
            }
            for (MaterialItemType type : new MaterialItemType[] {MaterialItemType.NUGGET, MaterialItemType.INGOT}) {
                save("cauldron/casting/", material.getItem(type).get(), new CauldronCastingRecipe(fluid(material, type.getFluidVolume()), new ItemStack(material.getItem(type).get()),
                        new CauldronCastingRecipe.Cooling(Optional.empty(), Optional.of(FluidIngredient.of(Fluids.WATER)))));
            }
            material.getWorldGen().ifPresent(oreGen -> {
                ItemStack ingot = new ItemStack(material.getItem(MaterialItemType.INGOT).get());
                save("smelting/from_ores/", ingot.getItem(), new SmeltingRecipe(CookingBookCategory.MISC, Ingredient.of(material.tags().oresItem()), ingot, oreGen.xp(), 200));
                save("smelting/from_raw/", ingot.getItem(), new SmeltingRecipe(CookingBookCategory.MISC, Ingredient.of(material.getItem(MaterialItemType.RAW).get()), ingot, oreGen.xp(), 200));
            });
        }
        mixture(MaterialType.NAQUADAH, Items.IRON_INGOT, MaterialType.NAQUADAH_ALLOY);
        mixture(MaterialType.NAQUADAH_ALLOY, Items.BLAZE_POWDER, MaterialType.REFINED_NAQUADAH);
        bathing(MaterialType.NAQUADAH_ALLOY, CoreItems.CIRCUIT_CONTROL_NAQUADAH.get());
        bathing(MaterialType.TRINIUM, CoreItems.CIRCUIT_CONTROL_CRYSTAL.get());
    }

    private void melting(MaterialType material, ItemLike item, int volume) {
        save("cauldron/melting/", item, new CauldronMeltingRecipe(Ingredient.of(item), new FluidStack(material.getFluid().get(), volume), true, false));
    }

    /**
     * Each ingot's volume of the base, with one item, becomes an ingot's volume of the result.
     */
    private void mixture(MaterialType base, ItemLike item, MaterialType result) {
        int volume = MaterialItemType.INGOT.getFluidVolume();
        save("cauldron/mixture/", item, new CauldronMixtureRecipe(fluid(base, volume), Ingredient.of(item), new FluidStack(result.getFluid().get(), volume)));
    }

    /**
     * One control circuit base takes an ingot's volume of the molten material.
     */
    private void bathing(MaterialType material, ItemLike result) {
        save("cauldron/bathing/", result, new CauldronBathingRecipe(new SizedIngredient(Ingredient.of(CoreItems.CIRCUIT_CONTROL_BASE.get()), 1),
                fluid(material, MaterialItemType.INGOT.getFluidVolume()), new ItemStack(result), 0.0F));
    }

    private static SizedFluidIngredient fluid(MaterialType material, int amount) {
        return new SizedFluidIngredient(FluidIngredient.of(material.getFluid().get()), amount);
    }

    private void save(String folder, ItemLike item, Recipe<?> recipe) {
        output.accept(JSGMapping.rl("jsg_core", folder + BuiltInRegistries.ITEM.getKey(item.asItem()).getPath()), recipe);
    }
}
