/*
 * Checks the OpenComputers, Iris and Sable integrations with those mods marked present before the
 * loader runs. Each test gets its own server level. In the Sable tests a sub-level placed at an x
 * offset maps its plot coordinates to world ones, so plot (0,64,0) in a sub-level at x 100 appears
 * at shown (100,64,0).
 */
package dev.tauri.jsgcore.common.integration;

import dev.ryanhcode.sable.Sable;
import dev.ryanhcode.sable.sublevel.SubLevel;
import dev.tauri.jsgcore.common.integration.sable.ResolvedLevelPos;
import dev.tauri.jsgcore.common.registry.CoreBlocks;

import it.unimi.dsi.fastutil.Pair;

import java.util.ArrayList;
import java.util.List;

import li.cil.oc.api.Driver;
import li.cil.oc.common.capabilities.Capabilities;

import net.irisshaders.iris.api.v0.IrisApi;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class IntegrationsLoadedTest {
    final Level level = new ServerLevel(new RecipeManager());
    final BlockPos shown = new BlockPos(100, 64, 0);
    final BlockPos plot = new BlockPos(0, 64, 0);

    @BeforeAll
    static void load() {
        // The mods property is set before ModLoader.load so the loader sees those mods as present.
        System.setProperty("mods", "opencomputers,iris,sable");
        ModLoader.load();
    }

    @Test
    void openComputersDrivesDeviceProvidersOnlyAndSignalsTheirComputers() {
        level.setBlockAndUpdate(plot, DeviceBlock.BLOCK.defaultBlockState());
        level.setBlockAndUpdate(plot.above(), DeviceBlock.BLOCK.defaultBlockState());
        level.setBlockAndUpdate(shown, CoreBlocks.CAULDRON.get().defaultBlockState());
        // A cauldron is no device provider, so no driver is found for it.
        assertNull(Driver.driverFor(level, shown, Direction.UP));

        // Registering the test entity type with a fresh event is what makes a driver available for
        // it.
        Integrations.OC.registerPeripheralBE(new RegisterCapabilitiesEvent(), DeviceBlock.TYPE);
        var device = (DeviceBlock.Methods) Driver.driverFor(level, plot, Direction.UP).createEnvironment(level, plot, Direction.UP);
        // The environment the driver creates is the same object the capability returns.
        assertSame(device, level.getCapability(Capabilities.EnvironmentCapability(), plot, Direction.UP));
        assertEquals("dialer", device.preferredName());
        // onLoad finds the device block above and lists its node as a computer.
        device.onLoad();
        var computer = (DeviceBlock.Methods) level.getCapability(Capabilities.EnvironmentCapability(), plot.above(), null);
        assertEquals(List.of(computer.node()), device.computers());
        device.sendSignal("incoming", 7);
        // The signal reaches that computer as computer.signal followed by the signal's name and
        // arguments.
        assertEquals(List.of("computer.signal", "incoming", 7), computer.received);
    }

    @Test
    void shaderPackAnswerFollowsIris() {
        // Reports false until Iris has a shader pack in use.
        assertFalse(Integrations.OCULUS.isShaderPackActive());
        IrisApi.getInstance().setShaderPackInUse(true);
        assertTrue(Integrations.OCULUS.isShaderPackActive());
    }

    @Test
    void positionsResolveThroughTheSubLevel() {
        addSubLevel(100);
        // plot is read through the sub-level, where addSubLevel put stone.
        assertEquals(Blocks.STONE, Integrations.SABLE.getBlockState(level, plot).getBlock());
        // Transposing plot's centre adds the sub-level's offset: 0.5 + 100 = 100.5.
        assertEquals(new Vec3(100.5, 64.5, 0.5), Integrations.SABLE.getTransposed(level, plot.getCenter(), plot));
        // A world position covered by the sub-level resolves to its plot position, while
        // shown.above comes back unchanged.
        assertEquals(plot, Integrations.SABLE.getCorrectedBlockPos(level, shown));
        assertEquals(shown.above(), Integrations.SABLE.getCorrectedBlockPos(level, shown.above()));
        // The reverse mapping takes plot to the level and the world position shown.
        assertEquals(new ResolvedLevelPos(level, shown), Integrations.SABLE.getRelativePos(level, plot));
        // A non-null result from the callback is returned at once.
        assertEquals(shown, Integrations.SABLE.runIncludingSubLevels(level, shown, (l, p) -> p));
        // In the range shown to shown+1 on x, the sub-level position is given in plot coordinates
        // and the other stays a world position.
        assertEquals(List.of(Pair.of(level, plot), Pair.of(level, shown.offset(1, 0, 0))),
            Integrations.SABLE.betweenClosed(new Player(level), level, shown, shown.offset(1, 0, 0)));
        Player player = new Player(level);
        player.setPos(100.5, 65, 0.5);
        // Pushing moves the player into plot coordinates by taking 100 off x, and popping adds it
        // back.
        Integrations.SABLE.pushEntity(player, level, plot);
        assertEquals(new Vec3(0.5, 65, 0.5), player.position());
        Integrations.SABLE.popEntity(player, level, plot);
        assertEquals(new Vec3(100.5, 65, 0.5), player.position());
    }

    @Test
    void runIncludingSubLevelsVisitsEachMatch() {
        addSubLevel(100);
        addSubLevel(50);
        List<BlockPos> visited = new ArrayList<>();
        Integrations.SABLE.runIncludingSubLevels(level, shown, (Level l, BlockPos p) -> {
            visited.add(p);
        });
        // The world position is visited first, then each sub-level's plot position in the order
        // the sub-levels were added: (0,64,0) for offset 100 and (50,64,0) for offset 50.
        assertEquals(List.of(shown, plot, new BlockPos(50, 64, 0)), visited);
        visited.clear();
        // A callback that always returns null visits all three positions, and the call then
        // returns null.
        assertNull(Integrations.SABLE.runIncludingSubLevels(level, shown, (l, p) -> visited.add(p) ? null : p));
        assertEquals(3, visited.size());
    }

    private void addSubLevel(int x) {
        SubLevel subLevel = new SubLevel(new Vec3(x, 0, 0));
        // Stone goes at shown minus the offset in the sub-level's own coordinates, for example
        // (0,64,0) for x 100.
        subLevel.getPlot().getEmbeddedLevelAccessor().setBlockAndUpdate(shown.offset(-x, 0, 0), Blocks.STONE.defaultBlockState());
        Sable.HELPER.add(level, subLevel);
    }
}
