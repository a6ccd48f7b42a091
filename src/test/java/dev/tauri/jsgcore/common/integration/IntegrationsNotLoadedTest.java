/*
 * Checks that with an empty mod list the OpenComputers, Iris and Sable hooks behave as if those
 * mods were absent, even though their API classes are present and set up. Each test first puts the
 * outside API into a state that would change the result if the hook were active, then asserts the
 * plain result. The level and position fields are created fresh for each test instance, so blocks
 * and sub-levels added in one test are not seen by another.
 */
package dev.tauri.jsgcore.common.integration;

import dev.ryanhcode.sable.Sable;
import dev.ryanhcode.sable.sublevel.SubLevel;

import java.util.ArrayList;
import java.util.List;

import li.cil.oc.api.Driver;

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

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class IntegrationsNotLoadedTest {
    final Level level = new ServerLevel(new RecipeManager());
    final BlockPos pos = new BlockPos(100, 64, 0);

    @BeforeAll
    static void load() {
        // The empty mod list is set before the one-time load, so the load runs with no optional
        // mods listed.
        System.setProperty("mods", "");
        ModLoader.load();
    }

    @Test
    void withoutOpenComputersNoDriverAndNoDevice() {
        // The block entity at pos is cast to DeviceBlock.Device, so placing this block state must
        // create that kind of block entity.
        level.setBlockAndUpdate(pos, DeviceBlock.BLOCK.defaultBlockState());
        assertNull(Driver.driverFor(level, pos, Direction.UP));
        assertNull(((DeviceBlock.Device) level.getBlockEntity(pos)).getDeviceHolder().getOrCreateOCDevice());
    }

    @Test
    void withoutIrisNoShaderPack() {
        // Iris is told a shader pack is in use, so a false answer shows that the hook does not ask
        // Iris.
        IrisApi.getInstance().setShaderPackInUse(true);
        assertFalse(Integrations.OCULUS.isShaderPackActive());
    }

    @Test
    void withoutSablePositionsStayInThePlainLevel() {
        // The sub-level is offset by 100 on x and the stone is at local (0, 64, 0), so the stone
        // lines up with pos (100, 64, 0) and any redirect into the sub-level would be visible.
        SubLevel subLevel = new SubLevel(new Vec3(100, 0, 0));
        subLevel.getPlot().getEmbeddedLevelAccessor().setBlockAndUpdate(new BlockPos(0, 64, 0), Blocks.STONE.defaultBlockState());
        Sable.HELPER.add(level, subLevel);

        assertEquals(pos, Integrations.SABLE.getCorrectedBlockPos(level, pos));
        List<BlockPos> visited = new ArrayList<>();
        Integrations.SABLE.runIncludingSubLevels(level, pos, (Level l, BlockPos p) -> {
            visited.add(p);
        });
        assertEquals(List.of(pos), visited);
        visited.clear();
        // The range from pos to pos plus 2 on x is inclusive, so it gives three positions in x
        // order, and right() takes the position from each pair.
        Integrations.SABLE.betweenClosed(new Player(level), level, pos, pos.offset(2, 0, 0)).forEach(p -> visited.add(p.right()));
        assertEquals(List.of(pos, pos.offset(1, 0, 0), pos.offset(2, 0, 0)), visited);
    }
}
