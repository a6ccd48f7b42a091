/*
 * An enum of crystal colours, each holding its id, map colour, two tag providers, and the registry
 * handles for its blocks and items. The handles are filled by bootstrapBlocks and bootstrapItems;
 * until then, every getter that uses requireNonNull throws a NullPointerException. Other code,
 * such as CrystalBuddingBlock and CrystallizationBlock.getMaterialBlock, reads the handles back
 * through those getters. Because enum constants are single shared instances, each colour's handles
 * are set once for the whole game.
 */
package dev.tauri.jsgcore.common.definition.crystal;

import dev.tauri.jsgcore.JSGCore;
import dev.tauri.jsgcore.common.block.crystal.CrystalBlock;
import dev.tauri.jsgcore.common.block.crystal.CrystalBudBlock;
import dev.tauri.jsgcore.common.block.crystal.CrystalBuddingBlock;
import dev.tauri.jsgcore.common.block.crystal.CrystalUnstableBuddingBlock;
import dev.tauri.jsgcore.common.item.CrystalSeedItem;
import dev.tauri.jsgcore.common.item.JSGItem;
import dev.tauri.jsgcore.common.registry.CoreTabs;
import dev.tauri.jsgcore.common.registry.helper.CoreRegistryHelpers;
import dev.tauri.jsgcore.common.registry.helper.RegistryObjectWrapper;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;

import org.jetbrains.annotations.ApiStatus;
import org.jetbrains.annotations.NotNull;

/**
 * Each constant is a crystal colour. Its registry handles stay empty until the bootstrap methods
 * run; the getters throw until then.
 */
public enum CrystalType {
    BLUE("blue", MapColor.COLOR_BLUE),
    RED("red", MapColor.COLOR_RED),
    ENDER("ender", MapColor.COLOR_GREEN),
    YELLOW("yellow", MapColor.COLOR_YELLOW),
    WHITE("white", MapColor.SNOW),
    PEGASUS("pegasus", MapColor.COLOR_LIGHT_BLUE);

    private final String id;
    private final MapColor color;
    private final CrystalTagsProvider tagsProvider;
    private final CrystalTagsProvider forgeTagsProvider;

    /**
     * Stays null until bootstrapBlocks assigns it.
     */
    private RegistryObjectWrapper<CrystalBlock> crystalBlock = null;
    /**
     * Gets one entry for each of the four bud sizes during bootstrapBlocks, and stays empty before
     * that.
     */
    private final Map<CrystalBudType, RegistryObjectWrapper<CrystalBudBlock>> buds = new EnumMap<>(CrystalBudType.class);
    /**
     * Gets one entry per CrystallizationBlock host, seven in all, during bootstrapBlocks.
     */
    private final Map<CrystallizationBlock, RegistryObjectWrapper<CrystalBuddingBlock>> buddingBlocks = new EnumMap<>(CrystallizationBlock.class);
    private final Map<CrystallizationBlock, RegistryObjectWrapper<CrystalUnstableBuddingBlock>> unstableBuddingBlocks = new EnumMap<>(CrystallizationBlock.class);
    /**
     * The three item handles stay null until bootstrapItems runs.
     */
    private RegistryObjectWrapper<JSGItem> crystalItem = null;
    private RegistryObjectWrapper<JSGItem> smallCrystalItem = null;
    private RegistryObjectWrapper<CrystalSeedItem> seedItem = null;

    CrystalType(String id, MapColor color) {
        this.id = id;
        this.color = color;
        // Like the materials, there is one tag set under "jsg_core" and one under "c".
        this.tagsProvider = new CrystalTagsProvider("jsg_core", this);
        this.forgeTagsProvider = new CrystalTagsProvider("c", this);
    }

    public String getId() {
        return id;
    }

    public MapColor getColor() {
        return color;
    }

    @NotNull
    public CrystalTagsProvider tags() {
        return tagsProvider;
    }

    @NotNull
    public CrystalTagsProvider forgeTags() {
        return forgeTagsProvider;
    }

    @NotNull
    public RegistryObjectWrapper<CrystalBlock> getCrystalBlock() {
        // Throws NullPointerException when called before bootstrapBlocks.
        return Objects.requireNonNull(crystalBlock);
    }

    @NotNull
    public RegistryObjectWrapper<CrystalBudBlock> getBud(CrystalBudType type) {
        // An unfilled map returns null for any size, which requireNonNull turns into a
        // NullPointerException.
        return Objects.requireNonNull(buds.get(type));
    }

