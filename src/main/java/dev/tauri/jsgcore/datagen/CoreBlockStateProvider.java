/*
 * Generates blockstate definitions and block and item models for the core mod's blocks during
 * NeoForge data generation. registerStatesAndModels walks the registries: molten fluid blocks, a
 * few single blocks, cartouche families, crystal blocks and buds, budding and unstable budding
 * crystals, ores, raw ore and storage blocks, and the cauldron. Most blocks get a model built from
 * a template parent plus textures, then a blockstate that picks that model, then an item model
 * that parents the block model. Ore and budding models share one texture-picking scheme: column,
 * top/bottom, or single texture. That scheme is keyed off the base material block. The protected
 * helpers and the static getRL serve the same pipeline for other callers.
 */
package dev.tauri.jsgcore.datagen;

import dev.tauri.jsgcore.common.block.CauldronBlock;
import dev.tauri.jsgcore.common.block.crystal.CrystalBlock;
import dev.tauri.jsgcore.common.block.crystal.CrystalBudBlock;
import dev.tauri.jsgcore.common.block.crystal.CrystalBuddingBlock;
import dev.tauri.jsgcore.common.block.crystal.CrystalUnstableBuddingBlock;
import dev.tauri.jsgcore.common.definition.crystal.CrystalBudType;
import dev.tauri.jsgcore.common.definition.crystal.CrystalType;
import dev.tauri.jsgcore.common.definition.crystal.CrystallizationBlock;
import dev.tauri.jsgcore.common.definition.material.MaterialType;
import dev.tauri.jsgcore.common.registry.CoreBlocks;
import dev.tauri.jsgcore.common.registry.helper.FluidHelper;
import dev.tauri.jsgcore.common.registry.helper.RegistryObjectWrapper;
import dev.tauri.jsgcore.mapping.JSGMapping;

import java.util.Objects;

import javax.annotation.Nullable;

import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.neoforged.neoforge.client.model.generators.BlockModelBuilder;
import net.neoforged.neoforge.client.model.generators.BlockStateProvider;
import net.neoforged.neoforge.client.model.generators.ConfiguredModel;
import net.neoforged.neoforge.client.model.generators.ModelFile;
import net.neoforged.neoforge.client.model.generators.MultiPartBlockStateBuilder;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

/**
 * Every model and blockstate is written under the mod id passed to the constructor. Paths built
 * with an explicit "jsg_core" namespace point at core assets whichever id is used.
 */
public class CoreBlockStateProvider extends BlockStateProvider {

    /**
     * Shortcut for the core mod itself, fixing the mod id to "jsg_core".
     */
    public CoreBlockStateProvider(PackOutput output, ExistingFileHelper exFileHelper) {
        super(output, "jsg_core", exFileHelper);
    }

    /**
     * Lets another mod reuse this provider's helpers under its own mod id.
     */
    public CoreBlockStateProvider(PackOutput output, String modID, ExistingFileHelper exFileHelper) {
        super(output, modID, exFileHelper);
    }

