/*
 * Builds the translation entries that NeoForge's LanguageProvider writes to a language file during
 * data generation. The protected helpers derive translation keys from registry ids or description
 * ids. They mostly derive display names from registry paths by splitting on underscores and
 * capitalizing, so subclasses can reuse them under another mod id. addTranslations is the provider
 * hook: it adds fixed strings, then walks every registered material, crystal colour, cartouche,
 * creative tab and biome overlay. It ends by generating sound subtitles through reflection.
 * LanguageProvider stores entries in one map and refuses a key that is added twice, so each key
 * must come from exactly one call.
 */
package dev.tauri.jsgcore.datagen;

import dev.tauri.jsgcore.JSGCore;
import dev.tauri.jsgcore.common.definition.crystal.CrystalBudType;
import dev.tauri.jsgcore.common.definition.crystal.CrystalType;
import dev.tauri.jsgcore.common.definition.crystal.CrystallizationBlock;
import dev.tauri.jsgcore.common.definition.material.MaterialItemType;
import dev.tauri.jsgcore.common.definition.material.MaterialOreVariant;
import dev.tauri.jsgcore.common.definition.material.MaterialType;
import dev.tauri.jsgcore.common.registry.CoreAdvancements;
import dev.tauri.jsgcore.common.registry.CoreBlocks;
import dev.tauri.jsgcore.common.registry.CoreItems;
import dev.tauri.jsgcore.common.registry.CoreSoundEvents;
import dev.tauri.jsgcore.common.registry.helper.RegistryObjectWrapper;
import dev.tauri.jsgcore.common.sound.SoundEvent;
import dev.tauri.jsgcore.common.util.JSGStringUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.stream.Collectors;

import net.minecraft.ChatFormatting;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.common.data.LanguageProvider;
import net.neoforged.neoforge.fluids.FluidType;

import org.jetbrains.annotations.Nullable;

/**
 * Each call to a helper adds one or more key/value pairs to the provider's map. Nothing is written
 * until NeoForge runs the provider after addTranslations returns.
 */
public class CoreLanguageProvider extends LanguageProvider {
    /**
     * Fixes the namespace to "jsg_core", so the output goes to that mod's language file for the
     * given locale.
     */
    public CoreLanguageProvider(PackOutput output, String locale) {
        super(output, "jsg_core", locale);
    }

    /**
     * Lets another mod reuse every helper while writing to its own namespace.
     */
    public CoreLanguageProvider(PackOutput output, String modID, String locale) {
        super(output, modID, locale);
    }

