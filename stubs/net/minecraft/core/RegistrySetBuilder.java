// Host stand-in: registries filled by bootstrap code in order.
package net.minecraft.core;

import java.util.*;
import net.minecraft.data.worldgen.*;
import net.minecraft.resources.*;

public class RegistrySetBuilder {
    private final List<RegistryBootstrap<?>> bootstraps = new ArrayList<>();

    public <T> RegistrySetBuilder add(ResourceKey<? extends Registry<T>> registryKey, RegistryBootstrap<T> bootstrap) {
        bootstraps.add(bootstrap);
        return this;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public Map<ResourceKey<?>, Object> build() {
        Map<ResourceKey<?>, Object> values = new LinkedHashMap<>();
        for (RegistryBootstrap bootstrap : bootstraps) bootstrap.run(new BootstrapContext<>() {
            @Override public Holder.Reference register(ResourceKey key, Object value) { values.put(key, value); return new Holder.Reference<>(key, value); }
            // Looked-up keys must be registered by earlier bootstraps or this throws; the game's
            // builder resolves later registrations too.
            @Override public HolderGetter lookup(ResourceKey registry) { return key -> new Holder.Reference<>(key, Objects.requireNonNull(values.get(key), () -> "Missing registry element " + key)); }
        });
        return values;
    }

    public interface RegistryBootstrap<T> {
        void run(BootstrapContext<T> context);
    }
}
