// OpenComputers API stand-in: a driver that gives OpenComputers an environment for a block.
package li.cil.oc.api.driver;

import li.cil.oc.api.network.*;
import net.minecraft.core.*;
import net.minecraft.world.level.*;

public interface DriverBlock {
    boolean worksWith(Level world, BlockPos pos, Direction side);
    ManagedEnvironment createEnvironment(Level world, BlockPos pos, Direction side);
}