    /**
     * Splits on every underscore, passes each piece through JSGStringUtil.capitalize and joins the
     * pieces with single spaces. For example, "refined_naquadah" becomes the capitalized "refined"
     * and "naquadah" separated by a space. String.split drops trailing empty pieces, so a trailing
     * underscore adds nothing. A doubled underscore leaves an empty piece, which produces two
     * spaces.
     */
    protected static String pathToName(String path) {
        return Arrays.stream(path.split("_")).map(JSGStringUtil::capitalize).collect(Collectors.joining(" "));
    }
    /**
     * Replaces only the first colon, which separates namespace from path. For example,
     * "jsg_core:tools" becomes "jsg_core.tools". Slashes in the path are kept as they are.
     */
    protected static String rlToKey(ResourceLocation resourceLocation) {
        return resourceLocation.toString().replaceFirst(":", ".");
    }
    /**
     * The key is the item's description id, which LanguageProvider.add(Item, ...) supplies. The
     * name comes only from the registry path, so the namespace never shows up in the display text.
     */
    protected void addItem(RegistryObjectWrapper<? extends Item> object) {
        this.add(object.get(), CoreLanguageProvider.pathToName(object.getId().getPath()));
    }
    /**
     * Tooltip keys are the description id plus ".tooltip" and, only when extendedTooltip is
     * non-null, ".tooltip.extended". A null extended text adds no key at all, rather than an empty
     * one.
     */
    protected void addItemWithTooltip(RegistryObjectWrapper<? extends Item> object, String tooltip, @Nullable String extendedTooltip) {
        this.add(object.get(), CoreLanguageProvider.pathToName(object.getId().getPath()));
        this.add(object.get().getDescriptionId() + ".tooltip", tooltip);
        if (extendedTooltip != null) {
            this.add(object.get().getDescriptionId() + ".tooltip.extended", extendedTooltip);
        }
    }
    /**
     * Same as addItem, but the key is the block's description id.
     */
    protected void addBlock(RegistryObjectWrapper<? extends Block> object) {
        this.add(object.get(), CoreLanguageProvider.pathToName(object.getId().getPath()));
    }
    /**
     * FluidType is passed as a plain string key taken from its own description id. The name comes
     * from the registry path of the fluid type.
     */
    protected void addFluid(RegistryObjectWrapper<? extends FluidType> object) {
        this.add(object.get().getDescriptionId(), CoreLanguageProvider.pathToName(object.getId().getPath()));
    }
    /**
     * String.replace removes every "progress/" in the path, not just a leading one. For example,
     * "jsg_core:progress/lemon" yields "advancement.jsg_core.lemon.title". Any other folder in the
     * path keeps its slash inside the key. Passing a null description leaves only the title key.
     */
    protected void addAdvancement(ResourceLocation advancement, String title, @Nullable String description) {
        String modID = advancement.getNamespace();
        String name = advancement.getPath().replace("progress/", "");
        add("advancement." + modID + "." + name + ".title", title);
        if (description != null) {
            add("advancement." + modID + "." + name + ".description", description);
        }
    }
    /**
     * Builds the "item.<modID>.<item>" prefix by hand and never adds a name entry. It therefore
     * suits tooltips whose keys are not tied to a registry object passed in here.
     */
    protected void addCommonTooltip(String modID, String item, String tooltip, @Nullable String extendedTooltip) {
        this.add("item." + modID + "." + item + ".tooltip", tooltip);
        if (extendedTooltip != null) {
            this.add("item." + modID + "." + item + ".tooltip.extended", extendedTooltip);
        }
    }
    /**
     * Block counterpart of addItemWithTooltip. The name is derived from the registry path, and the
     * extended line is optional.
     */
    protected void addBlockWithTooltip(RegistryObjectWrapper<? extends Block> object, String tooltip, @Nullable String extendedTooltip) {
        this.add(object.get(), CoreLanguageProvider.pathToName(object.getId().getPath()));
        this.add(object.get().getDescriptionId() + ".tooltip", tooltip);
        if (extendedTooltip != null) {
            this.add(object.get().getDescriptionId() + ".tooltip.extended", extendedTooltip);
        }
    }
    /**
     * The caller supplies the display name instead of pathToName. The tooltip keys follow the same
     * ".tooltip" and ".tooltip.extended" pattern.
     */
    protected void addBlockWithCustomNameAndTooltip(RegistryObjectWrapper<? extends Block> object, String name, String tooltip, @Nullable String extendedTooltip) {
        this.add(object.get(), name);
        this.add(object.get().getDescriptionId() + ".tooltip", tooltip);
        if (extendedTooltip != null) {
            this.add(object.get().getDescriptionId() + ".tooltip.extended", extendedTooltip);
        }
    }
    protected void addItemWithCustomName(RegistryObjectWrapper<? extends Item> object, String name) {
        this.add(object.get(), name);
    }
    /**
     * Item counterpart of addBlockWithCustomNameAndTooltip.
     */
    protected void addItemWithCustomNameAndTooltip(RegistryObjectWrapper<? extends Item> object, String name, String tooltip, @Nullable String extendedTooltip) {
        this.add(object.get(), name);
        this.add(object.get().getDescriptionId() + ".tooltip", tooltip);
        if (extendedTooltip != null) {
            this.add(object.get().getDescriptionId() + ".tooltip.extended", extendedTooltip);
        }
    }
    protected void addBlockWithCustomName(RegistryObjectWrapper<? extends Block> object, String name) {
        this.add(object.get(), name);
    }
    /**
     * Unlike the other helpers, the value is the raw registry path, not passed through pathToName.
     * Underscores and lower case stay in the displayed name.
     */
    protected void addEntity(RegistryObjectWrapper<? extends EntityType<?>> object) {
        this.add(object.get().getDescriptionId(), object.getId().getPath());
    }
    /**
     * Any path containing "siren", anywhere, gets the siren label. Both labels are prefixed with
     * ChatFormatting.DARK_AQUA, whose string form is a formatting code, so the stored name carries
     * that colour code at its start. The text goes under ".desc" and ".desc.extended", not under
     * the ".tooltip" suffixes used by the other helpers.
     */
    protected void addMusicDiscItem(RegistryObjectWrapper<? extends Item> object, String tooltip, @Nullable String extendedTooltip){
        String name;
        if (object.getId().getPath().contains("siren")) {
            name = ChatFormatting.DARK_AQUA + "Siren Disc";
        } else {
            name = ChatFormatting.DARK_AQUA + "Music Disc";
        }
        this.add(object.get(), name);
        this.add(object.get().getDescriptionId() + ".desc", tooltip);
        if (extendedTooltip != null) {
            this.add(object.get().getDescriptionId() + ".desc.extended", extendedTooltip);
        }
    }
    /**
     * The key sits under "entity.minecraft.villager." and then the profession's namespace and
     * path. For example, a profession "jsg_core:miner" maps to
     * "entity.minecraft.villager.jsg_core.miner".
     */
    protected void addVillagerProfession(RegistryObjectWrapper<? extends VillagerProfession> object) {
        String modID = object.getId().getNamespace();
        String key = "entity.minecraft.villager." + modID + "." + object.getId().getPath();
        String name = pathToName(object.getId().getPath());
        add(key, name);
    }

