// OpenComputers API stand-in: builds nodes and links the environments of neighbouring blocks.
package li.cil.oc.api;

import li.cil.oc.api.network.*;
import li.cil.oc.common.capabilities.*;
import net.minecraft.core.*;
import net.minecraft.world.level.*;

public final class Network {
    public static Builder newNode(Environment host, Visibility reachability) { return new Builder(host); }

    public static void joinOrCreateNetwork(Level level, BlockPos pos) {
        Environment environment = level.getCapability(Capabilities.EnvironmentCapability(), pos, null);
        if (environment == null) return;
        for (Direction side : Direction.values()) {
            Environment neighbour = level.getCapability(Capabilities.EnvironmentCapability(), pos.relative(side), side.getOpposite());
            if (neighbour != null) environment.node().connect(neighbour.node());
        }
    }

    public record Builder(Environment host) {
        /**
         * Ignores both arguments, so no component is made; OpenComputers' builder gives the node
         * that component name.
         */
        public Builder withComponent(String name, Visibility visibility) { return this; }
        public Node create() { return new Node(host); }
    }
}
