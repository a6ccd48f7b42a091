/*
 * Generates fluid tags for each material whose fluid-gen data is present. The material's fluid
 * goes into a jsg_core:molten_<name> tag, which is nested into a matching "c" tag and into
 * tconstruct:tooltips/metal. Lava is also tagged as a liquid cauldron fuel.
 */
package dev.tauri.jsgcore.datagen.tag;

import dev.tauri.jsgcore.common.definition.material.MaterialType;
import dev.tauri.jsgcore.common.registry.tag.CoreFluidTags;
import dev.tauri.jsgcore.mapping.JSGMapping;

import java.util.concurrent.CompletableFuture;

import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.FluidTagsProvider;
import net.minecraft.tags.FluidTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

import org.jetbrains.annotations.Nullable;

public class CoreFluidTagGenerator extends FluidTagsProvider {
    /**
     * Defaults the mod id to "jsg_core"; the other constructor takes it from the caller.
     */
    public CoreFluidTagGenerator(PackOutput pOutput, CompletableFuture<HolderLookup.Provider> pProvider, @Nullable ExistingFileHelper existingFileHelper) {
        super(pOutput, pProvider, "jsg_core", existingFileHelper);
    }
    public CoreFluidTagGenerator(PackOutput pOutput, CompletableFuture<HolderLookup.Provider> pProvider, String modID, @Nullable ExistingFileHelper existingFileHelper) {
        super(pOutput, pProvider, modID, existingFileHelper);
    }

    @ParametersAreNonnullByDefault
    @Override
    protected void addTags(HolderLookup.Provider pProvider) {
        var tConstructTag = tag(FluidTags.create(JSGMapping.rl("tconstruct", "tooltips/metal")));

        for (MaterialType mat : MaterialType.values()) {
            if (!mat.getFluidGen().isEmpty()) {
                String tagName = mat.getName();
                // REFINED_NAQUADAH is the single exception to getName(). Its tags are named
                // molten_naquadah_refined.
                if (mat == MaterialType.REFINED_NAQUADAH) {
                    tagName = "naquadah_refined";
                }
                // The "c" tag only nests the jsg_core tag, so the fluid reaches it through nesting
                // rather than as a direct entry.
                TagKey<Fluid> fluidTag = FluidTags.create(JSGMapping.rl("jsg_core", "molten_" + tagName));
                TagKey<Fluid> forgeFluidTag = FluidTags.create(JSGMapping.rl("c", "molten_" + tagName));
                tag(fluidTag).add(mat.getFluid().get());
                tag(forgeFluidTag).addTag(fluidTag);

                tConstructTag.addTag(fluidTag);
            }
        }
        tag(CoreFluidTags.LIQUID_FUEL_CAULDRON).add(Fluids.LAVA);
    }
}
