/*
 * An interface with no methods, usable as a common type.
 */
package dev.tauri.jsgcore.common.symbol.address;

public interface IAddress {
}
