package dev.tauri.jsgcore.datagen;

import dev.tauri.jsgcore.common.definition.material.MaterialItemType;
import dev.tauri.jsgcore.common.definition.material.MaterialType;
import dev.tauri.jsgcore.common.recipe.cauldron.CauldronBathingRecipe;
import dev.tauri.jsgcore.common.recipe.cauldron.CauldronCastingRecipe;
import dev.tauri.jsgcore.common.recipe.cauldron.CauldronMeltingRecipe;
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
import net.minecraft.world.item.crafting.CookingBookCategory;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.SmeltingRecipe;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.neoforge.common.crafting.SizedIngredient;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.crafting.FluidIngredient;
import net.neoforged.neoforge.fluids.crafting.SizedFluidIngredient;

/**
 * The cauldron recipes built from the material data: a heated cauldron melts every material
 * item and block into its molten fluid by its fluid volume, and the molten fluid casts back into
 * nuggets and ingots, cooled by a bucket of water. Control circuit bases bathed in molten
 * naquadah alloy or trinium become control circuits. Ores and raw items smelt into ingots.
 */
public class CoreRecipeProvider extends RecipeProvider {
    private static final CauldronCastingRecipe.Cooling WATER_COOLING = new CauldronCastingRecipe.Cooling(Optional.empty(), Optional.of(FluidIngredient.of(Fluids.WATER)));

    public CoreRecipeProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
        super(output, registries);
    }

    @Override
    protected void buildRecipes(RecipeOutput output) {
        for (MaterialType material : MaterialType.values()) {
            if (!material.hasFluid()) continue;
            // The incomplete gear is only registered with Create, which this data does not require.
            for (MaterialItemType type : MaterialItemType.values()) {
                if (material.hasItem(type) && type != MaterialItemType.INCOMPLETE_GEAR) melting(output, material, material.getItem(type).get(), type.getFluidVolume());
            }
            melting(output, material, material.getStorage().get(), material.getStorageBlockFluidVolume());
            if (material.hasRawOre()) melting(output, material, material.getRaw().get(), material.getRawStorageBlockFluidVolume());

            casting(output, material, MaterialItemType.NUGGET);
            casting(output, material, MaterialItemType.INGOT);

            material.getWorldGen().ifPresent(oreGen -> {
                ItemLike ingot = material.getItem(MaterialItemType.INGOT).get();
                smelting(output, "ores", Ingredient.of(material.tags().oresItem()), ingot, oreGen.xp());
                smelting(output, "raw_" + material.getName(), Ingredient.of(material.getItem(MaterialItemType.RAW).get()), ingot, oreGen.xp());
            });
        }

        bathing(output, MaterialType.NAQUADAH_ALLOY, CoreItems.CIRCUIT_CONTROL_NAQUADAH.get());
        bathing(output, MaterialType.TRINIUM, CoreItems.CIRCUIT_CONTROL_CRYSTAL.get());
    }

    private static void melting(RecipeOutput output, MaterialType material, ItemLike item, int volume) {
        output.accept(JSGMapping.rl("jsg_core", "cauldron/melting/" + path(item)),
                new CauldronMeltingRecipe(Ingredient.of(item), new FluidStack(material.getFluid().get(), volume), true, false));
    }

    private static void casting(RecipeOutput output, MaterialType material, MaterialItemType type) {
        ItemLike result = material.getItem(type).get();
        output.accept(JSGMapping.rl("jsg_core", "cauldron/casting/" + path(result)),
                new CauldronCastingRecipe(new SizedFluidIngredient(FluidIngredient.of(material.getFluid().get()), type.getFluidVolume()), new ItemStack(result), WATER_COOLING));
    }

    /**
     * One control circuit base takes an ingot's volume of the molten material.
     */
    private static void bathing(RecipeOutput output, MaterialType material, ItemLike result) {
        output.accept(JSGMapping.rl("jsg_core", "cauldron/bathing/" + path(result)),
                new CauldronBathingRecipe(new SizedIngredient(Ingredient.of(CoreItems.CIRCUIT_CONTROL_BASE.get()), 1),
                        new SizedFluidIngredient(FluidIngredient.of(material.getFluid().get()), MaterialItemType.INGOT.getFluidVolume()), new ItemStack(result), 0.0F));
    }

    private static void smelting(RecipeOutput output, String from, Ingredient ingredient, ItemLike result, float xp) {
        output.accept(JSGMapping.rl("jsg_core", "smelting/" + path(result) + "_from_" + from),
                new SmeltingRecipe(CookingBookCategory.MISC, ingredient, new ItemStack(result), xp, 200));
    }

    private static String path(ItemLike item) {
        return BuiltInRegistries.ITEM.getKey(item.asItem()).getPath();
    }
}
