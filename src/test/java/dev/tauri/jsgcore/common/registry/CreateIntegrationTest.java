/*
 * Checks that with create in the mod list, the incomplete titanium gear is registered under
 * jsg_core and listed in the integrations tab.
 */
package dev.tauri.jsgcore.common.registry;

import dev.tauri.jsgcore.common.definition.material.MaterialItemType;
import dev.tauri.jsgcore.common.definition.material.MaterialType;

import net.neoforged.fml.ModLoader;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class CreateIntegrationTest {
    @Test
    void theIncompleteGearsExistWithCreateInTheModList() {
        // The property is set before this test's load, so the load runs with create listed.
        System.setProperty("mods", "create");
        ModLoader.load();
        assertEquals("jsg_core:incomplete_titanium_gear", MaterialType.TITANIUM.getItem(MaterialItemType.INCOMPLETE_GEAR).getId().toString());
        assertTrue(CoreTabs.TAB_INTEGRATIONS.get().getDisplayItems().stream().anyMatch(s -> s.is(MaterialType.TITANIUM.getItem(MaterialItemType.INCOMPLETE_GEAR).get())));
    }
}
