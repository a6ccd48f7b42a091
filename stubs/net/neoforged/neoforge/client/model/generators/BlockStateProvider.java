// Host stand-in: writes blockstates and their models to assets/<ns>.
package net.neoforged.neoforge.client.model.generators;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.data.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.*;
import net.neoforged.neoforge.common.data.*;

public abstract class BlockStateProvider implements DataProvider {
    private final Map<Block, IGeneratedBlockState> registeredBlocks = new LinkedHashMap<>();
    private final PackOutput.PathProvider pathProvider;
    private final BlockModelProvider blockModels;
    private final ItemModelProvider itemModels;

    public BlockStateProvider(PackOutput output, String modid, ExistingFileHelper exFileHelper) {
        this.pathProvider = output.createPathProvider(PackOutput.Target.RESOURCE_PACK, "blockstates");
        this.blockModels = new BlockModelProvider(output, modid, exFileHelper);
        this.itemModels = new ItemModelProvider(output, modid, exFileHelper);
    }

    protected abstract void registerStatesAndModels();
    public BlockModelProvider models() { return blockModels; }
    public ItemModelProvider itemModels() { return itemModels; }
    public ResourceLocation blockTexture(Block block) { return BuiltInRegistries.BLOCK.getKey(block).withPrefix("block/"); }
    /**
     * A block that already has a multipart builder throws ClassCastException here, where the
     * game's check throws IllegalStateException.
     */
    public VariantBlockStateBuilder getVariantBuilder(Block block) { return (VariantBlockStateBuilder) registeredBlocks.computeIfAbsent(block, VariantBlockStateBuilder::new); }
    public MultiPartBlockStateBuilder getMultipartBuilder(Block block) { return (MultiPartBlockStateBuilder) registeredBlocks.computeIfAbsent(block, MultiPartBlockStateBuilder::new); }
    public void simpleBlock(Block block, ModelFile model) { getVariantBuilder(block).partialState().setModels(new ConfiguredModel(model)); }

    /** Turns the model, which faces up, to the block's FACING. */
    public void directionalBlock(Block block, ModelFile model) {
        getVariantBuilder(block).forAllStatesExcept(state -> {
            Direction facing = state.getValue(BlockStateProperties.FACING);
            return ConfiguredModel.builder().modelFile(model).rotationX(facing == Direction.DOWN ? 180 : facing.getAxis().isHorizontal() ? 90 : 0)
                    .rotationY(facing.getAxis().isHorizontal() ? ((int) facing.toYRot() + 180) % 360 : 0).build();
        });
    }

    /**
     * Writes everything at once and returns nothing, unlike the game, whose run takes a cache and
     * returns a future.
     */
    @Override public void run() {
        registerStatesAndModels();
        blockModels.run();
        itemModels.run();
        registeredBlocks.forEach((block, state) -> DataProvider.saveStable(state.toJson(), pathProvider.json(BuiltInRegistries.BLOCK.getKey(block))));
    }
}
