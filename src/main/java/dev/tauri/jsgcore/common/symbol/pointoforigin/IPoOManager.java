/*
 * Exposes one accessor that returns an implementer's PointOfOrigin.
 */
package dev.tauri.jsgcore.common.symbol.pointoforigin;

public interface IPoOManager {
    PointOfOrigin getOrigin();
}
