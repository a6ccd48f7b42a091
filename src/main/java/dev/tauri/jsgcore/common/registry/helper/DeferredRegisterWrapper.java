/*
 * Wraps a NeoForge DeferredRegister. Each entry it registers is turned into a
 * RegistryObjectWrapper, and the wrappers are kept in call order. register(bus) binds the
 * underlying register to the given event bus, which lets its queued suppliers be run.
 */
package dev.tauri.jsgcore.common.registry.helper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Wraps a deferred register so each registration hands back a wrapper typed by its supplier.
 */
public class DeferredRegisterWrapper<T> {
	private final DeferredRegister<T> register;
	private final List<RegistryObjectWrapper<? extends T>> entries = new ArrayList<>();

	public DeferredRegisterWrapper(DeferredRegister<T> register) {
		this.register = register;
	}

	/**
	 * The supplier is not called here; the deferred register calls it later.
	 */
	public <I extends T> RegistryObjectWrapper<I> register(String name, Supplier<? extends I> supplier) {
		RegistryObjectWrapper<I> wrapper = new RegistryObjectWrapper<>(register.register(name, supplier));
		entries.add(wrapper);
		return wrapper;
	}

	/**
	 * The result is a read-only view rather than a copy, so entries registered later also show up
	 * in it.
	 */
	public List<RegistryObjectWrapper<? extends T>> getEntries() {
		return Collections.unmodifiableList(entries);
	}

	public void register(IEventBus bus) {
		register.register(bus);
	}
}
