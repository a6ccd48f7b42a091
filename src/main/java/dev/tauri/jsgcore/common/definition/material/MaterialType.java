/*
 * Defines the materials and, for each, the blocks, items and molten fluid registered from its
 * settings. Each constant pairs immutable settings with mutable registration state (ore map, item
 * map, fluid, raw-ore and storage block) that the bootstrap methods fill in. The getters wrap that
 * state in requireNonNull, so they throw until the matching bootstrap has run, or when the
 * material lacks that entry. bootstrapFluidInteractions reads both the fluid and the storage
 * block, so bootstrapFluid and bootstrapStorageBlocks must run before it. The static forEach
 * helpers iterate constants in declaration order and skip absent entries.
 */
package dev.tauri.jsgcore.common.definition.material;

import dev.tauri.jsgcore.common.item.material.MaterialItem;
import dev.tauri.jsgcore.common.registry.CoreTabs;
import dev.tauri.jsgcore.common.registry.helper.CoreRegistryHelpers;
import dev.tauri.jsgcore.common.registry.helper.FluidHelper;
import dev.tauri.jsgcore.common.registry.helper.RegistryObjectWrapper;
import dev.tauri.jsgcore.common.registry.helper.builder.block.BlockRegistryHelperGeneric;
import dev.tauri.jsgcore.common.registry.helper.builder.block.BlockRegistryHelperOre;
import dev.tauri.jsgcore.common.registry.helper.builder.item.ItemRegistryHelperGeneric;
import dev.tauri.jsgcore.mapping.JSGMapping;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.neoforge.common.NeoForgeMod;
import net.neoforged.neoforge.fluids.FluidInteractionRegistry;

import org.apache.logging.log4j.util.TriConsumer;
import org.jetbrains.annotations.ApiStatus;
import org.jetbrains.annotations.NotNull;

public enum MaterialType {
    NAQUADAH(
            "naquadah",
            "naquadah",
            MapColor.COLOR_GREEN,
            new FluidGen(0xFF60645C, true, 15, false, 3500, 4500, 2, 2, 10, Rarity.COMMON),
            new OreGen(12, 10, -40, 250, 1, 0.4f),
            Tiers.IRON
    ),

    /**
     * A null worldgen means bootstrapOres registers nothing for this material and bootstrapItems
     * skips its RAW item.
     */
    NAQUADAH_ALLOY(
            "naquadah_alloy",
            "naquadah_alloy",
            MapColor.COLOR_LIGHT_BLUE,
            new FluidGen(0xFF6373A1, true, 15, false, 2000, 10000, 1, 1, 25, Rarity.COMMON),
            null, // Does not spawn in the world
            Tiers.DIAMOND
    ),

    REFINED_NAQUADAH(
            "refined_naquadah",
            "naquadah_refined",
            MapColor.COLOR_LIGHT_GREEN,
            new FluidGen(0xFF82AE57, true, 15, false, 10000, 25000, 8, 4, 60, Rarity.COMMON),
            null, // Does not spawn in the world
            Tiers.NETHERITE
    ),

    TITANIUM(
            "titanium",
            "titanium",
            MapColor.COLOR_GRAY,
            new FluidGen(0xFF858387, false, 15, false, 3000, 6000, 2, 2, 40, Rarity.COMMON),
            new OreGen(12, 8, -40, 25, 1, 0.2f),
            Tiers.IRON
    ),

    TRINIUM(
            "trinium",
            "trinium",
            MapColor.SNOW,
            new FluidGen(0xFFE8E8E8, false, 15, false, 6000, 12000, 3, 4, 5, Rarity.COMMON),
            new OreGen(6, 8, -40, 25, 1, 0.5f),
            Tiers.NETHERITE
    );

    private final String name;
    private final String tagName;
    private final MapColor mapColor;
    private final MaterialType.FluidGen fluidGen;
    private final MaterialType.OreGen worldgen;
    private final Tiers miningLevel;
    private final boolean hasPlate;
    private final boolean hasGear;
    private final MaterialTagsProvider materialTagsProvider;
    private final MaterialTagsProvider forgeMaterialTagsProvider;

    /**
     * LinkedHashMap keeps insertion order, so forEachOre and getItems visit entries in the order
     * they were added.
     */
    private final Map<MaterialOreVariant, RegistryObjectWrapper<Block>> ores = new LinkedHashMap<>();
    private final Map<MaterialItemType, RegistryObjectWrapper<MaterialItem>> items = new LinkedHashMap<>();

    /**
     * These are set by bootstrapFluid, bootstrapOres and bootstrapStorageBlocks respectively, and
     * stay null until then.
     */
    private FluidHelper.MoltenFluid fluid = null;
    private RegistryObjectWrapper<Block> rawOre = null;
    private RegistryObjectWrapper<Block> storageBlock = null;

