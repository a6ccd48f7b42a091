// OpenComputers API stand-in: the block drivers OpenComputers asks when it meets a block.
package li.cil.oc.api;

import java.util.*;
import li.cil.oc.api.driver.*;
import net.minecraft.core.*;
import net.minecraft.world.level.*;

public final class Driver {
    private static final List<DriverBlock> blockDrivers = new ArrayList<>();
    public static void add(DriverBlock driver) { blockDrivers.add(driver); }
    public static DriverBlock driverFor(Level level, BlockPos pos, Direction side) { return blockDrivers.stream().filter(d -> d.worksWith(level, pos, side)).findFirst().orElse(null); }
}
