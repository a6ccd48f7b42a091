/*
 * A generic class with type parameter T and no declared members.
 */
package dev.tauri.jsgcore.common.symbol;

public class SymbolType<T> {
}
