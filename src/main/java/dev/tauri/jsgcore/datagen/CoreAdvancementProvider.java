/*
 * Generates the mod's advancement tree during data generation. create wraps a single instance in
 * NeoForge's AdvancementProvider, which calls generate. generate stores the saver in a field that
 * add uses, so add and obtain only work while generate runs. Parents are built before their
 * children, since each child needs its parent's holder. Chains such as the copper oxidation stages
 * pass the previous holder on, and the crystal loop adds a cluster and seed pair for each colour
 * under the root.
 */
package dev.tauri.jsgcore.datagen;

import dev.tauri.jsgcore.common.definition.crystal.CrystalBudType;
import dev.tauri.jsgcore.common.definition.crystal.CrystalType;
import dev.tauri.jsgcore.common.definition.material.MaterialItemType;
import dev.tauri.jsgcore.common.definition.material.MaterialType;
import dev.tauri.jsgcore.common.registry.CoreAdvancements;
import dev.tauri.jsgcore.common.registry.CoreBlocks;
import dev.tauri.jsgcore.common.registry.CoreItems;
import dev.tauri.jsgcore.mapping.JSGMapping;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementType;
import net.minecraft.advancements.Criterion;
import net.minecraft.advancements.critereon.ConsumeItemTrigger;
import net.minecraft.advancements.critereon.ImpossibleTrigger;
import net.minecraft.advancements.critereon.InventoryChangeTrigger;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.neoforged.neoforge.common.data.AdvancementProvider;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

/**
 * One advancement per CoreAdvancements id, with the keys CoreLanguageProvider.addAdvancement
 * writes. Most are earned by holding their item; erasing a page only by the code that erases it.
 */
public class CoreAdvancementProvider implements AdvancementProvider.AdvancementGenerator {
    /**
     * The field is set at the start of generate and add saves through it, so it is null before
     * then.
     */
    private Consumer<AdvancementHolder> saver;

    public static AdvancementProvider create(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, ExistingFileHelper exFileHelper) {
        return new AdvancementProvider(output, lookupProvider, exFileHelper, List.of(new CoreAdvancementProvider()));
    }

