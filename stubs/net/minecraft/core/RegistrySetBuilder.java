// Host stand-in: the registries a data run fills from bootstrap code, in the order they were added.
package net.minecraft.core;

import java.util.*;
import net.minecraft.data.worldgen.*;
import net.minecraft.resources.*;

public class RegistrySetBuilder {
    private final List<Runnable> bootstraps = new ArrayList<>();
    private final Map<ResourceKey<?>, Object> values = new LinkedHashMap<>();

    /** The bootstrap may look up the values of the registries added before it. */
    public <T> RegistrySetBuilder add(ResourceKey<? extends Registry<T>> registryKey, RegistryBootstrap<T> bootstrap) {
        bootstraps.add(() -> bootstrap.run(new BootstrapContext<>() {
            @Override public Holder.Reference<T> register(ResourceKey<T> key, T value) {
                if (values.putIfAbsent(key, value) != null) throw new IllegalStateException("Duplicate registration " + key);
                return new Holder.Reference<>(key, value);
            }

            @SuppressWarnings("unchecked")
            @Override public <S> HolderGetter<S> lookup(ResourceKey<? extends Registry<? extends S>> registry) {
                return key -> new Holder.Reference<>(key, (S) Objects.requireNonNull(values.get(key), () -> "Missing registry element " + key));
            }
        }));
        return this;
    }

    public Map<ResourceKey<?>, Object> build() {
        values.clear();
        bootstraps.forEach(Runnable::run);
        return values;
    }

    @FunctionalInterface
    public interface RegistryBootstrap<T> {
        void run(BootstrapContext<T> context);
    }
}