    /**
     * Runs once per data generation pass. Each block must get exactly one blockstate, so
     * registering the same block twice here would clash in the builder.
     */
    @Override
    protected void registerStatesAndModels() {
        FluidHelper.getMoltenFluids().forEach((rl, fluid) -> {
            // The fluid map can hold fluids from other namespaces. Only this mod's own fluids are
            // generated here, so other mods can generate theirs themselves.
            if (!rl.getNamespace().equalsIgnoreCase("jsg_core"))
                return;
            // UncheckedModelFile skips the existence check. The blockstate points at an
            // item-folder model named after the fluid block's path, which this provider never
            // writes.
            final ModelFile.UncheckedModelFile customItemModelPath = new ModelFile.UncheckedModelFile(JSGMapping.rl("jsg_core", "item/" + fluid.block.getId().getPath()));
            simpleBlock(fluid.block.get(), customItemModelPath);
        });

        // A single partial state with no properties covers every state of the block. The model is
        // just a child of the smooth sandstone block model with no texture overrides.
        getVariantBuilder(CoreBlocks.STATIC_SMOOTH_SANDSTONE.get())
                .partialState().modelForState()
                .modelFile(models().withExistingParent(getRL(CoreBlocks.STATIC_SMOOTH_SANDSTONE.get()).toString(), JSGMapping.rl("block/" + getRL(Blocks.SMOOTH_SANDSTONE).getPath())))
                .addModel();
        // Item models here parent the generated block model by path, so the block model must keep
        // the registry path as its name.
        itemModels().withExistingParent(CoreBlocks.STATIC_SMOOTH_SANDSTONE.getId().getPath(), JSGMapping.rl("jsg_core", "block/" + CoreBlocks.STATIC_SMOOTH_SANDSTONE.getId().getPath()));

        // getExistingFile checks through the ExistingFileHelper that minecraft:block/air is
        // present. Generation fails if it cannot be found.
        simpleBlock(CoreBlocks.INVISIBLE_BLOCK.get(), models().getExistingFile(JSGMapping.rl("minecraft", "block/air")));
        itemModels().withExistingParent(CoreBlocks.INVISIBLE_BLOCK.getId().getPath(), JSGMapping.rl("minecraft", "block/air"));

        // The block model is named after the registry path and reuses the coal block texture on
        // all six faces via cube_all.
        simpleBlock(CoreBlocks.BRAZIER_COAL.get(), models().withExistingParent(CoreBlocks.BRAZIER_COAL.getId().getPath(), JSGMapping.rl("minecraft", "block/cube_all")).texture("all", JSGMapping.rl("minecraft", "block/coal_block")));
        itemModels().withExistingParent(CoreBlocks.BRAZIER_COAL.getId().getPath(), JSGMapping.rl("jsg_core", "block/" + CoreBlocks.BRAZIER_COAL.getId().getPath()));

        // These six hand-written lemon models must already exist. getExistingFile makes generation
        // fail if any is missing.
        ModelFile.ExistingModelFile ripeDown = models().getExistingFile(JSGMapping.rl("jsg_core", "block/lemon/ripe_down"));
        ModelFile.ExistingModelFile ripeUp = models().getExistingFile(JSGMapping.rl("jsg_core", "block/lemon/ripe_up"));
        ModelFile.ExistingModelFile ripeSide = models().getExistingFile(JSGMapping.rl("jsg_core", "block/lemon/ripe_side"));
        ModelFile.ExistingModelFile unripeDown = models().getExistingFile(JSGMapping.rl("jsg_core", "block/lemon/unripe_down"));
        ModelFile.ExistingModelFile unripeUp = models().getExistingFile(JSGMapping.rl("jsg_core", "block/lemon/unripe_up"));
        ModelFile.ExistingModelFile unripeSide = models().getExistingFile(JSGMapping.rl("jsg_core", "block/lemon/unripe_side"));

        // WATERLOGGED is excluded, so both of its values share one variant. Only FACING and AGE_1
        // choose the model.
        getVariantBuilder(CoreBlocks.LEMON_BLOCK.get())
                .forAllStatesExcept(state -> {
                    Direction facing = state.getValue(BlockStateProperties.FACING);
                    int age = state.getValue(BlockStateProperties.AGE_1);
                    ModelFile activeModel;
                    // AGE_1 is 0 or 1. Age 1 picks the ripe set and age 0 the unripe set. Within
                    // each set, DOWN and UP have their own model and all four horizontal facings
                    // share the side model.
                    if (age == 1) {
                        if (facing == Direction.DOWN) activeModel = ripeDown;
                        else if (facing == Direction.UP) activeModel = ripeUp;
                        else activeModel = ripeSide;
                    } else {
                        if (facing == Direction.DOWN) activeModel = unripeDown;
                        else if (facing == Direction.UP) activeModel = unripeUp;
                        else activeModel = unripeSide;
                    }

                    int yRotation = 0;
                    // Vertical facings keep rotation 0 because their models are already oriented.
                    // Horizontal ones turn the side model to face outward.
                    if (facing.getAxis().isHorizontal()) {
                        // toYRot gives SOUTH 0, WEST 90, NORTH 180, EAST 270. Adding 180 and
                        // wrapping gives SOUTH 180, WEST 270, NORTH 0, EAST 90. NORTH therefore
                        // uses the side model unrotated.
                        yRotation = ((int) facing.toYRot() + 180) % 360;
                    }

                    ConfiguredModel.Builder<?> builder = ConfiguredModel.builder()
                            .modelFile(activeModel);
                    builder.rotationX(0);
                    // A rotation of 0 is left unset, which the builder treats as no rotation, so
                    // NORTH and the vertical facings carry no y key.
                    if (yRotation != 0) builder.rotationY(yRotation);

                    return builder.build();
                }, BlockStateProperties.WATERLOGGED);

        // The lemon's item is a flat generated sprite with the throwable lemon texture rather than
        // a child of a block model.
        itemModels().withExistingParent(CoreBlocks.LEMON_BLOCK.getId().getPath(), JSGMapping.rl("minecraft", "item/generated"))
                .texture("layer0", JSGMapping.rl("jsg_core", "item/weapons/throwable_lemon"));

        // Each cartouche type maps to a base block. All cartouche variants of that type share one
        // model that copies the base block's model.
        CoreBlocks.CARTOUCHES_BLOCKS.forEach((type, blockState) -> {
            ResourceLocation loc = getRL(blockState.get().getBlock());
            // A null key here aborts generation with the block's description id so the broken
            // entry can be found.
            if (loc == null)
                throw new RuntimeException("Can not get location of block " + blockState.get().getBlock().getDescriptionId());
            // The model name is the type followed by "_cartouche", so each type yields one model
            // no matter how many variants it has.
            BlockModelBuilder model = models().withExistingParent(type + "_cartouche", JSGMapping.rl(loc.getNamespace(), "block/" + loc.getPath()));
            // CARTOUCHES is looked up with the same type key as CARTOUCHES_BLOCKS. Every variant
            // gets a one-state blockstate pointing at the shared model.
            CoreBlocks.CARTOUCHES.get(type).forEach((variant, cartouche) ->
                    getVariantBuilder(cartouche.get())
                            .partialState().modelForState().modelFile(model)
                            .addModel());
            // Variant item models parent the shared type model by location, not a per-variant
            // block model.
            CoreBlocks.CARTOUCHES.get(type).forEach((variant, cartouche) -> itemModels().withExistingParent(cartouche.getId().getPath(), model.getLocation()));
        });

        CrystalType.forEach(color -> {
            // blocks
            RegistryObjectWrapper<CrystalBlock> block = color.getCrystalBlock();
            // cubeAll names the model after the registry path and reads the texture from the
            // crystals folder under the same name.
            simpleBlock(block.get(), models().cubeAll(block.getId().getPath(), JSGMapping.rl("jsg_core", "block/crystals/" + block.getId().getPath())));
            itemModels().withExistingParent(block.getId().getPath(), JSGMapping.rl("jsg_core", "block/" + block.getId().getPath()));

            // buds
            for (CrystalBudType budType : CrystalBudType.values()) {
                RegistryObjectWrapper<CrystalBudBlock> budBlock = color.getBud(budType);
                // Buds use the vanilla cross parent with a cutout render type so the transparent
                // parts of the texture are not drawn solid.
                BlockModelBuilder crystalCrossModel = models()
                        .withExistingParent(budBlock.getId().getPath(), "block/cross")
                        .texture("cross", JSGMapping.rl("jsg_core", "block/crystals/" + budBlock.getId().getPath()))
                        .renderType("cutout");
                // directionalBlock creates one variant per FACING value, rotating the cross model
                // so the bud grows away from the face it is attached to.
                directionalBlock(budBlock.get(), crystalCrossModel);

                // Bud items are flat sprites that reuse the block texture rather than parenting
                // the cross model.
                var itemModelBuilder = itemModels().withExistingParent(budBlock.getId().getPath(), "item/generated")
                        .texture("layer0", JSGMapping.rl("jsg_core", "block/crystals/" + budBlock.getId().getPath()));

                // Every bud size except CLUSTER is shifted 2 units up in the GUI only. Other
                // display contexts keep the generated defaults.
                if (budType != CrystalBudType.CLUSTER) {
                    itemModelBuilder.transforms().transform(ItemDisplayContext.GUI)
                            .translation(0, 2, 0).end();
                }
            }
        });

        // budding blocks
        CrystalType.forEach(color -> {
            // Each crystal colour gets one budding block per crystallization variant. All variants
            // of a colour share the same overlay texture.
            for (CrystallizationBlock variant : CrystallizationBlock.values()) {
                RegistryObjectWrapper<CrystalBuddingBlock> block = color.getCrystalBuddingBlock(variant);
                String path = block.getId().getPath();
                ResourceLocation overlay = JSGMapping.rl("jsg_core", "block/crystals/budding_" + color.getId() + "_crystal_overlay");

                // SELF has no material block, so blockName stays empty for it. The other variants
                // use the material block's registry path as a texture base name.
                String blockName = "";
                if (variant != CrystallizationBlock.SELF)
                    blockName = getRL(variant.getMaterialBlock(color).getBlock()).getPath();

                BlockModelBuilder model;
                // The column template takes an "end" texture with the _top suffix and a "side"
                // texture with the plain name, both in the minecraft namespace.
                if (variant.isColumn()) {
                    model = models().withExistingParent(path, JSGMapping.rl("jsg_core", "block/templates/cube_column_overlay"))
                            .texture("end", JSGMapping.rl("minecraft", "block/" + blockName + "_top"))
                            .texture("side", JSGMapping.rl("minecraft", "block/" + blockName))
                            .texture("overlay", overlay);
                } else if (variant.isTopBottom()) {
                    // Top/bottom materials need separate _bottom, _top and side textures, each fed
                    // to the overlay template.
                    model = models().withExistingParent(path, JSGMapping.rl("jsg_core", "block/templates/cube_bottom_top_overlay"))
                            .texture("bottomNormal", JSGMapping.rl("minecraft", "block/" + blockName + "_bottom"))
                            .texture("topNormal", JSGMapping.rl("minecraft", "block/" + blockName + "_top"))
                            .texture("sideNormal", JSGMapping.rl("minecraft", "block/" + blockName))
                            .texture("overlay", overlay);
                } else {
                    ResourceLocation baseTexture;
                    // The SMOOTH check looks at the enum constant's name. For these variants the
                    // texture path loses every "smooth_" and gains "_top", so block/smooth_x
                    // becomes block/x_top.
                    if (variant.name().contains("SMOOTH")) {
                        String cleanPath = blockTexture(variant.getMaterialBlock(color).getBlock()).getPath().replace("smooth_", "");
                        baseTexture = JSGMapping.rl(blockTexture(variant.getMaterialBlock(color).getBlock()).getNamespace(), cleanPath).withSuffix("_top");
                    } else if (variant == CrystallizationBlock.SELF)
                        baseTexture = JSGMapping.rl("jsg_core", "block/crystals/" + color.getId() + "_crystal_block");
                    else
                        baseTexture = blockTexture(variant.getMaterialBlock(color).getBlock());

                    // The cube_all_overlay template combines the base texture ("normal") with the
                    // colour's crystal overlay on every face.
                    model = models().withExistingParent(path, JSGMapping.rl("jsg_core", "block/templates/cube_all_overlay"))
                            .texture("normal", baseTexture)
                            .texture("overlay", overlay);
                }

                // STONE picks at random among four equal models: plain, mirrored, and each of
                // those turned 180 degrees. This breaks up repeated patterns across neighbouring
                // blocks.
                if (variant == CrystallizationBlock.STONE) {
                    // The mirrored model uses the material block texture directly and ignores
                    // baseTexture. This matches the plain branch, since STONE is neither column,
                    // top/bottom, SMOOTH nor SELF.
                    BlockModelBuilder mirroredModel = models().withExistingParent(path + "_mirrored", JSGMapping.rl("jsg_core", "block/templates/cube_all_overlay_mirrored"))
                            .texture("normal", blockTexture(variant.getMaterialBlock(color).getBlock()))
                            .texture("overlay", overlay);

                    getVariantBuilder(block.get())
                            .partialState().setModels(
                                    new ConfiguredModel(model),
                                    new ConfiguredModel(mirroredModel),
                                    new ConfiguredModel(model, 0, 180, false),
                                    new ConfiguredModel(mirroredModel, 0, 180, false)
                            );
                } else if (variant == CrystallizationBlock.NETHERRACK) {
                    // NETHERRACK lists every pairing of the four x rotations with the four y
                    // rotations, 16 models in all, one of which is chosen at random for each
                    // position.
                    getVariantBuilder(block.get())
                            .partialState().setModels(
                                    new ConfiguredModel(model, 0, 0, false),
                                    new ConfiguredModel(model, 90, 0, false),
                                    new ConfiguredModel(model, 180, 0, false),
                                    new ConfiguredModel(model, 270, 0, false),
                                    new ConfiguredModel(model, 0, 90, false),
                                    new ConfiguredModel(model, 90, 90, false),
                                    new ConfiguredModel(model, 180, 90, false),
                                    new ConfiguredModel(model, 270, 90, false),
                                    new ConfiguredModel(model, 0, 180, false),
                                    new ConfiguredModel(model, 90, 180, false),
                                    new ConfiguredModel(model, 180, 180, false),
                                    new ConfiguredModel(model, 270, 180, false),
                                    new ConfiguredModel(model, 0, 270, false),
                                    new ConfiguredModel(model, 90, 270, false),
                                    new ConfiguredModel(model, 180, 270, false),
                                    new ConfiguredModel(model, 270, 270, false)
                            );
                } else {
                    // All remaining variants get one fixed, unrotated model.
                    simpleBlock(block.get(), model);
                }

                // The item model parents the block model, so in inventories it shows the plain,
                // unrotated model.
                itemModels().withExistingParent(path, JSGMapping.rl("jsg_core", "block/" + path));
            }
        });

        // budding unstable blocks
        CrystalType.forEach(color -> {
            // Unstable budding blocks repeat the budding scheme per age. Each age gets its own
            // models and its own overlay textures.
            for (CrystallizationBlock variant : CrystallizationBlock.values()) {
                RegistryObjectWrapper<CrystalUnstableBuddingBlock> block = color.getCrystalUnstableBuddingBlock(variant);
                String path = block.getId().getPath();

                String blockName = "";
                if (variant != CrystallizationBlock.SELF)
                    blockName = getRL(variant.getMaterialBlock(color).getBlock()).getPath();

                // AGE_2 runs from 0 to MAX_AGE_2 inclusive. Stage numbers are age plus 1, so age 0
                // uses the "_stage_1" models and textures.
                for (int age = 0; age <= BlockStateProperties.MAX_AGE_2; age++) {
                    int stage = age + 1;
                    String modelPath = path + "_stage_" + stage;
                    // The stage overlay is shared by all colours. topOverlay is per colour and per
                    // stage, and the double-overlay templates draw both layers.
                    ResourceLocation overlay = JSGMapping.rl("jsg_core", "block/crystals/budding_unstable_overlay_stage_" + stage);
                    ResourceLocation topOverlay = JSGMapping.rl("jsg_core", "block/crystals/budding_" + color.getId() + "_unstable_overlay_stage_" + stage);

                    BlockModelBuilder model;

                    // This branch mirrors the budding one but uses the double_overlay templates
                    // and adds topOverlay.
                    if (variant.isColumn()) {
                        model = models().withExistingParent(modelPath, JSGMapping.rl("jsg_core", "block/templates/cube_column_double_overlay"))
                                .texture("end", JSGMapping.rl("minecraft", "block/" + blockName + "_top"))
                                .texture("side", JSGMapping.rl("minecraft", "block/" + blockName))
                                .texture("overlay", overlay)
                                .texture("topOverlay", topOverlay);
                    } else if (variant.isTopBottom()) {
                        model = models().withExistingParent(modelPath, JSGMapping.rl("jsg_core", "block/templates/cube_bottom_top_double_overlay"))
                                .texture("bottomNormal", JSGMapping.rl("minecraft", "block/" + blockName + "_bottom"))
                                .texture("topNormal", JSGMapping.rl("minecraft", "block/" + blockName + "_top"))
                                .texture("sideNormal", JSGMapping.rl("minecraft", "block/" + blockName))
                                .texture("overlay", overlay)
                                .texture("topOverlay", topOverlay);
                    } else {
                        ResourceLocation baseTexture;
                        // Same "smooth_" stripping and "_top" suffix as in the budding loop, so
                        // block/smooth_x becomes block/x_top.
                        if (variant.name().contains("SMOOTH")) {
                            Block vanillaBlock = variant.getMaterialBlock(color).getBlock();
                            String cleanPath = blockTexture(vanillaBlock).getPath().replace("smooth_", "");
                            baseTexture = JSGMapping.rl(blockTexture(vanillaBlock).getNamespace(), cleanPath).withSuffix("_top");
                        } else if (variant == CrystallizationBlock.SELF) {
                            baseTexture = JSGMapping.rl("jsg_core", "block/crystals/" + color.getId() + "_crystal_block");
                        } else {
                            Block vanillaBlock = variant.getMaterialBlock(color).getBlock();
                            baseTexture = blockTexture(vanillaBlock);
                        }

                        model = models().withExistingParent(modelPath, JSGMapping.rl("jsg_core", "block/templates/cube_all_double_overlay"))
                                .texture("normal", baseTexture)
                                .texture("overlay", overlay)
                                .texture("topOverlay", topOverlay);
                    }

                    // As with budding STONE, four random models are used: plain, mirrored, and
                    // each turned 180 degrees. Here they are bound only to the current AGE_2
                    // value.
                    if (variant == CrystallizationBlock.STONE) {
                        Block vanillaBlock = variant.getMaterialBlock(color).getBlock();
                        BlockModelBuilder mirroredModel = models().withExistingParent(modelPath + "_mirrored", JSGMapping.rl("jsg_core", "block/templates/cube_all_double_overlay_mirrored"))
                                .texture("normal", blockTexture(vanillaBlock))
                                .texture("overlay", overlay)
                                .texture("topOverlay", topOverlay);

                        // partialState().with(AGE_2, age) binds the models to this age only.
                        // Together the loop iterations cover every age value.
                        getVariantBuilder(block.get())
                                .partialState()
                                .with(BlockStateProperties.AGE_2, age)
                                .setModels(
                                        new ConfiguredModel(model),
                                        new ConfiguredModel(mirroredModel),
                                        new ConfiguredModel(model, 0, 180, false),
                                        new ConfiguredModel(mirroredModel, 0, 180, false)
                                );

                    } else if (variant == CrystallizationBlock.NETHERRACK) {
                        // The same 16 rotation pairs as budding NETHERRACK, repeated for each age.
                        getVariantBuilder(block.get())
                                .partialState()
                                .with(BlockStateProperties.AGE_2, age)
                                .setModels(
                                        new ConfiguredModel(model, 0, 0, false),
                                        new ConfiguredModel(model, 90, 0, false),
                                        new ConfiguredModel(model, 180, 0, false),
                                        new ConfiguredModel(model, 270, 0, false),
                                        new ConfiguredModel(model, 0, 90, false),
                                        new ConfiguredModel(model, 90, 90, false),
                                        new ConfiguredModel(model, 180, 90, false),
                                        new ConfiguredModel(model, 270, 90, false),
                                        new ConfiguredModel(model, 0, 180, false),
                                        new ConfiguredModel(model, 90, 180, false),
                                        new ConfiguredModel(model, 180, 180, false),
                                        new ConfiguredModel(model, 270, 180, false),
                                        new ConfiguredModel(model, 0, 270, false),
                                        new ConfiguredModel(model, 90, 270, false),
                                        new ConfiguredModel(model, 180, 270, false),
                                        new ConfiguredModel(model, 270, 270, false)
                                );
                    } else {
                        // Other variants get one unrotated model per age.
                        getVariantBuilder(block.get())
                                .partialState()
                                .with(BlockStateProperties.AGE_2, age)
                                .setModels(new ConfiguredModel(model));
                    }
                }

                // The item model always shows stage 1, which is the model for age 0.
                itemModels().withExistingParent(path, JSGMapping.rl("jsg_core", "block/" + path + "_stage_1"));
            }
        });

        // ore
        MaterialType.forEachOre((material, variant, block) -> {
            String path = block.getId().getPath();
            ResourceLocation overlay = JSGMapping.rl("jsg_core", "block/materials/" + material.getName() + "_ore_overlay");
            // The base block's registry path is the texture base name in the column and top/bottom
            // branches. Those branches always read from the minecraft namespace.
            String blockName = getRL(variant.getBaseBlock()).getPath();

            BlockModelBuilder model;
            if (variant.isColumn()) {
                model = models().withExistingParent(path, JSGMapping.rl("jsg_core", "block/templates/cube_column_overlay"))
                        .texture("end", JSGMapping.rl("minecraft", "block/" + blockName + "_top"))
                        .texture("side", JSGMapping.rl("minecraft", "block/" + blockName))
                        .texture("overlay", overlay);
            } else if (variant.isTopBottom()) {
                model = models().withExistingParent(path, JSGMapping.rl("jsg_core", "block/templates/cube_bottom_top_overlay"))
                        .texture("bottomNormal", JSGMapping.rl("minecraft", "block/" + blockName + "_bottom"))
                        .texture("topNormal", JSGMapping.rl("minecraft", "block/" + blockName + "_top"))
                        .texture("sideNormal", JSGMapping.rl("minecraft", "block/" + blockName))
                        .texture("overlay", overlay);
            } else {
                ResourceLocation baseTexture;
                // Here isSmooth() on the variant decides the branch, unlike the crystal loops,
                // which test the enum name. The path rewrite is the same: block/smooth_x becomes
                // block/x_top.
                if (variant.isSmooth()) {
                    String cleanPath = blockTexture(variant.getBaseBlock()).getPath().replace("smooth_", "");
                    baseTexture = JSGMapping.rl(blockTexture(variant.getBaseBlock()).getNamespace(), cleanPath).withSuffix("_top");
                } else
                    baseTexture = blockTexture(variant.getBaseBlock());

                model = models().withExistingParent(path, JSGMapping.rl("jsg_core", "block/templates/cube_all_overlay"))
                        .texture("normal", baseTexture)
                        .texture("overlay", overlay);
            }

            // Ores get a single unrotated model, with no random rotations.
            simpleBlock(block.get(), model);
            itemModels().withExistingParent(path, JSGMapping.rl("jsg_core", "block/" + path));
        });

        // Raw ore blocks use cube_all with a texture in the materials folder named exactly after
        // the block's registry path.
        MaterialType.forEachRawOre((material, block) -> {
            String path = block.getId().getPath();
            BlockModelBuilder model = models().withExistingParent(path, JSGMapping.rl("minecraft", "block/cube_all"))
                    .texture("all", JSGMapping.rl("jsg_core", "block/materials/" + path));
            simpleBlock(block.get(), model);
            itemModels().withExistingParent(path, JSGMapping.rl("jsg_core", "block/" + path));
        });

        // Storage blocks follow the same naming rule as raw ore blocks: texture path equals
        // registry path under block/materials.
        MaterialType.forEachStorageBlock((material, block) -> {
            String path = block.getId().getPath();
            BlockModelBuilder model = models().withExistingParent(path, JSGMapping.rl("minecraft", "block/cube_all"))
                    .texture("all", JSGMapping.rl("jsg_core", "block/materials/" + path));
            simpleBlock(block.get(), model);
            itemModels().withExistingParent(path, JSGMapping.rl("jsg_core", "block/" + path));
        });

        // path is reused at the end for the cauldron item model, which parents the cauldron block
        // model of the same name.
        String path = CoreBlocks.CAULDRON.getId().getPath();
        ModelFile.ExistingModelFile modelUnheated = models().getExistingFile(JSGMapping.rl("jsg_core", "block/cauldron"));
        ModelFile.ExistingModelFile modelHeated = models().getExistingFile(JSGMapping.rl("jsg_core", "block/cauldron_heated"));
        ModelFile.ExistingModelFile modelOverheated = models().getExistingFile(JSGMapping.rl("jsg_core", "block/cauldron_overheated"));

        // A multipart builder is used, so every part whose conditions match is drawn. Each part
        // below names all three properties, so at most one part matches any state.
        MultiPartBlockStateBuilder multipart = getMultipartBuilder(CoreBlocks.CAULDRON.get());

        for (Direction facing : CauldronBlock.FACING.getPossibleValues()) {
            for (boolean isHeated : CauldronBlock.HEATED.getPossibleValues()) {
                for (boolean isOverheated : CauldronBlock.OVERHEATED.getPossibleValues()) {

                    // OVERHEATED without HEATED gets no part. The other three heat combinations
                    // get one part each for every facing.
                    if (!isHeated && isOverheated) continue;

                    // Overheated takes priority over heated, which takes priority over unheated.
                    // Only the three existing cauldron models are used.
                    ModelFile.ExistingModelFile activeModel = isOverheated ? modelOverheated :
                            isHeated ? modelHeated : modelUnheated;

                    // Same formula as the lemon: facing yaw plus 180, wrapped at 360. A facing
                    // with yaw 180 ends up unrotated.
                    int yRotation = ((int) facing.toYRot() + 180) % 360;

                    var partBuilder = multipart.part()
                            .modelFile(activeModel);

                    // A zero rotation is left out of the part, which the builder treats as no
                    // rotation.
                    if (yRotation != 0) {
                        partBuilder.rotationY(yRotation);
                    }

                    // addModel switches from the model settings to the part's conditions. end()
                    // closes the part and returns to the multipart builder for the next loop pass.
                    partBuilder.addModel()
                            .condition(CauldronBlock.FACING, facing)
                            .condition(CauldronBlock.HEATED, isHeated)
                            .condition(CauldronBlock.OVERHEATED, isOverheated)
                            .end();
                }
            }
        }

        itemModels().withExistingParent(path, JSGMapping.rl("jsg_core", "block/" + path));
    }