    @Override
    public void generate(HolderLookup.Provider registries, Consumer<AdvancementHolder> saver, ExistingFileHelper existingFileHelper) {
        this.saver = saver;
        // hasItems() with no items gives a criterion met by any inventory change. The get() calls
        // here and below resolve registered objects, so the registries must be filled before
        // generate runs.
        AdvancementHolder root = add(CoreAdvancements.ROOT, null, CoreItems.NOTEBOOK_PAGE_EMPTY.get(), InventoryChangeTrigger.TriggerInstance.hasItems());
        AdvancementHolder page = obtain(CoreAdvancements.PAGE_EMPTY, root, CoreItems.NOTEBOOK_PAGE_EMPTY.get());
        add(CoreAdvancements.ERASE_PAGE, page, CoreItems.NOTEBOOK_PAGE_EMPTY.get(), new Criterion<>(JSGMapping.rl("impossible"), new ImpossibleTrigger.TriggerInstance()));
        // The inner obtain runs first and returns the mortar-and-pestle holder, which becomes the
        // parent of the crushed calcite advancement.
        obtain(CoreAdvancements.CRUSHED_CALCITE, obtain(CoreAdvancements.MORTAR_AND_PESTLE, root, CoreItems.MORTAR_AND_PESTLE.get()), CoreItems.CRUSHED_CALCITE.get());

        AdvancementHolder lemon = obtain(CoreAdvancements.LEMON, root, CoreBlocks.LEMON_BLOCK.get());
        obtain(CoreAdvancements.LEMON_TRAP, lemon, CoreItems.TRAP_LEMON.get());
        // usedItem is met when the player finishes consuming the lemon slice, not when they pick
        // it up.
        add(CoreAdvancements.LEMON_CONSUMED, lemon, CoreItems.SLICE_LEMON.get(), ConsumeItemTrigger.TriggerInstance.usedItem(CoreItems.SLICE_LEMON.get()));

        AdvancementHolder copper = obtain(CoreAdvancements.COPPER, root, Items.COPPER_INGOT);
        // Reassigning copper makes each oxidation stage the parent of the next: copper, then
        // exposed, weathered and oxidized.
        copper = obtain(CoreAdvancements.COPPER_EXPOSED, copper, CoreItems.COPPER_INGOT_EXPOSED.get());
        copper = obtain(CoreAdvancements.COPPER_WEATHERED, copper, CoreItems.COPPER_INGOT_WEATHERED.get());
        obtain(CoreAdvancements.COPPER_OXIDIZED, copper, CoreItems.COPPER_INGOT_OXIDIZED.get());
        obtain(CoreAdvancements.TITANIUM, root, MaterialType.TITANIUM.getItem(MaterialItemType.INGOT).get());
        obtain(CoreAdvancements.TRINIUM, root, MaterialType.TRINIUM.getItem(MaterialItemType.INGOT).get());

        AdvancementHolder cauldron = obtain(CoreAdvancements.CAULDRON, root, CoreBlocks.CAULDRON.get());
        // The naquadah control circuit comes first, and the crystal control circuit is its child,
        // both below the cauldron.
        obtain(CoreAdvancements.CIRCUIT_CONTROL_CRYSTAL, obtain(CoreAdvancements.CIRCUIT_CONTROL_NAQUADAH, cauldron, CoreItems.CIRCUIT_CONTROL_NAQUADAH.get()), CoreItems.CIRCUIT_CONTROL_CRYSTAL.get());
        AdvancementHolder naquadah = obtain(CoreAdvancements.RAW_NAQUADAH_BUCKET, cauldron, MaterialType.NAQUADAH.getFluid().bucket.get());
        // The refined alloy hangs under the alloy, which hangs under the raw naquadah bucket.
        naquadah = obtain(CoreAdvancements.NAQUADAH_ALLOY, naquadah, MaterialType.NAQUADAH_ALLOY.getItem(MaterialItemType.INGOT).get());
        obtain(CoreAdvancements.NAQUADAH_ALLOY_REFINED, naquadah, MaterialType.REFINED_NAQUADAH.getItem(MaterialItemType.INGOT).get());

        // CoreAdvancements names each colour's cluster and seed advancement after the colour id.
        for (CrystalType color : CrystalType.values()) {
            // With a colour id "red" the paths are progress/cluster_red_obtained and
            // progress/seed_red_obtained, and the seed hangs under the cluster.
            AdvancementHolder cluster = obtain(JSGMapping.rl("jsg_core", "progress/cluster_" + color.getId() + "_obtained"), root, color.getBud(CrystalBudType.CLUSTER).get());
            obtain(JSGMapping.rl("jsg_core", "progress/seed_" + color.getId() + "_obtained"), cluster, color.getSeedItem().get());
        }
    }

    private AdvancementHolder obtain(ResourceLocation id, AdvancementHolder parent, ItemLike item) {
        // The advancement unlocks once the player's inventory holds the item, and the same item
        // serves as the icon.
        return add(id, parent, item, InventoryChangeTrigger.TriggerInstance.hasItems(item));
    }

    /**
     * The root, without a parent, shows the background and has no description.
     */
    private AdvancementHolder add(ResourceLocation id, AdvancementHolder parent, ItemLike icon, Criterion<?> criterion) {
        // The "progress/" folder is dropped from the translation key:
        // jsg_core:progress/lemon_obtained gives advancement.jsg_core.lemon_obtained, followed by
        // .title or .description.
        String key = "advancement." + id.getNamespace() + "." + id.getPath().replace("progress/", "");
        // The last three flags give every child a toast and a chat announcement and keep every
        // advancement visible; the root gets neither a toast nor an announcement.
        Advancement.Builder builder = Advancement.Builder.advancement().addCriterion("requirement", criterion).display(icon, Component.translatable(key + ".title"),
                parent == null ? Component.literal("") : Component.translatable(key + ".description"),
                parent == null ? JSGMapping.rl("textures/gui/advancements/backgrounds/stone.png") : null, AdvancementType.TASK, parent != null, parent != null, false);
        if (parent != null) {
            builder.parent(parent);
        }
        // save builds the holder under the full id string, passes it to the saver and returns it,
        // so callers can use it as a parent.
        return builder.save(saver, id.toString());
    }
}
