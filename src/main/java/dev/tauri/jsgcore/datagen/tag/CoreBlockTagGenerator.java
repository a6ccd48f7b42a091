/*
 * Generates the core module's block tags through NeoForge's BlockTagsProvider. Blocks are taken
 * from the crystal and material definitions and the CoreBlocks registry, and resolved with get()
 * while tags are built. Module tags such as CRYSTAL_BLOCKS, BUDDING and BOSS_IMMUNE are filled
 * first, then nested into "c" namespace and vanilla tags with addTag. Each material's mining tier
 * decides which needs-tool tag its storage, raw and ore blocks join.
 */
package dev.tauri.jsgcore.datagen.tag;

import dev.tauri.jsgcore.common.block.crystal.CrystalBlock;
import dev.tauri.jsgcore.common.definition.crystal.CrystalBudType;
import dev.tauri.jsgcore.common.definition.crystal.CrystalType;
import dev.tauri.jsgcore.common.definition.crystal.CrystallizationBlock;
import dev.tauri.jsgcore.common.definition.material.MaterialOreVariant;
import dev.tauri.jsgcore.common.definition.material.MaterialType;
import dev.tauri.jsgcore.common.registry.CoreBlocks;
import dev.tauri.jsgcore.common.registry.tag.CoreBlockTags;
import dev.tauri.jsgcore.mapping.JSGMapping;

import java.util.concurrent.CompletableFuture;

import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.Util;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.common.Tags;
import net.neoforged.neoforge.common.data.BlockTagsProvider;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

import org.jetbrains.annotations.Nullable;

public class CoreBlockTagGenerator extends BlockTagsProvider {

