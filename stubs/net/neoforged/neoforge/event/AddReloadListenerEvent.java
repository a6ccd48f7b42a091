// Host stand-in: fired on each data load so mods add their reload listeners.
package net.neoforged.neoforge.event;

import java.util.*;
import net.minecraft.server.*;
import net.minecraft.server.packs.resources.*;
import net.neoforged.bus.api.*;

/**
 * Only the server resources are kept here; the library's event also gives listeners the condition
 * context and the registry access.
 */
public class AddReloadListenerEvent extends Event {
    private final List<PreparableReloadListener> listeners = new ArrayList<>();
    private final ReloadableServerResources serverResources;
    public AddReloadListenerEvent(ReloadableServerResources serverResources) { this.serverResources = serverResources; }
    public void addListener(PreparableReloadListener listener) { listeners.add(listener); }
    public List<PreparableReloadListener> getListeners() { return listeners; }
    public ReloadableServerResources getServerResources() { return serverResources; }
}
