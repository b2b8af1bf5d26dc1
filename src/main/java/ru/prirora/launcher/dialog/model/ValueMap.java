/*
 * HashMap with any key that acts as a ValueSource through its inherited get.
 */
package ru.prirora.launcher.dialog.model;

import java.util.HashMap;

public class ValueMap<V> extends HashMap<Object, V> implements ValueSource<V> {
}
