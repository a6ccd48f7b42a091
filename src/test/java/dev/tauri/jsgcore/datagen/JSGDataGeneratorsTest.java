package dev.tauri.jsgcore.datagen;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import dev.tauri.jsgcore.common.registry.CoreAdvancements;
import dev.tauri.jsgcore.common.sound.SoundEvent;
import dev.tauri.jsgcore.mapping.JSGMapping;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.data.loading.DatagenModLoader;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class JSGDataGeneratorsTest {
    @TempDir
    static Path out;

    @BeforeAll
    static void runData() throws IOException {
        DatagenModLoader.main(new String[] {out.toString()});
    }

    private static JsonObject read(String path) throws IOException {
        return JsonParser.parseString(Files.readString(out.resolve(path))).getAsJsonObject();
    }

    private static List<String> tag(String path) throws IOException {
        return read("data/" + path.replaceFirst(":", "/tags/") + ".json").getAsJsonArray("values").asList().stream().map(JsonElement::getAsString).toList();
    }

    @Test
    void dataRunWritesEveryKind() throws Exception {
        JsonObject lang = read("assets/jsg_core/lang/en_us.json");
        assertEquals("Naquadah Ore", lang.get("block.jsg_core.naquadah_ore").getAsString());
        assertEquals("Page Flip", lang.get("jsg_core.subtitle.misc.page.flip").getAsString());

        List<JsonElement> parts = read("assets/jsg_core/blockstates/cauldron.json").getAsJsonArray("multipart").asList();
        assertEquals(12, parts.size());
        assertTrue(parts.stream().map(p -> p.getAsJsonObject().getAsJsonObject("when")).allMatch(when -> when.size() == 3
                && !(when.get("heated").getAsString().equals("false") && when.get("overheated").getAsString().equals("true"))));
        JsonObject lemon = read("assets/jsg_core/blockstates/lemon_block.json").getAsJsonObject("variants");
        assertEquals(12, lemon.size());
        assertTrue(lemon.keySet().stream().noneMatch(key -> key.contains("waterlogged")));
        assertEquals("jsg_core:block/stone_unstable_budding_red_crystal_stage_3_mirrored", read("assets/jsg_core/blockstates/stone_unstable_budding_red_crystal.json")
                .getAsJsonObject("variants").getAsJsonArray("age=2").get(1).getAsJsonObject().get("model").getAsString());
        JsonObject ore = read("assets/jsg_core/models/block/deepslate_titanium_ore.json");
        assertEquals("jsg_core:block/materials/titanium_ore_overlay", ore.getAsJsonObject("textures").get("overlay").getAsString());
        assertEquals("minecraft:item/generated", read("assets/jsg_core/models/item/molten_trinium.json").get("parent").getAsString());

        assertEquals(List.of("#jsg_core:storage_blocks/naquadah"), tag("c:block/storage_blocks/naquadah"));
        assertTrue(tag("c:block/storage_blocks").containsAll(List.of("#c:storage_blocks/naquadah", "#c:storage_blocks/raw_naquadah", "#c:storage_blocks/blue_crystal")));
        assertEquals(List.of("jsg_core:molten_refined_naquadah"), tag("jsg_core:fluid/molten_naquadah_refined"));
        assertTrue(tag("jsg_core:worldgen/biome/has_titanium_generated").contains("#minecraft:is_nether"));
        assertEquals(6, read("data/tfc/tags/worldgen/placed_feature/in_biome/underground_decoration.json").getAsJsonArray("values").size());

        JsonObject drop = read("data/jsg_core/loot_table/blocks/netherrack_trinium_ore.json").getAsJsonArray("pools").get(0).getAsJsonObject();
        assertEquals("jsg_core:raw_trinium", drop.getAsJsonArray("entries").get(0).getAsJsonObject().get("name").getAsString());
        assertEquals("minecraft:chest", read("data/jsg_core/loot_table/chests/ocean.json").get("type").getAsString());
        assertEquals("minecraft:ore", read("data/jsg_core/worldgen/configured_feature/naquadah_ore.json").get("type").getAsString());
        assertEquals("jsg_core:white_crystal_geode", read("data/jsg_core/worldgen/placed_feature/white_crystal_geode.json").get("feature").getAsString());
        assertEquals("#jsg_core:has_budding_ender", read("data/jsg_core/neoforge/biome_modifier/budding_blocks/add_ender_budding_block.json").get("biomes").getAsString());
        assertTrue(Files.exists(out.resolve("data/jsg_core/worldgen/processor_list/add_cobweb.json")));

        JsonObject melting = read("data/jsg_core/recipe/cauldron/melting/raw_titanium_block.json");
        assertEquals("jsg_core:cauldron_melting", melting.get("type").getAsString());
        assertEquals(810, melting.getAsJsonObject("result").get("amount").getAsInt());
        JsonObject bathing = read("data/jsg_core/recipe/cauldron/bathing/circuit_control_naquadah.json");
        assertEquals("jsg_core:molten_naquadah_alloy", bathing.getAsJsonObject("fluid").getAsJsonObject("ingredient").get("fluid").getAsString());
        assertEquals(10, read("data/jsg_core/recipe/cauldron/casting/trinium_nugget.json").getAsJsonObject("fluid").get("amount").getAsInt());
        assertEquals(0.2F, read("data/jsg_core/recipe/smelting/titanium_ingot_from_raw_titanium.json").get("experience").getAsFloat());

        for (Field field : CoreAdvancements.class.getFields()) {
            ResourceLocation id = (ResourceLocation) field.get(null);
            String title = read("data/jsg_core/advancement/" + id.getPath() + ".json").getAsJsonObject("display").getAsJsonObject("title").get("translate").getAsString();
            assertTrue(lang.has(title), title);
        }
    }

    @Test
    void miningTierPicksTheNeedsToolTag() throws IOException {
        assertTrue(tag("minecraft:block/needs_iron_tool").containsAll(List.of("jsg_core:naquadah_block", "jsg_core:raw_titanium_block", "jsg_core:end_stone_naquadah_ore")));
        assertTrue(tag("minecraft:block/needs_diamond_tool").contains("jsg_core:naquadah_alloy_block"));
        assertTrue(tag("c:block/needs_netherite_tool").containsAll(List.of("jsg_core:refined_naquadah_block", "jsg_core:trinium_ore")));
        assertEquals(List.of("jsg_core:cauldron", "#jsg_core:cartouches"), tag("minecraft:block/needs_stone_tool"));
    }

    @Test
    void singleDropOresAreSingularRate() throws IOException {
        List<String> ores = List.of("#jsg_core:ores/naquadah", "#jsg_core:ores/titanium", "#jsg_core:ores/trinium");
        for (String kind : List.of("block", "item")) {
            assertEquals(ores, tag("c:" + kind + "/ore_rates/singular"));
            assertTrue(tag("c:" + kind + "/ore_rates/dense").isEmpty());
        }
    }

    @Test
    void copperIngotsChainIntoTheIngotsTag() throws IOException {
        for (String state : List.of("exposed", "weathered", "oxidized")) {
            assertEquals(List.of("jsg_core:copper_ingot_" + state), tag("jsg_core:item/ingots/" + state + "_copper"));
            assertEquals(List.of("#jsg_core:ingots/" + state + "_copper"), tag("c:item/ingots/" + state + "_copper"));
            assertTrue(tag("c:item/ingots").contains("#c:ingots/" + state + "_copper"));
        }
    }

    @Test
    void namesAndKeysFromPaths() {
        assertEquals("Naquadah Alloy", CoreLanguageProvider.pathToName("naquadah_alloy"));
        assertEquals("Ore", CoreLanguageProvider.pathToName("ore_"));
        assertEquals("jsg_core.progress/root", CoreLanguageProvider.rlToKey(JSGMapping.rl("jsg_core", "progress/root")));
    }

    public static class Sounds {
        public static final SoundEvent BLOCK_CAULDRON_FILL = new SoundEvent(JSGMapping.rl("test", "block.cauldron.fill"), 1.0F);
        public static final SoundEvent RECORD_SONG = new SoundEvent(JSGMapping.rl("test", "record.song"), 1.0F);
        public static final SoundEvent SIREN_ALARM = new SoundEvent(JSGMapping.rl("test", "siren.alarm"), 1.0F);
    }

    @Test
    void subtitlesSkipRecordsAndSirens() {
        Map<String, String> added = new HashMap<>();
        new CoreLanguageProvider(new PackOutput(out), "en_us") {
            @Override
            public void add(String key, String value) {
                added.put(key, value);
            }
        }.addAllSubtitles(Sounds.class);
        assertEquals(Map.of("test.subtitle.block.cauldron.fill", "Cauldron Fill"), added);
    }

    @Test
    void seedTooltipBreaksAfterEverySecondHost() throws IOException {
        String tooltip = read("assets/jsg_core/lang/en_us.json").get("item.jsg_core.crystal_seed.tooltip.extended").getAsString();
        assertEquals("Right click with a seed onto a supported block:%nl%Corresponding Crystal Block, Stone, %nl%Deepslate, Netherrack, %nl%End Stone, Sandstone, %nl%Smooth Sandstone", tooltip);
        assertFalse(tooltip.endsWith("%nl%"));
    }
}