    /**
     * Same key layout as addVillagerProfession, but the wrapper must hold VillagerType exactly,
     * not a subtype.
     */
    protected void addVillagerType(RegistryObjectWrapper<VillagerType> object) {
        String modID = object.getId().getNamespace();
        String key = "entity.minecraft.villager." + modID + "." + object.getId().getPath();
        String name = pathToName(object.getId().getPath());
        add(key, name);
    }

    /**
     * getDeclaredFields sees only fields declared in that class itself, not inherited ones. Only
     * public static fields qualify whose declared type is exactly this SoundEvent class. A field
     * declared as a subclass or as the vanilla sound type fails the == check. Fields named RECORD_
     * or SIREN_ are skipped, so those sounds get no subtitle from here.
     */
    protected void addAllSubtitles(Class<?> soundEventsClass) {
        for (Field field : soundEventsClass.getDeclaredFields()) {
            if (Modifier.isPublic(field.getModifiers()) && Modifier.isStatic(field.getModifiers())) {
                if (field.getType() == SoundEvent.class) {
                    if (field.getName().startsWith("RECORD_") || field.getName().startsWith("SIREN_")) {
                        continue;
                    }

                    try {
                        // A null target is valid because the field was checked to be static.
                        SoundEvent sound = (SoundEvent) field.get(null);

                        // The key keeps the original dotted path while the name is built from an
                        // underscored copy. For example, "block.cauldron.bubble" gets the key
                        // "jsg_core.subtitle.block.cauldron.bubble". Its name is
                        // pathToName("block_cauldron_bubble") with the "Block " word then removed.
                        // The removals are case-sensitive, need the trailing space and drop every
                        // match, so a final "Block" word with no space after it stays.
                        ResourceLocation rl = sound.getLocation();
                        String modId = rl.getNamespace();
                        String path = rl.getPath();

                        // Format path into a pretty name
                        String formattedPath = path.replace('.', '_');
                        String generatedSubtitle = CoreLanguageProvider.pathToName(formattedPath);

                        // Clean up common prefixes
                        generatedSubtitle = generatedSubtitle
                                .replace("Block ", "")
                                .replace("Item ", "")
                                .replace("Misc ", "");

                        // Add the translation
                        this.add(modId + ".subtitle." + path, generatedSubtitle);
                    } catch (IllegalAccessException e) {
                        // Any access failure aborts the whole data generation run instead of
                        // skipping that one sound.
                        throw new RuntimeException("Failed to automatically generate subtitle for field: " + field.getName(), e);
                    }
                }
            }
        }
    }

