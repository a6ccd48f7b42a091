/*
 * Registers a set of ore blocks for one material, one per host-stone variant, each with a matching
 * block item. buildOres derives a name for each variant and makes a generic builder under that
 * name from this builder, so tabs, tooltip and item register carry over. It then registers a block
 * whose properties copy the variant's base block.
 */
package dev.tauri.jsgcore.common.registry.helper.builder.block;

import dev.tauri.jsgcore.common.block.JSGBlock;
import dev.tauri.jsgcore.common.definition.material.MaterialOreVariant;
import dev.tauri.jsgcore.common.registry.helper.DeferredRegisterWrapper;
import dev.tauri.jsgcore.common.registry.helper.RegistryObjectWrapper;
import dev.tauri.jsgcore.common.registry.helper.builder.RegistryHelper;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Registers one ore block per host stone; the builder's name is the suffix of each ore.
 */
public class BlockRegistryHelperOre extends RegistryHelper<Block, BlockRegistryHelperOre.OreBlockBuilder> {

    public BlockRegistryHelperOre(Supplier<DeferredRegisterWrapper<Item>> itemRegistry, Supplier<DeferredRegisterWrapper<Block>> registry) {
        // This has the same factory shape as the generic helper, but the builders it makes are
        // OreBlockBuilder, so buildOres can be reached from builder(name).
        super(registry, (helper, name) -> new OreBlockBuilder(helper, name, itemRegistry));
    }

    public static class OreBlockBuilder extends BlockRegistryHelperGeneric.GenericBlockBuilder {

        public OreBlockBuilder(RegistryHelper<Block, OreBlockBuilder> registryHelper, String name, Supplier<DeferredRegisterWrapper<Item>> itemRegistry) {
            super(registryHelper, name, itemRegistry);
        }

        @Override
        public OreBlockBuilder clearTooltip() {
            super.clearTooltip();
            return this;
        }

        @Override
        public OreBlockBuilder setInTabs(List<Supplier<RegistryObjectWrapper<CreativeModeTab>>> tabs) {
            super.setInTabs(tabs);
            return this;
        }

        /**
         * Each ore copies its host stone and is named "<prefix>_<material>_<name>", or
         * "<material>_<name>" for the host without a prefix.
         */
        public Map<MaterialOreVariant, RegistryObjectWrapper<Block>> buildOres(String materialName, MaterialOreVariant[] variants) {
            // A LinkedHashMap keeps the entries in the same order as the variants array.
            Map<MaterialOreVariant, RegistryObjectWrapper<Block>> ores = new LinkedHashMap<>();
            for (MaterialOreVariant variant : variants) {
                // For example, material "naquadah", name "ore" and a variant with prefix
                // "deepslate" give "deepslate_naquadah_ore", while a variant with a null prefix
                // gives "naquadah_ore".
                String oreName = (variant.getPrefix() != null ? variant.getPrefix() + "_" : "") + materialName + "_" + name;
                // This builder's own properties are not used here; each ore copies its variant's
                // base block fully instead, and that copy is made inside the supplier at
                // registration time.
                ores.put(variant, new BlockRegistryHelperGeneric.GenericBlockBuilder(oreName, this).build(() -> new JSGBlock(BlockBehaviour.Properties.ofFullCopy(variant.getBaseBlock()))));
            }
            return ores;
        }
    }
}
