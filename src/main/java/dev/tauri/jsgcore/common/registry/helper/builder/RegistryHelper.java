/*
 * Pairs a lazily fetched deferred register with a factory that makes builders. builder(name)
 * passes this helper to the factory, so each builder reaches the register through the public
 * registry field when it builds.
 */
package dev.tauri.jsgcore.common.registry.helper.builder;

import dev.tauri.jsgcore.common.registry.helper.DeferredRegisterWrapper;

import java.util.function.BiFunction;
import java.util.function.Supplier;

/**
 * Hands out builders that register into one deferred register.
 */
public class RegistryHelper<T, B extends RegistryObjectBuilder<?>> {
    public final Supplier<DeferredRegisterWrapper<T>> registry;
    private final BiFunction<RegistryHelper<T, B>, String, B> builderFactory;

    public RegistryHelper(Supplier<DeferredRegisterWrapper<T>> registry, BiFunction<RegistryHelper<T, B>, String, B> builderFactory) {
        this.registry = registry;
        this.builderFactory = builderFactory;
    }

    public B builder(String name) {
        return builderFactory.apply(this, name);
    }
}
