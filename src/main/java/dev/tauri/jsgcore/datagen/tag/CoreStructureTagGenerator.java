/*
 * Declares a structure tag provider whose addTags adds nothing, so it produces no tag entries. The
 * constructors only pass the output, lookup, namespace and file helper up to
 * StructureTagsProvider.
 */
package dev.tauri.jsgcore.datagen.tag;

import java.util.concurrent.CompletableFuture;

import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.StructureTagsProvider;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

import org.jetbrains.annotations.Nullable;

public class CoreStructureTagGenerator extends StructureTagsProvider {

	/**
	 * Fixes the namespace to jsg_core; the other constructor lets a caller choose it.
	 */
	public CoreStructureTagGenerator(PackOutput output, CompletableFuture<HolderLookup.Provider> provider, @Nullable ExistingFileHelper existingFileHelper) {
		this(output, provider, "jsg_core", existingFileHelper);
	}

	public CoreStructureTagGenerator(PackOutput output, CompletableFuture<HolderLookup.Provider> provider, String modID, @Nullable ExistingFileHelper existingFileHelper) {
		super(output, provider, modID, existingFileHelper);
	}

	@Override
	@ParametersAreNonnullByDefault
	protected void addTags(HolderLookup.Provider provider) {
	}
}
