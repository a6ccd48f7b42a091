/*
 * An empty class with no fields, constructors or methods declared.
 */
package dev.tauri.jsgcore.common.entity;

public class StateType {
}
