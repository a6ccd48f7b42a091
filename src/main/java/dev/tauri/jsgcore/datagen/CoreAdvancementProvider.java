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

import javax.annotation.Nullable;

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
 * One advancement per CoreAdvancements id, titled and described by the keys that
 * CoreLanguageProvider.addAdvancement writes. Most are earned by holding their item; erasing a
 * page can only be granted by the code that erases it.
 */
public class CoreAdvancementProvider implements AdvancementProvider.AdvancementGenerator {

    public static AdvancementProvider create(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, ExistingFileHelper exFileHelper) {
        return new AdvancementProvider(output, lookupProvider, exFileHelper, List.of(new CoreAdvancementProvider()));
    }

    @Override
    public void generate(HolderLookup.Provider registries, Consumer<AdvancementHolder> saver, ExistingFileHelper existingFileHelper) {
        AdvancementHolder root = add(saver, CoreAdvancements.ROOT, null, CoreItems.NOTEBOOK_PAGE_EMPTY.get(), InventoryChangeTrigger.TriggerInstance.hasItems());

        AdvancementHolder pageEmpty = obtain(saver, CoreAdvancements.PAGE_EMPTY, root, CoreItems.NOTEBOOK_PAGE_EMPTY.get());
        add(saver, CoreAdvancements.ERASE_PAGE, pageEmpty, CoreItems.NOTEBOOK_PAGE_EMPTY.get(), new Criterion<>(JSGMapping.rl("impossible"), new ImpossibleTrigger.TriggerInstance()));
        AdvancementHolder mortar = obtain(saver, CoreAdvancements.MORTAR_AND_PESTLE, root, CoreItems.MORTAR_AND_PESTLE.get());
        obtain(saver, CoreAdvancements.CRUSHED_CALCITE, mortar, CoreItems.CRUSHED_CALCITE.get());

        AdvancementHolder lemon = obtain(saver, CoreAdvancements.LEMON, root, CoreBlocks.LEMON_BLOCK.get());
        obtain(saver, CoreAdvancements.LEMON_TRAP, lemon, CoreItems.TRAP_LEMON.get());
        add(saver, CoreAdvancements.LEMON_CONSUMED, lemon, CoreItems.SLICE_LEMON.get(), ConsumeItemTrigger.TriggerInstance.usedItem(CoreItems.SLICE_LEMON.get()));

        AdvancementHolder copper = obtain(saver, CoreAdvancements.COPPER, root, Items.COPPER_INGOT);
        AdvancementHolder exposed = obtain(saver, CoreAdvancements.COPPER_EXPOSED, copper, CoreItems.COPPER_INGOT_EXPOSED.get());
        AdvancementHolder weathered = obtain(saver, CoreAdvancements.COPPER_WEATHERED, exposed, CoreItems.COPPER_INGOT_WEATHERED.get());
        obtain(saver, CoreAdvancements.COPPER_OXIDIZED, weathered, CoreItems.COPPER_INGOT_OXIDIZED.get());

        obtain(saver, CoreAdvancements.TITANIUM, root, MaterialType.TITANIUM.getItem(MaterialItemType.INGOT).get());
        obtain(saver, CoreAdvancements.TRINIUM, root, MaterialType.TRINIUM.getItem(MaterialItemType.INGOT).get());

        AdvancementHolder cauldron = obtain(saver, CoreAdvancements.CAULDRON, root, CoreBlocks.CAULDRON.get());
        AdvancementHolder circuit = obtain(saver, CoreAdvancements.CIRCUIT_CONTROL_NAQUADAH, cauldron, CoreItems.CIRCUIT_CONTROL_NAQUADAH.get());
        obtain(saver, CoreAdvancements.CIRCUIT_CONTROL_CRYSTAL, circuit, CoreItems.CIRCUIT_CONTROL_CRYSTAL.get());
        AdvancementHolder rawBucket = obtain(saver, CoreAdvancements.RAW_NAQUADAH_BUCKET, cauldron, MaterialType.NAQUADAH.getFluid().bucket.get());
        AdvancementHolder alloy = obtain(saver, CoreAdvancements.NAQUADAH_ALLOY, rawBucket, MaterialType.NAQUADAH_ALLOY.getItem(MaterialItemType.INGOT).get());
        obtain(saver, CoreAdvancements.NAQUADAH_ALLOY_REFINED, alloy, MaterialType.REFINED_NAQUADAH.getItem(MaterialItemType.INGOT).get());

        // CoreAdvancements names each colour's cluster and seed advancement after the colour id.
        for (CrystalType color : CrystalType.values()) {
            AdvancementHolder cluster = obtain(saver, JSGMapping.rl("jsg_core", "progress/cluster_" + color.getId() + "_obtained"), root, color.getBud(CrystalBudType.CLUSTER).get());
            obtain(saver, JSGMapping.rl("jsg_core", "progress/seed_" + color.getId() + "_obtained"), cluster, color.getSeedItem().get());
        }
    }

    private static AdvancementHolder obtain(Consumer<AdvancementHolder> saver, ResourceLocation id, AdvancementHolder parent, ItemLike item) {
        return add(saver, id, parent, item, InventoryChangeTrigger.TriggerInstance.hasItems(item));
    }

    /**
     * The root has the background and no description.
     */
    private static AdvancementHolder add(Consumer<AdvancementHolder> saver, ResourceLocation id, @Nullable AdvancementHolder parent, ItemLike icon, Criterion<?> criterion) {
        String key = "advancement." + id.getNamespace() + "." + id.getPath().replace("progress/", "");
        Advancement.Builder builder = Advancement.Builder.advancement()
                .display(icon, Component.translatable(key + ".title"), parent == null ? Component.literal("") : Component.translatable(key + ".description"),
                        parent == null ? JSGMapping.rl("minecraft", "textures/gui/advancements/backgrounds/stone.png") : null, AdvancementType.TASK, parent != null, parent != null, false)
                .addCriterion("requirement", criterion);
        if (parent != null) builder.parent(parent);
        return builder.save(saver, id.toString());
    }
}
