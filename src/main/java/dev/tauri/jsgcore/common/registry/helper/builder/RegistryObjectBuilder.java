package dev.tauri.jsgcore.common.registry.helper.builder;

import dev.tauri.jsgcore.common.registry.helper.RegistryObjectWrapper;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.world.item.CreativeModeTab;

/**
 * Collects what every registered object shares: its name, its creative tabs and whether its item
 * shows its tooltip. Subclasses return their own type from the setters.
 */
public class RegistryObjectBuilder<H> {
    protected final H registryHelper;
    protected final String name;
    protected List<Supplier<RegistryObjectWrapper<CreativeModeTab>>> tabs = List.of();
    protected boolean tooltip = true;

    public RegistryObjectBuilder(H registryHelper, String name) {
        this.registryHelper = registryHelper;
        this.name = name;
    }

    /**
     * A builder for another name that keeps the other builder's helper, tabs and tooltip.
     */
    public RegistryObjectBuilder(String name, RegistryObjectBuilder<H> other) {
        this(other.registryHelper, name);
        this.tabs = other.tabs;
        this.tooltip = other.tooltip;
    }

    public RegistryObjectBuilder<H> clearTooltip() {
        this.tooltip = false;
        return this;
    }

    public RegistryObjectBuilder<H> setInTabs(List<Supplier<RegistryObjectWrapper<CreativeModeTab>>> tabs) {
        this.tabs = tabs;
        return this;
    }
}
