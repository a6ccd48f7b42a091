/*
 * Adapts a NeoForge DeferredHolder to a Supplier. get, getId and getKey pass straight through to
 * the holder, so callers can hand registered objects around by this one type.
 */
package dev.tauri.jsgcore.common.registry.helper;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.registries.DeferredHolder;

/**
 * A registered object, resolved once its registry has been filled.
 */
public class RegistryObjectWrapper<T> implements Supplier<T> {
	private final DeferredHolder<? super T, T> holder;

	public RegistryObjectWrapper(DeferredHolder<? super T, T> holder) {
		this.holder = holder;
	}

	@Override
	public T get() {
		return holder.get();
	}

	public ResourceLocation getId() {
		return holder.getId();
	}

	public ResourceKey<? super T> getKey() {
		return holder.getKey();
	}
}
