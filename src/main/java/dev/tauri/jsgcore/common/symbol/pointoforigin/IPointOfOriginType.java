/*
 * An interface declaring no methods for implementers to provide.
 */
package dev.tauri.jsgcore.common.symbol.pointoforigin;

public interface IPointOfOriginType {
}