    /**
     * Each constant builds two tag providers: one under jsg_core and one under the c namespace.
     */
    MaterialType(String name, String tagName, MapColor mapColor, MaterialType.FluidGen fluidGen, MaterialType.OreGen worldgen, Tiers miningLevel, boolean hasPlate, boolean hasGear) {
        this.name = name;
        this.tagName = tagName;
        this.mapColor = mapColor;
        this.fluidGen = fluidGen;
        this.worldgen = worldgen;
        this.miningLevel = miningLevel;
        this.hasPlate = hasPlate;
        this.hasGear = hasGear;
        this.materialTagsProvider = new MaterialTagsProvider("jsg_core", this);
        this.forgeMaterialTagsProvider = new MaterialTagsProvider("c", this);
    }

    /**
     * Defaults hasPlate and hasGear to true. Every constant uses this form, so all of them get
     * plates and gears.
     */
    MaterialType(String name, String tagName, MapColor mapColor, MaterialType.FluidGen fluidGen, MaterialType.OreGen worldgen, Tiers miningLevel) {
        this(name, tagName, mapColor, fluidGen, worldgen, miningLevel, true, true);
    }

    @NotNull
    public String getName() {
        return name;
    }

    @NotNull
    public String getTagName() {
        return tagName;
    }

    public MapColor getMapColor() {
        return mapColor;
    }

    public Optional<MaterialType.FluidGen> getFluidGen() {
        return Optional.ofNullable(fluidGen);
    }

    public Optional<MaterialType.OreGen> getWorldGen() {
        return Optional.ofNullable(worldgen);
    }

    public Tiers getMiningLevel() {
        return miningLevel;
    }

    public boolean hasPlate() {
        return hasPlate;
    }

    public boolean hasGear() {
        return hasGear;
    }

    public boolean hasOre(MaterialOreVariant variant) {
        return ores.containsKey(variant);
    }

    public boolean hasRawOre() {
        return rawOre != null;
    }

    /**
     * Nine ingots per block: 90 * 9 = 810.
     */
    public int getStorageBlockFluidVolume() {
        return MaterialItemType.INGOT.getFluidVolume() * 9;
    }

    /**
     * Uses RAW's volume, which is also 90, so the result is 810 as well.
     */
    public int getRawStorageBlockFluidVolume() {
        return MaterialItemType.RAW.getFluidVolume() * 9;
    }

    /**
     * Four gems per block at the constant gem volume: 100 * 4 = 400.
     */
    public int getGemStorageBlockFluidVolume() {
        return MaterialItemType.RAW.getGemFluidVolume() * 4;
    }

    @NotNull public MaterialTagsProvider tags() {
        return this.materialTagsProvider;
    }

    @NotNull public MaterialTagsProvider forgeTags() {
        return this.forgeMaterialTagsProvider;
    }

    /**
     * Components follow constructor order. NAQUADAH's OreGen(12, 10, -40, 250, 1, 0.4f) gives
     * veins of 12, 10 veins per chunk, heights -40 to 250, one drop and 0.4 xp.
     */
    public record OreGen(int veinSize, int veinsPerChunk, int minHeight, int maxHeight, int oreDrops, float xp) {
    }

    public record FluidGen(int color, boolean isHot, int lightLevel, boolean canSwim, int density, int viscosity, int slopeFindDistance, int levelDecreasePerBlock, int speed, Rarity rarity) {
    }

    /**
     * Throws NullPointerException when no ore exists for the variant, such as any variant of
     * NAQUADAH_ALLOY; check hasOre first.
     */
    @ParametersAreNonnullByDefault
    @NotNull
    public RegistryObjectWrapper<Block> getOre(MaterialOreVariant variant) {
        return Objects.requireNonNull(ores.get(variant));
    }

    @NotNull
    public RegistryObjectWrapper<Block> getRaw() {
        return Objects.requireNonNull(rawOre);
    }

    @NotNull
    public RegistryObjectWrapper<Block> getStorage() {
        return Objects.requireNonNull(storageBlock);
    }

    @NotNull
    public RegistryObjectWrapper<MaterialItem> getItem(MaterialItemType type) {
        return Objects.requireNonNull(items.get(type));
    }

    public boolean hasItem(MaterialItemType type) {
        return items.containsKey(type);
    }

    /**
     * Returns the map's live values view, so items added later, such as a deferred incomplete
     * gear, also appear in it.
     */
    @NotNull
    public Collection<RegistryObjectWrapper<MaterialItem>> getItems() {
        return items.values();
    }

    @NotNull
    public FluidHelper.MoltenFluid getFluid() {
        return Objects.requireNonNull(fluid);
    }

    public boolean hasFluid() {
        return fluid != null;
    }

    @ApiStatus.Internal
    public void bootstrapOres() {
        // A material without worldgen gets neither ore blocks nor a raw-ore block.
        if (getWorldGen().isEmpty()) return;
        BlockRegistryHelperOre.OreBlockBuilder builder = CoreRegistryHelpers.ORE_HELPER
                .builder("ore")
                .clearTooltip()
                .setInTabs(List.of(() -> CoreTabs.TAB_BUILDING_BLOCKS));
        // Builds one ore block per MaterialOreVariant from the shared "ore" builder.
        ores.putAll(builder.buildOres(getName(), MaterialOreVariant.values()));
        // For TITANIUM this gives raw_titanium_block. Its properties copy the raw iron block, with
        // the material's map color applied.
        String rawOreName = "raw_" + getName() + "_block";
        BlockRegistryHelperGeneric.GenericBlockBuilder rawOreBuilder = CoreRegistryHelpers.BLOCK_HELPER
                .builder(rawOreName)
                .clearTooltip()
                .setInTabs(List.of(() -> CoreTabs.TAB_BUILDING_BLOCKS))
                .setProperties(BlockBehaviour.Properties.ofFullCopy(Blocks.RAW_IRON_BLOCK).mapColor(getMapColor()));
        rawOre = rawOreBuilder.buildGeneric();
    }

