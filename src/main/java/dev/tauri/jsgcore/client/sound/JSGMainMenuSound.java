/*
 * An empty class that declares no fields, constructors or methods.
 */
package dev.tauri.jsgcore.client.sound;

public class JSGMainMenuSound {
}
