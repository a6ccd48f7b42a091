/*
 * Smoke-tests mod startup in one ordered pass. It loads the mod and checks the registers. It then
 * checks the game-bus listeners for crouched clicks and for recipe reload, and finally the mod-bus
 * listener for data generation. The later checks use the mod bus that ModLoader.load returns and
 * the global NeoForge bus, so they depend on the load having run first.
 */
package dev.tauri.jsgcore;

import dev.tauri.jsgcore.common.registry.CoreBlocks;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.BlockPos;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.DataProvider;
import net.minecraft.server.ReloadableServerResources;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.RecipeManager;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.neoforged.neoforge.event.AddReloadListenerEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.*;

class JSGCoreTest {
    @Test
    void theLoaderStartsTheModAndPutsEachSubscriberOnTheBusItNames(@TempDir Path output) {
        IEventBus modBus = ModLoader.load();
        for (var register : List.of(JSGCore.REGISTRY_HELPER.block(), JSGCore.REGISTRY_HELPER.item(), JSGCore.REGISTRY_HELPER.fluid(), JSGCore.REGISTRY_HELPER.tab(),
                JSGCore.REGISTRY_HELPER.be(), JSGCore.REGISTRY_HELPER.recipeSerializer(), JSGCore.REGISTRY_HELPER.sound(), JSGCore.REGISTRY_HELPER.biomeOverlay())) {
            // Each register must hold at least one entry, and every entry must resolve to a value.
            // The entry's id serves as the failure message.
            assertFalse(register.getEntries().isEmpty());
            register.getEntries().forEach(entry -> assertNotNull(entry.get(), entry.getId().toString()));
        }

        // CoreForgeEventHandler's three listeners answer on the game bus.
        ServerLevel level = new ServerLevel(new RecipeManager());
        BlockPos cauldron = new BlockPos(0, 0, 2);
        level.setBlockAndUpdate(cauldron, CoreBlocks.CAULDRON.get().defaultBlockState());
        Player player = new Player(level);
        // A crouching player aimed at the cauldron's centre is the case in which both click events
        // are expected to be cancelled.
        player.setShiftKeyDown(true);
        player.lookAt(cauldron.getCenter());
        assertTrue(NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, InteractionHand.MAIN_HAND, cauldron)).isCanceled());
        assertTrue(NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(player, InteractionHand.MAIN_HAND)).isCanceled());
        RecipeManager recipes = new RecipeManager();
        // Posting the event collects the reload listeners that handlers added, and exactly one is
        // expected.
        var listeners = NeoForge.EVENT_BUS.post(new AddReloadListenerEvent(new ReloadableServerResources(recipes))).getListeners();
        assertEquals(1, listeners.size());
        // The notebook recipes go in on the game executor alone.
        List<Runnable> gameTasks = new ArrayList<>();
        // The barrier completes at once and background work runs inline, but game-executor tasks
        // are only queued in gameTasks. So the recipe manager is still empty after this call.
        listeners.get(0).reload(CompletableFuture::completedFuture, null, null, null, Runnable::run, gameTasks::add);
        assertTrue(recipes.getRecipes().isEmpty());
        gameTasks.forEach(Runnable::run);
        // Running the queued tasks is what adds the four recipes.
        assertEquals(4, recipes.getRecipes().size());

        // JSGDataGenerators.generate answers on the mod bus.
        List<DataProvider> added = new ArrayList<>();
        // The stub generator keeps only the providers added with the run flag set, and returns
        // each provider unchanged so callers can go on using it.
        modBus.post(new GatherDataEvent(new DataGenerator(output) {
            @Override
            public <T extends DataProvider> T addProvider(boolean run, T provider) {
                if (run) added.add(provider);
                return provider;
            }
        }, true, true));
        assertEquals(13, added.size());
    }
}
