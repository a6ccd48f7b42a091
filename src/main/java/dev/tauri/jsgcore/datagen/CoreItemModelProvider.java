package dev.tauri.jsgcore.datagen;

import dev.tauri.jsgcore.common.registry.helper.FluidHelper;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.client.model.generators.ItemModelProvider;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

/**
 * A flat model showing the texture item/<path> for each item that is not a block item, and for
 * the item/<path> model each molten fluid block points at.
 */
public class CoreItemModelProvider extends ItemModelProvider {

    public CoreItemModelProvider(PackOutput output, ExistingFileHelper exFileHelper) {
        super(output, "jsg_core", exFileHelper);
    }

    @Override
    protected void registerModels() {
        for (Item item : BuiltInRegistries.ITEM) {
            ResourceLocation id = BuiltInRegistries.ITEM.getKey(item);
            if (id.getNamespace().equals(modid) && !(item instanceof BlockItem)) {
                generated(id.getPath());
            }
        }
        FluidHelper.getMoltenFluids().forEach((id, fluid) -> {
            if (id.getNamespace().equals(modid)) {
                generated(fluid.block.getId().getPath());
            }
        });
    }

    private void generated(String path) {
        withExistingParent(path, "item/generated").texture("layer0", modLoc("item/" + path));
    }
}