    @ApiStatus.Internal
    public void bootstrapStorageBlocks() {
        // Registered for every material regardless of worldgen, for example naquadah_alloy_block.
        // It copies iron block properties without overriding the map color.
        String nameFinal = getName() + "_block";
        BlockRegistryHelperGeneric.GenericBlockBuilder builder = CoreRegistryHelpers.BLOCK_HELPER
                .builder(nameFinal)
                .clearTooltip()
                .setInTabs(List.of(() -> CoreTabs.TAB_BUILDING_BLOCKS))
                .setProperties(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK));
        storageBlock = builder.buildGeneric();
    }

    @ApiStatus.Internal
    public void bootstrapItems() {
        for (MaterialItemType type : MaterialItemType.values()) {
            if (type == MaterialItemType.PLATE && !hasPlate()) {
                continue;
            }
            if (type == MaterialItemType.GEAR && !hasGear()) {
                continue;
            }
            if (type == MaterialItemType.RAW && getWorldGen().isEmpty()) {
                // If we do not have a World Gen, do not create a Raw Material.
                continue;
            }

            // The put happens inside the runnable. For a type with a hook, the map entry appears
            // only when the hook runs it, and hasItem stays false until then.
            type.runRegister(() -> {
                // An empty part also drops its underscore. On naquadah, INGOT gives
                // naquadah_ingot, RAW gives raw_naquadah and INCOMPLETE_GEAR gives
                // incomplete_naquadah_gear.
                String nameFinal =
                        (!type.getPrefix().isEmpty() ? type.getPrefix() + "_" : "")
                                + getName()
                                + (!type.getSuffix().isEmpty() ? "_" + type.getSuffix() : "");
                ItemRegistryHelperGeneric.GenericItemBuilder builder = CoreRegistryHelpers.ITEM_HELPER
                        .builder(nameFinal)
                        .clearTooltip()
                        .setInTabs(type.getTabs());
                items.put(type, builder.buildMaterial(this, type));
            });
        }
    }

    @ApiStatus.Internal
    public void bootstrapFluid() {
        if (getFluidGen().isEmpty()) return;
        String fluidName = "molten_" + getName();
        // The fluid is named molten_ plus the material name under jsg_core, for example
        // molten_trinium.
        fluid = CoreRegistryHelpers.FLUID_HELPER.createGenericFluid(JSGMapping.rl("jsg_core", fluidName), getFluidGen().get());
    }

    @ApiStatus.Internal
    public void bootstrapFluidInteractions() {
        // fluidGen is dereferenced directly here rather than through getFluidGen. Only hot fluids
        // get an interaction: NAQUADAH, NAQUADAH_ALLOY and REFINED_NAQUADAH.
        if (!fluidGen.isHot()) return;
        FluidInteractionRegistry.addInteraction(
                fluid.get().getFluidType(),
                new FluidInteractionRegistry.InteractionInformation(
                        (level, currentPos, relativePos, currentState) -> {
                            // The predicate is true only when the neighbouring fluid is a water
                            // source; flowing water and other fluids do not trigger it. When it
                            // fires, the block produced is the storage block's default state.
                            FluidState fState = level.getFluidState(relativePos);
                            if (fState.getFluidType() != NeoForgeMod.WATER_TYPE.value())
                                return false;
                            return fState.isSource();
                        },
                        getStorage().get().defaultBlockState())
        );
    }

    public static void forEach(Consumer<MaterialType> consumer) {
        for (MaterialType m : values()) {
            consumer.accept(m);
        }
    }

    /**
     * Each material's ore map is visited in insertion order, and materials with no ores contribute
     * nothing.
     */
    public static void forEachOre(TriConsumer<MaterialType, MaterialOreVariant, RegistryObjectWrapper<Block>> consumer) {
        forEach(mat -> {
            mat.ores.forEach((variant, block) -> consumer.accept(mat, variant, block));
        });
    }

    public static void forEachRawOre(BiConsumer<MaterialType, RegistryObjectWrapper<Block>> consumer) {
        forEach(mat -> {
            // Returning from the lambda skips only this material, acting like continue.
            if (mat.rawOre == null) return;
            consumer.accept(mat, mat.rawOre);
        });
    }

    public static void forEachStorageBlock(BiConsumer<MaterialType, RegistryObjectWrapper<Block>> consumer) {
        forEach(mat -> {
            // Skips any material whose storage block has not been bootstrapped yet.
            if (mat.storageBlock == null) return;
            consumer.accept(mat, mat.storageBlock);
        });
    }
}
