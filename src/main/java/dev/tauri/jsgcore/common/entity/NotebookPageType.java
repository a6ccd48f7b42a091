/*
 * An empty generic class with type parameter T and no members.
 */
package dev.tauri.jsgcore.common.entity;

public class NotebookPageType<T> {
}
