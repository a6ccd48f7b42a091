// OpenComputers API stand-in: the block capability through which OpenComputers finds environments.
package li.cil.oc.common.capabilities;

import li.cil.oc.api.network.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.neoforged.neoforge.capabilities.*;

public final class Capabilities {
    private static final BlockCapability<Environment, Direction> ENVIRONMENT = BlockCapability.createSided(ResourceLocation.fromNamespaceAndPath("opencomputers", "environment"), Environment.class);
    public static BlockCapability<Environment, Direction> EnvironmentCapability() { return ENVIRONMENT; }
}