    /**
     * NeoForge calls this hook when the provider runs. The order of calls here does not matter for
     * the output, but every key must be unique across the whole method.
     */
    protected void addTranslations() {
        this.add("gui.jsg_core.true", "Enabled");
        this.add("gui.jsg_core.false", "Disabled");
        this.add("gui.upgrades", "Upgrades");
        this.add("gui.energyBuffer", "Energy buffer");
        this.add("tooltip.general.hold_shift", "Hold %key% to view advanced tooltip!");
        this.add("item.jsg_core.page_notebook_filled.hold_shift", "Hold %key% to show the glyph IDs.");
        this.add("gui.configuration", "Configuration");
        // Each configuration section gets two keys with the same text: the bare section key and
        // its ".title" variant.
        this.add("jsg_core.configuration.title", "JSG: Core Configuration");
        this.add("jsg_core.configuration.section.general", "General Configuration");
        this.add("jsg_core.configuration.section.general.title", "General Configuration");
        this.add("jsg_core.configuration.section.energy", "Energy Configuration");
        this.add("jsg_core.configuration.section.energy.title", "Energy Configuration");
        this.add("jsg_core.configuration.section.computersintegration", "Computers Integration Configuration");
        this.add("jsg_core.configuration.section.computersintegration.title", "Computers Integration Configuration");
        this.add("jsg_core.configuration.section.crystals", "Crystals Configuration");
        this.add("jsg_core.configuration.section.crystals.title", "Crystals Configuration");

        // Adds one entry per creative tab in the registry helper. The key is "itemGroup." plus the
        // dotted tab id, and the name is "JSG: " plus the path run through pathToName.
        JSGCore.REGISTRY_HELPER.tab().getEntries().forEach(tab -> this.add("itemGroup." + rlToKey(tab.getKey().location()), "JSG: " + pathToName(tab.getKey().location().getPath())));
        // These two tab keys are written by hand in addition to the generated ones. They must not
        // collide with ids in the tab registry, or the add would be a duplicate key.
        this.add("itemGroup.jsg_core.transportation", "JSG: Transportation");
        this.add("itemGroup.jsg_core.upgrades", "JSG: Upgrades");

        this.add("key.categories.jsg_core", "JSG: Core");

        // Names for the notebook address key bindings, grouped under the category key above.
        this.add("config.jsg_core.address_down", "Notebook address next");
        this.add("config.jsg_core.address_up", "Notebook address previous");
        this.add("config.jsg_core.address_scroll", "Notebook address scroll");

        // For each material, it adds an ore block for each ore variant the material has and an
        // item for each item type it has. It adds a raw block only if hasRawOre is true. The
        // storage block is added unconditionally, so every material must supply one. A fluid
        // contributes three entries: its block, its bucket item and its fluid type.
        MaterialType.forEach(mat -> {
            MaterialOreVariant.forEach(oreVar -> {
                if (mat.hasOre(oreVar)) {
                    this.addBlock(mat.getOre(oreVar));
                }
            });
            MaterialItemType.forEach(itemVar -> {
                if (mat.hasItem(itemVar)) {
                    this.addItem(mat.getItem(itemVar));
                }
            });
            if (mat.hasRawOre()) {
                this.addBlock(mat.getRaw());
            }
            this.addBlock(mat.getStorage());
            if (mat.hasFluid()) {
                this.addBlock(mat.getFluid().block);
                this.addItem(mat.getFluid().bucket);
                this.addFluid(mat.getFluid().type);
            }
        });

        // For each crystal colour, it adds the crystal block and two budding blocks for every
        // CrystallizationBlock value. It then adds one bud per CrystalBudType and the full, small
        // and seed items. The entry count therefore grows with both enums.
        CrystalType.forEach(color -> {
            this.addBlock(color.getCrystalBlock());
            Arrays.stream(CrystallizationBlock.values()).forEach(type -> {
                this.addBlock(color.getCrystalBuddingBlock(type));
                this.addBlock(color.getCrystalUnstableBuddingBlock(type));
            });
            Arrays.stream(CrystalBudType.values()).forEach(type -> this.addBlock(color.getBud(type)));
            this.addItem(color.getCrystalItem());
            this.addItem(color.getSmallCrystalItem());
            this.addItem(color.getSeedItem());
        });

        // Items outside the material and crystal loops are listed one by one, each with a name
        // generated from its path.
        this.addItem(CoreItems.COPPER_INGOT_EXPOSED);
        this.addItem(CoreItems.COPPER_INGOT_WEATHERED);
        this.addItem(CoreItems.COPPER_INGOT_OXIDIZED);
        this.addItem(CoreItems.CRYSTAL_TOKRA);
        this.addItem(CoreItems.CRYSTAL_ENERGY_BASIC);
        this.addItem(CoreItems.CRYSTAL_ENERGY_ADVANCED);
        this.addItem(CoreItems.CRYSTAL_ENERGY_ULTIMATE);
        this.addItem(CoreItems.CRYSTAL_ENERGY_CREATIVE);

        // CARTOUCHES maps a type string to an inner map of cartouche variants. Each variant gets a
        // name built from the outer type and the variant's symbol count. For example, with
        // symbolsCount 8 and hasPoo set, the name is pathToName(type) + " Cartouche with 8 symbols
        // and PoO".
        CoreBlocks.CARTOUCHES.forEach((type, cartouchesMap) -> cartouchesMap.forEach((cartoucheType, cartouche) -> {
            String typeName = "with " + cartoucheType.symbolsCount + " symbols";

            if (cartoucheType.hasPoo) {
                typeName += " and PoO";
            }

            this.add(cartouche.get().getDescriptionId(), pathToName(type) + " Cartouche " + typeName);
        }));

        this.add("gui.biome_overlay","Biome overlay");
        this.add("gui.biome_overlay.help", "Insert blocks to override");
        // One entry per registered biome overlay, keyed "gui.biome_overlay." plus the dotted
        // overlay id and named from its path.
        JSGCore.REGISTRY_HELPER.biomeOverlay().getEntries().forEach(bo ->
                this.add("gui.biome_overlay." + rlToKey(bo.getKey().location()), pathToName(bo.getKey().location().getPath())));

        // Notebook keys are written literally with hand-picked names. Both page keys, empty and
        // filled, share the text "Notebook Page".
        this.add("item.jsg_core.notebook.unnamed", "<unnamed>");
        this.add("item.jsg_core.page_notebook_empty", "Notebook Page");
        this.add("item.jsg_core.page_notebook_filled", "Notebook Page");
        this.add("item.jsg_core.notebook", "Address Notebook");

        this.addItem(CoreItems.JSG_KNIFE);
        this.addItem(CoreItems.MORTAR_AND_PESTLE);
        this.addItemWithTooltip(CoreItems.JSG_WRENCH,"Used to rotate devices", null);
        this.addItemWithTooltip(CoreItems.JSG_SCREWDRIVER, "Comes in handy for disassembling a DHD", null);
        // The trailing backslashes in the text block join its lines into one string without
        // newlines. The only break markers left in the stored value are the %nl% tokens.
        this.addItemWithTooltip(CoreItems.JSG_HAMMER,
                "Used to carve addresses into cartouches",
                """
                        Right-click a cartouche with a hammer%nl%\
                        while holding a notebook page with the%nl%\
                        desired address to carve it into the%nl%\
                        cartouche.""");
        this.addItemWithTooltip(CoreItems.CRUSHED_CALCITE,
                "Can be used for speeding up the crystallization process.",
                "Boosting can reduce the likelihood of disruption of%nl%crystallization process");
        this.addItemWithTooltip(CoreItems.TAURI_ANCIENT_ADAPTER,
                "Work In Progress!",
                """
                        Plug 'n' Play Adapter%nl%\
                        No drivers needed to run this device""");
        // Here each line ends with a space before %nl%, so that space is part of the stored
        // string.
        this.addItemWithTooltip(CoreItems.BLACK_CHALK,
                "Used to obtain addresses from cartouches",
                """
                        Right-click a cartouche with black chalk %nl%\
                        while holding an empty notebook page in %nl%\
                        your off-hand.""");
        this.addItem(CoreItems.PESTLE);
        this.addItem(CoreItems.CHARCOAL_STICK_MIXTURE);
        this.addItem(CoreItems.TRAP_LEMON);
        this.addItem(CoreItems.SLICE_LEMON);
        this.addItem(CoreItems.CIRCUIT_CONTROL_NAQUADAH);
        this.addItem(CoreItems.CIRCUIT_CONTROL_CRYSTAL);
        this.addItemWithTooltip(CoreItems.CIRCUIT_CONTROL_BASE, "Circuit core used as crafting resource", null);

        // Blocks outside the loops get names generated from their paths.
        this.addBlock(CoreBlocks.INVISIBLE_BLOCK);
        this.addBlock(CoreBlocks.LEMON_BLOCK);
        this.addBlock(CoreBlocks.BRAZIER_COAL);
        this.addBlock(CoreBlocks.STATIC_SMOOTH_SANDSTONE);
        this.addBlock(CoreBlocks.CAULDRON);

        // Recipe category titles and the heat-source label shown in JEI for the cauldron.
        this.add("gui.jei.category.cauldron.bathing", "Cauldron Bathing");
        this.add("gui.jei.category.cauldron.casting", "Cauldron Casting");
        this.add("gui.jei.category.cauldron.melting", "Cauldron Melting");
        this.add("gui.jei.category.cauldron.mixture", "Cauldron Mixture");
        this.add("jsg_core.jei.cauldron.tooltip.support", "Supported heat sources:");

        // Each material has five strings: its name and the encyclopedia, flavor, ranged and armor
        // texts. All are stored under "material.jsg_core.<material>" with the matching suffix.
        this.add("material.jsg_core.titanium","Titanium");
        this.add("material.jsg_core.titanium.encyclopedia", "Causes the tool to mine faster by half of the square root of the trait level times lost durability");
        this.add("material.jsg_core.titanium.flavor", "Material better than iron with better properties!");
        this.add("material.jsg_core.titanium.ranged", "Grants -25% durability and +20% projectile power per level");
        this.add("material.jsg_core.titanium.armor", "Reduce damage from fire immune mobs by 5% per level and reduces fire burn time");

        this.add("material.jsg_core.trinium","Trinium");
        this.add("material.jsg_core.trinium.encyclopedia", "Grants +15% durability and melee damage per level");
        this.add("material.jsg_core.trinium.flavor", "Truly durable and lightweight material. Extraction requires a blessing from the Tonane tribe");
        this.add("material.jsg_core.trinium.ranged", "Grants +0.5% accuracy when not on the ground or ladder");
        this.add("material.jsg_core.trinium.armor", "Reduces damage from melee attacks by 10% per level and boosts movement speed, when using items by 5% per max level");

        this.add("material.jsg_core.naquadah","Naquadah");
        this.add("material.jsg_core.naquadah.encyclopedia", "Grants bonus mining speed at lower depth");
        this.add("material.jsg_core.naquadah.flavor", "The raw version of naquadah is suitable not only for offerings to your gods.");
        this.add("material.jsg_core.naquadah.ranged", "Grants -10% durability and +10% projectile power per level");
        this.add("material.jsg_core.naquadah.armor", "Grants -10% movement speed per level");

        this.add("material.jsg_core.naquadah_alloy","Naquadah Alloy");
        this.add("material.jsg_core.naquadah_alloy.encyclopedia", "Prevents 33% of damage at the cost of an extra 25% repair cost at first level");
        this.add("material.jsg_core.naquadah_alloy.flavor", "Probably the best conductor so far!");
        this.add("material.jsg_core.naquadah_alloy.ranged", "Has a 50% chance of doing up to 5 damage over time, more damage at higher levels");
        this.add("material.jsg_core.naquadah_alloy.armor", "Grants +10% protection per level against explosions and reduces explosion knockback");

        this.add("material.jsg_core.refined_naquadah","Refined Naquadah");
        this.add("material.jsg_core.refined_naquadah.encyclopedia", "Grants +15% durability and melee damage per level");
        this.add("material.jsg_core.refined_naquadah.flavor", "Highly reactive isotope of naquadah. Suitable as a fuel source for generators!");
        this.add("material.jsg_core.refined_naquadah.ranged", "Increases drop chances from mobs killed by arrows");
        this.add("material.jsg_core.refined_naquadah.armor", "Temporarily boosts melee damage by 1 after taking damage, capping at the total level across all armor");

        this.add("item.jsg_core.page_notebook.empty", "Empty");

        // Builds the list of supported blocks for the seed tooltip, two names per line.
        StringBuilder blocksBuilder = new StringBuilder();
        CrystallizationBlock[] blocks = CrystallizationBlock.values();
        int columnCount = 0;

        for (int i = 0; i < blocks.length; i++) {
            CrystallizationBlock block = blocks[i];
            String blockName;

            // SELF gets a fixed label. Any other constant is lower-cased and passed through
            // pathToName, so a constant FOO_BAR would show as the capitalized "foo" and "bar".
            if (block == CrystallizationBlock.SELF) {
                blockName = "Corresponding Crystal Block";
            } else {
                blockName = CoreLanguageProvider.pathToName(block.name().toLowerCase());
            }

            blocksBuilder.append(blockName);
            columnCount++;

            // Every entry except the last gets ", ". After every second entry a %nl% follows the
            // comma. For three values A, B, C the result is "A, B, %nl%C". For an empty enum the
            // builder stays empty.
            if (i < blocks.length - 1) {
                blocksBuilder.append(", ");

                if (columnCount == 2) {
                    blocksBuilder.append("%nl%");
                    columnCount = 0;
                }
            }
        }

        // The seed text is stored through addCommonTooltip, so only
        // "item.jsg_core.crystal_seed.tooltip" and its ".extended" key are written. No name entry
        // is added for the seed here.
        this.addCommonTooltip("jsg_core", "crystal_seed",
                "Use this seed to create a budding block.",
                "Right click with a seed onto a supported block:%nl%" + blocksBuilder);

        // The %s placeholders are left in the text to be filled with numbers wherever these
        // action-bar messages are formatted.
        this.add("action_bar.jsg_core.cauldron_current_status", "Current volume: %s mB");
        this.add("action_bar.jsg_core.cauldron_not_enough_fluid_for_bucket", "Not enough fluid to fill a bucket!");
        this.add("action_bar.jsg_core.cauldron_full", "The cauldron is full!");
        this.add("action_bar.jsg_core.cauldron_invalid_fluid_amount", "Invalid fluid amount! Requires multiples of %s mB.");
        this.add("action_bar.jsg_core.cauldron_missing_materials", "Not enough items! Missing %s items.");
        this.add("action_bar.jsg_core.cauldron_bath_low_fluid", "Not enough fluid for bathing! Requires %s mB.");

        // ROOT passes a null description, so it gets only a title key. Every other advancement
        // below gets both a title and a description, keyed by its path with "progress/" removed.
        this.addAdvancement(CoreAdvancements.ROOT, "Welcome to JSG", null);
        this.addAdvancement(CoreAdvancements.PAGE_EMPTY, "Better than papyrus", "Craft Notebook Page to obtain addresses");
        this.addAdvancement(CoreAdvancements.ERASE_PAGE, "Let's try it again...", "Delete address from filled notebook page");
        this.addAdvancement(CoreAdvancements.MORTAR_AND_PESTLE, "More than just bowl", "Craft mortar and pestle");
        this.addAdvancement(CoreAdvancements.CRUSHED_CALCITE, "Crystal fertilizer", "Crush the calcite into dust");
        this.addAdvancement(CoreAdvancements.LEMON, "Keep one with me at all times", "Obtain Lemon");
        this.addAdvancement(CoreAdvancements.LEMON_TRAP, "One drop and I could die", "Obtain a lemon half");
        this.addAdvancement(CoreAdvancements.LEMON_CONSUMED, "I'm mortally allergic to citrus", "Consume lemon slices");
        this.addAdvancement(CoreAdvancements.COPPER, "How it shines", "Smelt a copper ingot");
        this.addAdvancement(CoreAdvancements.COPPER_EXPOSED, "What's happening to my copper?", "Obtain an exposed copper ingot");
        this.addAdvancement(CoreAdvancements.COPPER_WEATHERED, "Why is it green?", "Obtain a weathered copper ingot");
        this.addAdvancement(CoreAdvancements.COPPER_OXIDIZED, "Ancient Copper?", "Obtain Oxidized Copper Ingot");
        this.addAdvancement(CoreAdvancements.TITANIUM, "Better than Iron", "Smelt a Titanium ingot");
        this.addAdvancement(CoreAdvancements.TRINIUM, "Did you ask Xe'ls and T'akaya?!", "Smelt a Trinium ingot");
        this.addAdvancement(CoreAdvancements.CAULDRON, "Liquid Crafting", "Use a cauldron for crafting advanced alloys");
        this.addAdvancement(CoreAdvancements.CIRCUIT_CONTROL_NAQUADAH, "Crystal based technology", "Dip control circuit base in cauldron with molten naquadah alloy");
        this.addAdvancement(CoreAdvancements.CIRCUIT_CONTROL_CRYSTAL, "Advanced Circuits!", "Dip control circuit base in cauldron with molten trinium");
        this.addAdvancement(CoreAdvancements.RAW_NAQUADAH_BUCKET, "Ka'da!", "Melt Raw Naquadah Ingot in cauldron");
        this.addAdvancement(CoreAdvancements.NAQUADAH_ALLOY, "Naqua... What?", "Obtain a Naquadah alloy ingot");
        this.addAdvancement(CoreAdvancements.NAQUADAH_ALLOY_REFINED, "Now that's HOT stuff", "Obtain a Refined Naquadah ingot");
        this.addAdvancement(CoreAdvancements.CLUSTER_BLUE, "Here's a whole one", "Obtain blue crystal cluster");
        this.addAdvancement(CoreAdvancements.CLUSTER_RED, "It's red not hot!", "Obtain red crystal cluster");
        this.addAdvancement(CoreAdvancements.CLUSTER_ENDER, "Enderman loves it", "Obtain ender crystal cluster");
        this.addAdvancement(CoreAdvancements.CLUSTER_YELLOW, "Shining in the dark", "Obtain yellow crystal cluster");
        this.addAdvancement(CoreAdvancements.CLUSTER_WHITE, "Don't touch it!", "Obtain white crystal cluster");
        this.addAdvancement(CoreAdvancements.CLUSTER_PEGASUS, "Cold ice crystal", "Obtain pegasus crystal cluster");
        this.addAdvancement(CoreAdvancements.SEED_BLUE, "These pieces might fit together", "Obtain blue crystal seed");
        this.addAdvancement(CoreAdvancements.SEED_RED, "Caution, it burns!", "Obtain red crystal seed");
        this.addAdvancement(CoreAdvancements.SEED_ENDER, "Looks quite familiar", "Obtain ender crystal seed");
        this.addAdvancement(CoreAdvancements.SEED_YELLOW, "What should I do about it?", "Obtain yellow crystal seed");
        this.addAdvancement(CoreAdvancements.SEED_WHITE, "Why would you touch it?!", "Obtain white crystal seed");
        this.addAdvancement(CoreAdvancements.SEED_PEGASUS, "They look like ice cubes", "Obtain pegasus crystal seed");

        //Automatic SoundEvent sub-titles
        this.addAllSubtitles(CoreSoundEvents.class);
    }
}
