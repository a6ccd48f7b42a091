/*
 * Runs the data generator once into a JUnit temporary directory shared by the whole class, then
 * reads the written JSON back to check language entries, block states, models, tags, loot tables,
 * world generation, recipes and advancements. get() walks a file by object keys or array indices,
 * and lang() and tag() are shortcuts built on it. Some tests instead call the language and
 * block-state providers directly, either capturing what they add or running one against a copy of
 * the resources with a file removed.
 */
package dev.tauri.jsgcore.datagen;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import dev.tauri.jsgcore.common.registry.CoreAdvancements;
import dev.tauri.jsgcore.common.sound.SoundEvent;
import dev.tauri.jsgcore.mapping.JSGMapping;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.data.loading.DatagenModLoader;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class JSGDataGeneratorsTest {
    @TempDir
    static Path out;

    @BeforeAll
    static void runData() {
        // The temporary directory is the generator's output root, so every later path is relative
        // to it.
        DatagenModLoader.main(new String[] {out.toString()});
    }

    /** The value at the keys (or list indices) in a written file, given by its path without ".json". */
    private static JsonElement get(String file, String... keys) throws IOException {
        JsonElement json = JsonParser.parseString(Files.readString(out.resolve(file + ".json")));
        // A key indexes an array when the current element is one and names a member otherwise, so
        // ("multipart", "10", "when") gives the condition of the eleventh part; a missing member
        // gives null, and a further key then fails.
        for (String key : keys) json = json.isJsonArray() ? json.getAsJsonArray().get(Integer.parseInt(key)) : json.getAsJsonObject().get(key);
        return json;
    }

    private static String lang(String key) throws IOException {
        // Throws if the key has no English entry, so calling it alone checks that the entry
        // exists.
        return get("assets/jsg_core/lang/en_us", key).getAsString();
    }

    private static List<String> tag(String namespace, String path) throws IOException {
        // Quotes are stripped from each entry's JSON text, so a plain string keeps just its id,
        // while an object entry becomes text like
        // "{id:jsg_core:pegasus_crystal_geode,required:false}".
        return get("data/" + namespace + "/tags/" + path, "values").getAsJsonArray().asList().stream().map(JsonElement::toString).map(s -> s.replace("\"", "")).toList();
    }

    @Test
    void dataRunWritesEveryKind() throws Exception {
        String assets = "assets/jsg_core/", data = "data/jsg_core/";
        assertEquals("Naquadah Ore", lang("block.jsg_core.naquadah_ore"));
        assertEquals("Page Flip", lang("jsg_core.subtitle.misc.page.flip"));
        assertEquals(12, get(assets + "blockstates/cauldron", "multipart").getAsJsonArray().size());
        assertEquals("{\"facing\":\"east\",\"heated\":\"true\",\"overheated\":\"false\"}", get(assets + "blockstates/cauldron", "multipart", "10", "when").toString());
        // Variant keys list age fastest within each facing, with facings in the order north, east,
        // south, west, up, down.
        assertEquals("[age=0,facing=north, age=1,facing=north, age=0,facing=east, age=1,facing=east, age=0,facing=south, age=1,facing=south, age=0,facing=west, age=1,facing=west, "
                + "age=0,facing=up, age=1,facing=up, age=0,facing=down, age=1,facing=down]", get(assets + "blockstates/lemon_block", "variants").getAsJsonObject().keySet().toString());
        // At age 2 the second model choice is the mirrored stage 3 model.
        assertEquals("\"jsg_core:block/stone_unstable_budding_red_crystal_stage_3_mirrored\"", get(assets + "blockstates/stone_unstable_budding_red_crystal", "variants", "age=2", "1", "model").toString());
        assertEquals("\"jsg_core:block/materials/titanium_ore_overlay\"", get(assets + "models/block/deepslate_titanium_ore", "textures", "overlay").toString());
        assertEquals("\"jsg_core:item/molten_trinium\"", get(assets + "models/item/molten_trinium", "textures", "layer0").toString());

        assertEquals(List.of("#jsg_core:storage_blocks/naquadah"), tag("c", "block/storage_blocks/naquadah"));
        assertTrue(tag("c", "block/storage_blocks").containsAll(List.of("#c:storage_blocks/raw_naquadah", "#c:storage_blocks/blue_crystal")));
        assertEquals(List.of("jsg_core:molten_refined_naquadah"), tag("jsg_core", "fluid/molten_naquadah_refined"));
        assertTrue(tag("jsg_core", "worldgen/biome/has_titanium_generated").contains("#minecraft:is_nether"));
        // Entry index 5 of the TFC decoration tag is an optional reference to the pegasus geode.
        assertEquals("{id:jsg_core:pegasus_crystal_geode,required:false}", tag("tfc", "worldgen/placed_feature/in_biome/underground_decoration").get(5));

        assertEquals("\"jsg_core:raw_trinium\"", get(data + "loot_table/blocks/netherrack_trinium_ore", "pools", "0", "entries", "0", "name").toString());
        assertEquals("\"jsg_core:red_crystal\"", get(data + "loot_table/blocks/red_crystal_cluster", "pools", "0", "entries", "0", "name").toString());
        // The first function of the red cluster loot entry sets the count to 4.
        assertEquals(4, get(data + "loot_table/blocks/red_crystal_cluster", "pools", "0", "entries", "0", "functions", "0", "count").getAsInt());
        assertEquals("\"minecraft:wet_sponge\"", get(data + "loot_table/chests/ocean", "pools", "0", "entries", "4", "name").toString());
        assertEquals("\"minecraft:tag_match\"", get(data + "worldgen/configured_feature/naquadah_ore", "config", "targets", "7", "target", "predicate_type").toString());
        assertEquals("\"jsg_core:white_crystal_geode\"", get(data + "worldgen/placed_feature/white_crystal_geode", "feature").toString());
        assertEquals("\"minecraft:cobweb\"", get(data + "worldgen/processor_list/add_cobweb", "processors", "0", "rules", "0", "output_state", "Name").toString());
        assertEquals("\"#jsg_core:has_budding_ender\"", get(data + "neoforge/biome_modifier/budding_blocks/add_ender_budding_block", "biomes").toString());

        assertEquals(810, get(data + "recipe/cauldron/melting/raw_titanium_block", "result", "amount").getAsInt());
        assertEquals("\"jsg_core:molten_naquadah_alloy\"", get(data + "recipe/cauldron/bathing/circuit_control_naquadah", "fluid", "ingredient", "fluid").toString());
        assertEquals(10, get(data + "recipe/cauldron/casting/trinium_nugget", "fluid", "amount").getAsInt());
        assertEquals(0.2F, get(data + "recipe/smelting/from_raw/titanium_ingot", "experience").getAsFloat());
        // Each public field of CoreAdvancements must be a ResourceLocation; the loop reads that
        // advancement's title key and looks it up with lang(), which throws if there is no English
        // entry.
        for (Field field : CoreAdvancements.class.getFields()) {
            lang(get(data + "advancement/" + ((ResourceLocation) field.get(null)).getPath(), "display", "title", "translate").getAsString());
        }
    }

    @Test
    void missingTemplateFailsTheRunNamingIt(@TempDir Path resources) throws IOException {
        Path source = Path.of("src/main/resources");
        try (Stream<Path> files = Files.walk(source)) {
            // Files.walk lists a directory before its contents, and copying a directory creates it
            // empty, so each file's parent exists before the file is copied.
            for (Path file : files.toList()) Files.copy(file, resources.resolve(source.relativize(file).toString()), StandardCopyOption.REPLACE_EXISTING);
        }
        String template = "assets/jsg_core/models/block/templates/cube_column_overlay.json";
        // Deleting this template means the block-state provider must fail when it needs it.
        Files.delete(resources.resolve(template));
        CoreBlockStateProvider provider = new CoreBlockStateProvider(new PackOutput(resources), new ExistingFileHelper(resources));
        // The run must throw IllegalStateException whose message is "Missing " followed by the
        // template path.
        assertEquals("Missing " + template, assertThrows(IllegalStateException.class, provider::run).getMessage());
    }

    @Test
    void miningTierPicksTheNeedsToolTag() throws IOException {
        assertTrue(tag("minecraft", "block/needs_iron_tool").containsAll(List.of("jsg_core:naquadah_block", "jsg_core:raw_titanium_block", "jsg_core:end_stone_naquadah_ore")));
        assertTrue(tag("minecraft", "block/needs_diamond_tool").contains("jsg_core:naquadah_alloy_block"));
        assertTrue(tag("c", "block/needs_netherite_tool").containsAll(List.of("jsg_core:refined_naquadah_block", "jsg_core:trinium_ore")));
        // The stone tool tag holds exactly the cauldron and the cartouches tag, in that order.
        assertEquals(List.of("jsg_core:cauldron", "#jsg_core:cartouches"), tag("minecraft", "block/needs_stone_tool"));
    }

    @Test
    void singleDropOresAreSingularRate() throws IOException {
        for (String kind : List.of("block", "item")) {
            // Block and item tags must match: all three ore tags are singular and the dense list
            // is empty.
            assertEquals(List.of("#jsg_core:ores/naquadah", "#jsg_core:ores/titanium", "#jsg_core:ores/trinium"), tag("c", kind + "/ore_rates/singular"));
            assertEquals(List.of(), tag("c", kind + "/ore_rates/dense"));
        }
    }

    @Test
    void copperIngotsChainIntoTheIngotsTag() throws IOException {
        for (String state : List.of("exposed", "weathered", "oxidized")) {
            // Each copper state chains from the jsg_core tag holding the item, to the c tag
            // referencing it, to the general c ingots tag.
            assertEquals(List.of("jsg_core:copper_ingot_" + state), tag("jsg_core", "item/ingots/" + state + "_copper"));
            assertEquals(List.of("#jsg_core:ingots/" + state + "_copper"), tag("c", "item/ingots/" + state + "_copper"));
            assertTrue(tag("c", "item/ingots").contains("#c:ingots/" + state + "_copper"));
        }
    }

    @Test
    void namesAndKeysFromPaths() {
        assertEquals("Naquadah Alloy", CoreLanguageProvider.pathToName("naquadah_alloy"));
        // A trailing underscore adds no empty word, so "ore_" gives "Ore".
        assertEquals("Ore", CoreLanguageProvider.pathToName("ore_"));
        // The key is the namespace and the path joined by a dot, with the slash kept.
        assertEquals("jsg_core.progress/root", CoreLanguageProvider.rlToKey(JSGMapping.rl("jsg_core", "progress/root")));
    }

    /**
     * Three sounds under the "test" namespace that addAllSubtitles reads from the class.
     */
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
        // Only the cauldron fill sound gets a subtitle: "block.cauldron.fill" gives the key
        // "test.subtitle.block.cauldron.fill" with the name "Cauldron Fill", while the record and
        // siren sounds get none.
        assertEquals(Map.of("test.subtitle.block.cauldron.fill", "Cauldron Fill"), added);
    }

    @Test
    void seedTooltipBreaksAfterEverySecondHost() throws IOException {
        // After the intro line, a %nl% break follows every second host name, so the hosts appear
        // two per line with Smooth Sandstone alone on the last line.
        assertEquals("Right click with a seed onto a supported block:%nl%Corresponding Crystal Block, Stone, %nl%Deepslate, Netherrack, %nl%End Stone, Sandstone, %nl%Smooth Sandstone",
                lang("item.jsg_core.crystal_seed.tooltip.extended"));
    }
}
