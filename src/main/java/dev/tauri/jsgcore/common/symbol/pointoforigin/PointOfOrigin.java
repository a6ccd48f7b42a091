/*
 * A class with no fields or methods beyond its default constructor.
 */
package dev.tauri.jsgcore.common.symbol.pointoforigin;

public class PointOfOrigin {
}
