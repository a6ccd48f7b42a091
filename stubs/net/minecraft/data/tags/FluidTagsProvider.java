// Host stand-in: writes fluid tags.
package net.minecraft.data.tags;

import java.util.concurrent.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.data.*;
import net.minecraft.world.level.material.*;
import net.neoforged.neoforge.common.data.*;

/**
 * Unlike Minecraft, it extends TagsProvider, not IntrinsicHolderTagsProvider.
 */
public abstract class FluidTagsProvider extends TagsProvider<Fluid> {
    public FluidTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, String modId, ExistingFileHelper existingFileHelper) { super(output, Registries.FLUID, lookupProvider, modId, existingFileHelper); }
}
