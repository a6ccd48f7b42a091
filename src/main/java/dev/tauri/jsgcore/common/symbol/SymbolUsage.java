/*
 * Pairs a usage name with a notebook page type supplier, which may be null.
 */
package dev.tauri.jsgcore.common.symbol;

import dev.tauri.jsgcore.common.entity.NotebookPageType;

import java.util.function.Supplier;

import org.jetbrains.annotations.Nullable;

public record SymbolUsage(String name, @Nullable Supplier<NotebookPageType<?>> pageTypeSupplier) {}
