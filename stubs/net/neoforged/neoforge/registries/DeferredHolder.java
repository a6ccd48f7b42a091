// Host stand-in: a value registered later by a deferred register.
package net.neoforged.neoforge.registries;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;

public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
    private final ResourceKey<R> key;
    private T value;
    protected DeferredHolder(ResourceKey<R> key) { this.key = key; }
    public static <R, T extends R> DeferredHolder<R, T> create(ResourceKey<? extends Registry<R>> registryKey, ResourceLocation id) { return new DeferredHolder<>(ResourceKey.create(registryKey, id)); }
    /**
     * The value is pushed in from outside here; the library's holder instead looks its value up in
     * the registry by its key when it is bound.
     */
    void bind(T value) { this.value = value; }
    @Override public T get() { return Objects.requireNonNull(value, () -> "Registry object not present: " + key.location()); }
    @Override public R value() { return get(); }
    public ResourceLocation getId() { return key.location(); }
    @Override public ResourceKey<R> getKey() { return key; }
}
