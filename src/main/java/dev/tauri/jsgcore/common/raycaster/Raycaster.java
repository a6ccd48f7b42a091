/*
 * Declares a public class that has no fields or methods of its own.
 */
package dev.tauri.jsgcore.common.raycaster;

public class Raycaster {
}