    /**
     * Defaults the mod id to "jsg_core" and hands everything else to BlockTagsProvider unchanged.
     */
    public CoreBlockTagGenerator(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, @Nullable ExistingFileHelper existingFileHelper) {
        super(output, lookupProvider, "jsg_core", existingFileHelper);
    }
    /**
     * Builds the same tag set under a mod id chosen by the caller.
     */
    public CoreBlockTagGenerator(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, String modID, @Nullable ExistingFileHelper existingFileHelper) {
        super(output, lookupProvider, modID, existingFileHelper);
    }
    @ParametersAreNonnullByDefault
    @Override
    protected void addTags(HolderLookup.Provider pProvider) {
        // tag() returns one builder per key, so a later tag() call on the same key appends to this
        // builder. That is how the additions near the end reach the same pickaxe and needs-stone
        // tags.
        var pickaxeTag = tag(BlockTags.MINEABLE_WITH_PICKAXE);

        var needsStoneTag = tag(BlockTags.NEEDS_STONE_TOOL);
        var needsIronTag = tag(BlockTags.NEEDS_IRON_TOOL);
        var needsDiamondTag = tag(BlockTags.NEEDS_DIAMOND_TOOL);
        var needsNetheriteTag = tag(Tags.Blocks.NEEDS_NETHERITE_TOOL);

        var cartouchesTag = tag(CoreBlockTags.CARTOUCHES);
        // CARTOUCHES is a two-level map from type to variant to holder, and every leaf block is
        // added.
        CoreBlocks.CARTOUCHES.forEach((type, variants) -> variants.forEach((variant, block) -> cartouchesTag.add(block.get())));
        tag(CoreBlockTags.SOLID_FUEL_CAULDRON).add(Blocks.MAGMA_BLOCK);
        tag(CoreBlockTags.OVERHEATED_SOLID_FUEL_CAULDRON).add(Blocks.SOUL_CAMPFIRE)
                .add(Blocks.SOUL_FIRE);

        var crystalBlockTag = tag(CoreBlockTags.CRYSTAL_BLOCKS);
        CrystalType.forEach((crystal) -> {
            crystalBlockTag.add(crystal.getCrystalBlock().get());
        });

        var buddingTag = tag(CoreBlockTags.BUDDING);
        // Each crystal contributes one budding block per CrystallizationBlock value, so 3 crystals
        // and 4 values would give 12 entries. The unstable tag below follows the same product.
        CrystalType.forEach((crystal) -> {
            for (CrystallizationBlock crystallizationBlock : CrystallizationBlock.values()) {
                buddingTag.add(crystal.getCrystalBuddingBlock(crystallizationBlock).get());
            }
        });

        var unstableBuddingTag = tag(CoreBlockTags.UNSTABLE_BUDDING);
        CrystalType.forEach((crystal) -> {
            for (CrystallizationBlock crystallizationBlock : CrystallizationBlock.values()) {
                unstableBuddingTag.add(crystal.getCrystalUnstableBuddingBlock(crystallizationBlock).get());
            }
        });

        var budTag = tag(CoreBlockTags.CRYSTAL_BUDS);
        CrystalType.forEach((crystal) -> {
            for (CrystalBudType size : CrystalBudType.values()) {
                budTag.add(crystal.getBud(size).get());
            }
        });
        // Builds a three-step chain for each crystal: its own storage tag holds the block, the
        // forgeTags() storage tag includes that tag, and the common STORAGE_BLOCKS includes the
        // forge tag. The block therefore reaches STORAGE_BLOCKS only through nesting.
        for (CrystalType color : CrystalType.values()) {
            final TagKey<Block> tag = color.tags().storages();
            final TagKey<Block> forgeTag = color.forgeTags().storages();
            CrystalBlock crystalBlock = color.getCrystalBlock().get();

            tag(tag).add(crystalBlock);
            tag(forgeTag).addTag(tag);
            tag(Tags.Blocks.STORAGE_BLOCKS).addTag(forgeTag);
        }
        // c:buddings takes the whole BUDDING tag, but not UNSTABLE_BUDDING.
        tag(BlockTags.create(JSGMapping.rl("c", "buddings"))).addTag(CoreBlockTags.BUDDING);

        // This is the same builder that the crystal loop above appended to, so crystal and
        // material storage tags end up in one STORAGE_BLOCKS file.
        final var forgeMainStorageTag = tag(Tags.Blocks.STORAGE_BLOCKS);

        final var forgeMainOreTag = tag(Tags.Blocks.ORES);
        final var forgeRatesSingular = tag(Tags.Blocks.ORE_RATES_SINGULAR);
        final var forgeRatesDense = tag(Tags.Blocks.ORE_RATES_DENSE);

        for (MaterialType mat : MaterialType.values()) {
            Block storageBlock = mat.getStorage().get();

            final TagKey<Block> tag = mat.tags().storages();
            final TagKey<Block> forgeTag = mat.forgeTags().storages();

            tag(tag).add(storageBlock);
            tag(forgeTag).addTag(tag);
            forgeMainStorageTag.addTag(forgeTag);

            pickaxeTag.add(storageBlock);

            // Tiers are compared by enum identity. Only STONE, IRON, DIAMOND and NETHERITE map to
            // a needs-tool tag; any other tier leaves the block pickaxe-mineable with no tool
            // requirement. The raw and ore branches below repeat this chain.
            if (mat.getMiningLevel() == Tiers.STONE) {
                needsStoneTag.add(storageBlock);
            } else if (mat.getMiningLevel() == Tiers.IRON) {
                needsIronTag.add(storageBlock);
            } else if (mat.getMiningLevel() == Tiers.DIAMOND) {
                needsDiamondTag.add(storageBlock);
            } else if (mat.getMiningLevel() == Tiers.NETHERITE) {
                needsNetheriteTag.add(storageBlock);
            }
            // A material with empty world-gen data gets only its storage block here. Raw blocks,
            // ore blocks and ore tags exist for it only when world-gen data is present.
            if (!mat.getWorldGen().isEmpty()) {
                Block rawBlock = mat.getRaw().get();

                final TagKey<Block> rawStorageTag = mat.tags().rawStorages();
                final TagKey<Block> forgeRawStorageTag = mat.forgeTags().rawStorages();

                tag(rawStorageTag).add(rawBlock);
                tag(forgeRawStorageTag).addTag(rawStorageTag);

                forgeMainStorageTag.addTag(forgeRawStorageTag);

                pickaxeTag.add(rawBlock);

                if (mat.getMiningLevel() == Tiers.STONE) {
                    needsStoneTag.add(rawBlock);
                } else if (mat.getMiningLevel() == Tiers.IRON) {
                    needsIronTag.add(rawBlock);
                } else if (mat.getMiningLevel() == Tiers.DIAMOND) {
                    needsDiamondTag.add(rawBlock);
                } else if (mat.getMiningLevel() == Tiers.NETHERITE) {
                    needsNetheriteTag.add(rawBlock);
                }
                final TagKey<Block> oreTag = mat.tags().ores();
                final TagKey<Block> forgeOreTag = mat.forgeTags().ores();
                final var oresTag = tag(oreTag);
                // One ore block is added per MaterialOreVariant, and each gets the same pickaxe
                // and tier entries as the storage block.
                for (MaterialOreVariant variant : MaterialOreVariant.values()) {
                    Block oreBlock = mat.getOre(variant).get();
                    oresTag.add(oreBlock);

                    pickaxeTag.add(oreBlock);
                    if (mat.getMiningLevel() == Tiers.STONE) {
                        needsStoneTag.add(oreBlock);
                    } else if (mat.getMiningLevel() == Tiers.IRON) {
                        needsIronTag.add(oreBlock);
                    } else if (mat.getMiningLevel() == Tiers.DIAMOND) {
                        needsDiamondTag.add(oreBlock);
                    } else if (mat.getMiningLevel() == Tiers.NETHERITE) {
                        needsNetheriteTag.add(oreBlock);
                    }
                }
                tag(forgeOreTag).addTag(oreTag);


                forgeMainOreTag.addTag(forgeOreTag);

                // Decides by the world-gen oreDrops count: 0 or 1 goes to singular, and for
                // example 3 goes to dense. The material's whole ore tag is added, not single
                // blocks.
                if (mat.getWorldGen().get().oreDrops() <= 1) {
                    forgeRatesSingular.addTag(oreTag);
                } else {
                    forgeRatesDense.addTag(oreTag);
                }
            }
        }
        for (MaterialOreVariant variant : MaterialOreVariant.values()) {
            // A variant with a null prefix is filed under "stone". Any other variant with prefix p
            // gives the tag c:ores_in_ground/p.
            String ore = variant.getPrefix() != null ? variant.getPrefix() : "stone";
            TagKey<Block> forgeGroundTag = BlockTags.create(JSGMapping.rl("c", "ores_in_ground/" + ore));
            final var forgeTag = tag(forgeGroundTag);
            // The tag is per variant, so materials are scanned inside the variant loop. The
            // world-gen check matches the one that decides whether ore blocks were tagged above.
            for (MaterialType mat : MaterialType.values()) {
                if (!mat.getWorldGen().isEmpty()) {
                    forgeTag.add(mat.getOre(variant).get());
                }
            }
        }

        // Calling tag() with no entries still creates a builder, so an empty SUPPORT_LEMON tag
        // file is written.
        tag(CoreBlockTags.SUPPORT_LEMON);

        tag(CoreBlockTags.BOSS_IMMUNE)
                .add(CoreBlocks.INVISIBLE_BLOCK.get());

        // Same builder as pickaxeTag, so these blocks and module tags join the storage, raw and
        // ore blocks added earlier.
        tag(BlockTags.MINEABLE_WITH_PICKAXE)
                .add(CoreBlocks.BRAZIER_COAL.get())
                .add(CoreBlocks.CAULDRON.get())
                .addTags(CoreBlockTags.CARTOUCHES, CoreBlockTags.CRYSTAL_BUDS, CoreBlockTags.BUDDING, CoreBlockTags.UNSTABLE_BUDDING, CoreBlockTags.CRYSTAL_BLOCKS);


        tag(BlockTags.NEEDS_STONE_TOOL)
                .add(CoreBlocks.CAULDRON.get())
                .addTag(CoreBlockTags.CARTOUCHES);

        // Util.make runs the lambda on the builder. Every material's storage tag becomes a beacon
        // base, whether or not the material has world gen.
        Util.make(tag(BlockTags.BEACON_BASE_BLOCKS), appender -> MaterialType.forEach(
                mat -> appender.addTag(mat.tags().storages())
        ));


        var insideStepSoundTag = tag(BlockTags.INSIDE_STEP_SOUND_BLOCKS);
        CrystalType.forEach((crystal) -> {
            // Only the SMALL bud of each crystal is added; other bud sizes are left out.
            insideStepSoundTag.add(crystal.getBud(CrystalBudType.SMALL).get());
        });

        var crystalSoundTag = tag(BlockTags.CRYSTAL_SOUND_BLOCKS);
        crystalSoundTag.addTag(CoreBlockTags.CRYSTAL_BLOCKS);
        for (CrystalType color : CrystalType.values()) {
            // Only the SELF crystallization variant of the stable and unstable budding blocks gets
            // the crystal sound.
            crystalSoundTag.add(color.getCrystalBuddingBlock(CrystallizationBlock.SELF).get());
            crystalSoundTag.add(color.getCrystalUnstableBuddingBlock(CrystallizationBlock.SELF).get());
        }

        tag(BlockTags.VIBRATION_RESONATORS)
                .addTag(CoreBlockTags.CRYSTAL_BLOCKS);

        // Both boss immunity tags reference BOSS_IMMUNE, so a block added to BOSS_IMMUNE is
        // covered by both.
        tag(BlockTags.DRAGON_IMMUNE)
                .addTag(CoreBlockTags.BOSS_IMMUNE);
        tag(BlockTags.WITHER_IMMUNE)
                .addTag(CoreBlockTags.BOSS_IMMUNE);

        tag(BlockTags.INVALID_SPAWN_INSIDE)
                .add(CoreBlocks.INVISIBLE_BLOCK.get());

        tag(BlockTags.INFINIBURN_OVERWORLD)
                .add(CoreBlocks.BRAZIER_COAL.get());

        // Tags in the ad_astra namespace are written whether or not a mod using that namespace is
        // loaded.
        tag(BlockTags.create(JSGMapping.rl("ad_astra", "passes_flood_fill")))
                .add(CoreBlocks.INVISIBLE_BLOCK.get());

    }