    @NotNull
    public RegistryObjectWrapper<CrystalBuddingBlock> getCrystalBuddingBlock(CrystallizationBlock host) {
        return Objects.requireNonNull(buddingBlocks.get(host));
    }

    @NotNull
    public RegistryObjectWrapper<CrystalUnstableBuddingBlock> getCrystalUnstableBuddingBlock(CrystallizationBlock host) {
        return Objects.requireNonNull(unstableBuddingBlocks.get(host));
    }

    @NotNull
    public RegistryObjectWrapper<JSGItem> getCrystalItem() {
        return Objects.requireNonNull(crystalItem);
    }

    @NotNull
    public RegistryObjectWrapper<JSGItem> getSmallCrystalItem() {
        return Objects.requireNonNull(smallCrystalItem);
    }

    @NotNull
    public RegistryObjectWrapper<CrystalSeedItem> getSeedItem() {
        return Objects.requireNonNull(seedItem);
    }

    /**
     * Registers the crystal block ("blue_crystal_block"), the four buds, and a budding and an
     * unstable budding block for every host ("stone_budding_blue_crystal"; SELF has no prefix).
     * Budding blocks copy the block they stand in for.
     */
    @ApiStatus.Internal
    public void bootstrapBlocks() {
        // The tab is wrapped in a supplier, so CoreTabs.TAB_BUILDING_BLOCKS is read only when the
        // supplier is called.
        List<Supplier<RegistryObjectWrapper<CreativeModeTab>>> tabs = List.of(() -> CoreTabs.TAB_BUILDING_BLOCKS);
        // The crystal block is assigned before the host loop. SELF's budding suppliers call
        // getCrystalBlock().get() through getMaterialBlock, so this handle must already exist and
        // its block must be registered by the time they run.
        crystalBlock = CoreRegistryHelpers.BLOCK_HELPER.builder(id + "_crystal_block").clearTooltip()
                .build(() -> new CrystalBlock(BlockBehaviour.Properties.of(), this));
        // Iterates in ordinal order, SMALL to CLUSTER; for BLUE, SMALL gives
        // "small_blue_crystal_bud".
        for (CrystalBudType type : CrystalBudType.values()) {
            buds.put(type, CoreRegistryHelpers.BLOCK_HELPER.builder(type.getName(this)).clearTooltip()
                    .build(() -> new CrystalBudBlock(type, this)));
        }
        // Seven hosts give fourteen budding blocks per colour: for BLUE and STONE,
        // "stone_budding_blue_crystal" and "stone_unstable_budding_blue_crystal".
        for (CrystallizationBlock host : CrystallizationBlock.values()) {
            buddingBlocks.put(host, CoreRegistryHelpers.BLOCK_HELPER.builder(host.getPrefix() + "budding_" + id + "_crystal").clearTooltip().setInTabs(tabs)
                    .build(() -> new CrystalBuddingBlock(BlockBehaviour.Properties.ofFullCopy(host.getMaterialBlock(this).getBlock()), this)));
            unstableBuddingBlocks.put(host, CoreRegistryHelpers.BLOCK_HELPER.builder(host.getPrefix() + "unstable_budding_" + id + "_crystal").clearTooltip().setInTabs(tabs)
                    .build(() -> new CrystalUnstableBuddingBlock(BlockBehaviour.Properties.ofFullCopy(host.getMaterialBlock(this).getBlock()), this, host)));
        }
    }

    /**
     * Registers the crystal ("blue_crystal"), the small crystal ("small_blue_crystal") and the
     * seed ("blue_crystal_seed").
     */
    @ApiStatus.Internal
    public void bootstrapItems() {
        // All three items share the resources tab, read lazily through the supplier.
        List<Supplier<RegistryObjectWrapper<CreativeModeTab>>> tabs = List.of(() -> CoreTabs.TAB_RESOURCES);
        crystalItem = JSGCore.REGISTRY_HELPER.item().register(id + "_crystal", () -> new JSGItem(new Item.Properties(), tabs));
        smallCrystalItem = JSGCore.REGISTRY_HELPER.item().register("small_" + id + "_crystal", () -> new JSGItem(new Item.Properties(), tabs));
        seedItem = JSGCore.REGISTRY_HELPER.item().register(id + "_crystal_seed", () -> new CrystalSeedItem(new Item.Properties(), tabs, this));
    }

    /**
     * Visits the colours in declaration order, BLUE first and PEGASUS last.
     */
    public static void forEach(Consumer<CrystalType> consumer) {
        for (CrystalType type : values()) {
            consumer.accept(type);
        }
    }
}
