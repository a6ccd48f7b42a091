package dev.tauri.jsgcore.client.entity.vehicle.boat;

import dev.tauri.jsgcore.common.entity.vehicle.JSGBoatTypeWrapper;

/**
 * How the client draws an addon's boats: as plain or as chest boats, one texture per boat type.
 */
public interface JSGBoatRendererProvider {
    record Normal(JSGBoatTypeWrapper<?> typeWrapper) implements JSGBoatRendererProvider {
    }

    record Chest(JSGBoatTypeWrapper<?> typeWrapper) implements JSGBoatRendererProvider {
    }
}
