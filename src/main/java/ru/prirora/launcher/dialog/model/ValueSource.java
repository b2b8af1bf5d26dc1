/*
 * Looks up a value by an arbitrary token object.
 */
package ru.prirora.launcher.dialog.model;

public interface ValueSource<V> {
	V get(Object token);
}
