/*
 * Builds blocks through a chained builder and registers each block together with a block item of
 * the same name. The helper's factory captures the item register supplier, so every builder it
 * makes sends items there while blocks go to the helper's block register. A builder is set up with
 * setInTabs, clearTooltip and setProperties, and then one of the build methods registers. The copy
 * constructor lets derived builders reuse that setup under another name.
 */
package dev.tauri.jsgcore.common.registry.helper.builder.block;

import dev.tauri.jsgcore.common.block.JSGBlock;
import dev.tauri.jsgcore.common.item.JSGBlockItem;
import dev.tauri.jsgcore.common.registry.helper.DeferredRegisterWrapper;
import dev.tauri.jsgcore.common.registry.helper.RegistryObjectWrapper;
import dev.tauri.jsgcore.common.registry.helper.builder.RegistryHelper;
import dev.tauri.jsgcore.common.registry.helper.builder.RegistryObjectBuilder;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Registers plain blocks, each with its block item.
 */
public class BlockRegistryHelperGeneric extends RegistryHelper<Block, BlockRegistryHelperGeneric.GenericBlockBuilder> {

    public BlockRegistryHelperGeneric(Supplier<DeferredRegisterWrapper<Item>> itemRegistry, Supplier<DeferredRegisterWrapper<Block>> registry) {
        // The lambda closes over itemRegistry, which the base helper knows nothing of, and hands
        // it to each new builder as a constructor argument.
        super(registry, (helper, name) -> new GenericBlockBuilder(helper, name, itemRegistry));
    }

    public static class GenericBlockBuilder extends RegistryObjectBuilder<RegistryHelper<Block, ? extends GenericBlockBuilder>> {
        protected final Supplier<DeferredRegisterWrapper<Item>> itemRegistry;
        protected BlockBehaviour.Properties properties = BlockBehaviour.Properties.of();

        public GenericBlockBuilder(RegistryHelper<Block, ? extends GenericBlockBuilder> registryHelper, String name, Supplier<DeferredRegisterWrapper<Item>> itemRegistry) {
            super(registryHelper, name);
            this.itemRegistry = itemRegistry;
        }

        /**
         * A builder for another name that keeps this one's tabs, tooltip and properties.
         */
        public GenericBlockBuilder(String name, GenericBlockBuilder other) {
            super(name, other);
            this.itemRegistry = other.itemRegistry;
            // The Properties object is shared by reference with the other builder, not copied, so
            // both builders build from the same object.
            this.properties = other.properties;
        }

        @Override
        public GenericBlockBuilder clearTooltip() {
            super.clearTooltip();
            return this;
        }

        @Override
        public GenericBlockBuilder setInTabs(List<Supplier<RegistryObjectWrapper<CreativeModeTab>>> tabs) {
            super.setInTabs(tabs);
            return this;
        }

        public GenericBlockBuilder setProperties(BlockBehaviour.Properties properties) {
            this.properties = properties;
            return this;
        }

        public RegistryObjectWrapper<Block> buildGeneric() {
            // Reading the field into a local makes the supplier, which runs later when the
            // register fills, use the properties set at build time even if setProperties is called
            // again afterwards.
            BlockBehaviour.Properties blockProperties = properties;
            return build(() -> new JSGBlock(blockProperties));
        }

        /**
         * Registers the block and a block item of the same name in this builder's tabs.
         */
        public <B extends Block> RegistryObjectWrapper<B> build(Supplier<B> block) {
            // The block register supplier is resolved at build time, so the register must already
            // exist when build is called, not only when the helper is made.
            RegistryObjectWrapper<B> registered = registryHelper.registry.get().register(name, block);
            // Tabs and tooltip go into locals for the same reason: the item supplier runs later,
            // and later setter calls on this builder then do not change an item already built.
            List<Supplier<RegistryObjectWrapper<CreativeModeTab>>> itemTabs = tabs;
            boolean itemTooltip = tooltip;
            // The item supplier resolves the block through registered.get() when the item is
            // created, so the block must have been registered by then.
            itemRegistry.get().register(name, () -> new JSGBlockItem(registered.get(), new Item.Properties(), itemTabs, itemTooltip));
            return registered;
        }
    }
}