    /**
     * Maps each of the 16 DyeColor constants to its common dyed block tag. Every constant is
     * covered, so the switch expression needs no default branch.
     */
    protected TagKey<Block> getDyeColorTag(DyeColor color) {
        return switch (color) {
            case BLACK -> Tags.Blocks.DYED_BLACK;
            case BLUE -> Tags.Blocks.DYED_BLUE;
            case BROWN -> Tags.Blocks.DYED_BROWN;
            case CYAN -> Tags.Blocks.DYED_CYAN;
            case GRAY -> Tags.Blocks.DYED_GRAY;
            case GREEN -> Tags.Blocks.DYED_GREEN;
            case LIGHT_BLUE -> Tags.Blocks.DYED_LIGHT_BLUE;
            case LIGHT_GRAY -> Tags.Blocks.DYED_LIGHT_GRAY;
            case LIME -> Tags.Blocks.DYED_LIME;
            case MAGENTA -> Tags.Blocks.DYED_MAGENTA;
            case ORANGE -> Tags.Blocks.DYED_ORANGE;
            case PINK -> Tags.Blocks.DYED_PINK;
            case PURPLE -> Tags.Blocks.DYED_PURPLE;
            case RED -> Tags.Blocks.DYED_RED;
            case WHITE -> Tags.Blocks.DYED_WHITE;
            case YELLOW -> Tags.Blocks.DYED_YELLOW;
        };
    }
}