    /**
     * Writes a block model named after the block's registry path that only parents an existing
     * model at "block/objPath", or "block/subfolder/objPath" when a subfolder is given, in the
     * block's own namespace. The blockstate uses it for every state, and no item model is written.
     * A null subfolder means the model sits directly under block/.
     */
    protected void createObjModelBlock(RegistryObjectWrapper<? extends Block> block, String objPath, @Nullable String subfolder) {

        String modID = block.getId().getNamespace();
        String blockPath = block.getId().getPath();

        String finalPath = (subfolder != null) ? "block/" + subfolder + "/" + objPath : "block/" + objPath;

        BlockModelBuilder modelWithParent = models()
                .withExistingParent(blockPath, JSGMapping.rl(modID, finalPath));

        simpleBlock(block.get(), modelWithParent);
    }

    /**
     * The block model is a child of the given vanilla block's model in the minecraft namespace, so
     * it looks the same with no texture overrides. allYRotations gives four random variants turned
     * 0, 90, 180 and 270 degrees around Y, all at x rotation 0 and unlocked UV. The item model
     * parents the generated block model.
     */
    protected void createSimpleVanillaTextureBlock(RegistryObjectWrapper<? extends Block> blockObj, Block mcBlock) {
        String modID = blockObj.getId().getNamespace();
        String blockName = blockObj.getId().getPath();

        // requireNonNull throws a NullPointerException at once if the registry returns no key for
        // mcBlock.
        String mcBlockPath = Objects.requireNonNull(BuiltInRegistries.BLOCK.getKey(mcBlock)).getPath();

        BlockModelBuilder blockModel = models().withExistingParent(blockName, "minecraft:block/" + mcBlockPath);

        getVariantBuilder(blockObj.get())
                .partialState()
                .setModels(ConfiguredModel.allYRotations(blockModel, 0, false));

        itemModels().withExistingParent(blockName, JSGMapping.rl(modID, "block/" + blockName));
    }


    /**
     * Returns the block's registry key as stored in the built-in block registry. The methods above
     * use its path part as a model or texture name.
     */
    public static ResourceLocation getRL(Block block) {
        return BuiltInRegistries.BLOCK.getKey(block);
    }
}
