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
import static org.junit.jupiter.api.Assertions.assertTrue;

class JSGDataGeneratorsTest {
    @TempDir
    static Path out;

    @BeforeAll
    static void runData() {
        DatagenModLoader.main(new String[] {out.toString()});
    }

    private static JsonObject read(String path) throws IOException {
        return JsonParser.parseString(Files.readString(out.resolve(path + ".json"))).getAsJsonObject();
    }

    private static String get(String path, String... keys) throws IOException {
        JsonElement json = read(path);
        for (String key : keys) json = json.isJsonArray() ? json.getAsJsonArray().get(Integer.parseInt(key)) : json.getAsJsonObject().get(key);
        return json.getAsString();
    }

    private static List<String> tag(String namespace, String path) throws IOException {
        return read("data/" + namespace + "/tags/" + path).getAsJsonArray("values").asList().stream().map(JsonElement::getAsString).toList();
    }

    @Test
    void dataRunWritesEveryKind() throws Exception {
        JsonObject lang = read("assets/jsg_core/lang/en_us");
        assertEquals("Naquadah Ore", lang.get("block.jsg_core.naquadah_ore").getAsString());
        assertEquals("Page Flip", lang.get("jsg_core.subtitle.misc.page.flip").getAsString());
        assertEquals(12, read("assets/jsg_core/blockstates/cauldron").getAsJsonArray("multipart").size());
        assertEquals("jsg_core:block/cauldron_heated", get("assets/jsg_core/blockstates/cauldron", "multipart", "10", "apply", "model"));
        assertEquals("east", get("assets/jsg_core/blockstates/cauldron", "multipart", "10", "when", "facing"));
        assertEquals("[age=0,facing=north, age=1,facing=north, age=0,facing=east, age=1,facing=east, age=0,facing=south, age=1,facing=south, age=0,facing=west, age=1,facing=west, "
                + "age=0,facing=up, age=1,facing=up, age=0,facing=down, age=1,facing=down]", read("assets/jsg_core/blockstates/lemon_block").getAsJsonObject("variants").keySet().toString());
        assertEquals("jsg_core:block/stone_unstable_budding_red_crystal_stage_3_mirrored", get("assets/jsg_core/blockstates/stone_unstable_budding_red_crystal", "variants", "age=2", "1", "model"));
        assertEquals("jsg_core:block/materials/titanium_ore_overlay", get("assets/jsg_core/models/block/deepslate_titanium_ore", "textures", "overlay"));
        assertEquals("jsg_core:item/molten_trinium", get("assets/jsg_core/models/item/molten_trinium", "textures", "layer0"));

        assertEquals(List.of("#jsg_core:storage_blocks/naquadah"), tag("c", "block/storage_blocks/naquadah"));
        assertTrue(tag("c", "block/storage_blocks").containsAll(List.of("#c:storage_blocks/raw_naquadah", "#c:storage_blocks/blue_crystal")));
        assertEquals(List.of("jsg_core:molten_refined_naquadah"), tag("jsg_core", "fluid/molten_naquadah_refined"));
        assertTrue(tag("jsg_core", "worldgen/biome/has_titanium_generated").contains("#minecraft:is_nether"));
        assertEquals("jsg_core:pegasus_crystal_geode", get("data/tfc/tags/worldgen/placed_feature/in_biome/underground_decoration", "values", "5", "id"));

        assertEquals("jsg_core:raw_trinium", get("data/jsg_core/loot_table/blocks/netherrack_trinium_ore", "pools", "0", "entries", "0", "name"));
        assertEquals("minecraft:wet_sponge", get("data/jsg_core/loot_table/chests/ocean", "pools", "0", "entries", "4", "name"));
        assertEquals("minecraft:tag_match", get("data/jsg_core/worldgen/configured_feature/naquadah_ore", "config", "targets", "7", "target", "predicate_type"));
        assertEquals("jsg_core:white_crystal_geode", get("data/jsg_core/worldgen/placed_feature/white_crystal_geode", "feature"));
        assertEquals("minecraft:cobweb", get("data/jsg_core/worldgen/processor_list/add_cobweb", "processors", "0", "rules", "0", "output_state", "Name"));
        assertEquals("#jsg_core:has_budding_ender", get("data/jsg_core/neoforge/biome_modifier/budding_blocks/add_ender_budding_block", "biomes"));

        assertEquals("810", get("data/jsg_core/recipe/cauldron/melting/raw_titanium_block", "result", "amount"));
        assertEquals("jsg_core:molten_naquadah_alloy", get("data/jsg_core/recipe/cauldron/bathing/circuit_control_naquadah", "fluid", "ingredient", "fluid"));
        assertEquals("10", get("data/jsg_core/recipe/cauldron/casting/trinium_nugget", "fluid", "amount"));
        assertEquals("0.2", get("data/jsg_core/recipe/smelting/from_raw/titanium_ingot", "experience"));
        for (Field field : CoreAdvancements.class.getFields()) {
            assertTrue(lang.has(get("data/jsg_core/advancement/" + ((ResourceLocation) field.get(null)).getPath(), "display", "title", "translate")), field.getName());
        }
    }

    @Test
    void miningTierPicksTheNeedsToolTag() throws IOException {
        assertTrue(tag("minecraft", "block/needs_iron_tool").containsAll(List.of("jsg_core:naquadah_block", "jsg_core:raw_titanium_block", "jsg_core:end_stone_naquadah_ore")));
        assertTrue(tag("minecraft", "block/needs_diamond_tool").contains("jsg_core:naquadah_alloy_block"));
        assertTrue(tag("c", "block/needs_netherite_tool").containsAll(List.of("jsg_core:refined_naquadah_block", "jsg_core:trinium_ore")));
        assertEquals(List.of("jsg_core:cauldron", "#jsg_core:cartouches"), tag("minecraft", "block/needs_stone_tool"));
    }

    @Test
    void singleDropOresAreSingularRate() throws IOException {
        for (String kind : List.of("block", "item")) {
            assertEquals(List.of("#jsg_core:ores/naquadah", "#jsg_core:ores/titanium", "#jsg_core:ores/trinium"), tag("c", kind + "/ore_rates/singular"));
            assertEquals(List.of(), tag("c", kind + "/ore_rates/dense"));
        }
    }

    @Test
    void copperIngotsChainIntoTheIngotsTag() throws IOException {
        for (String state : List.of("exposed", "weathered", "oxidized")) {
            assertEquals(List.of("jsg_core:copper_ingot_" + state), tag("jsg_core", "item/ingots/" + state + "_copper"));
            assertEquals(List.of("#jsg_core:ingots/" + state + "_copper"), tag("c", "item/ingots/" + state + "_copper"));
            assertTrue(tag("c", "item/ingots").contains("#c:ingots/" + state + "_copper"));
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
        assertEquals("Right click with a seed onto a supported block:%nl%Corresponding Crystal Block, Stone, %nl%Deepslate, Netherrack, %nl%End Stone, Sandstone, %nl%Smooth Sandstone",
                get("assets/jsg_core/lang/en_us", "item.jsg_core.crystal_seed.tooltip.extended"));
    }
}
