/*
 * A mutable one-value box: create() starts it with the empty string held by EMPTY, of() wraps any
 * object, and toString throws if the value is null.
 */
package ru.prirora.launcher.config;

class ValueHolder {

	public Object getValue() {
		return value;
	}

	public static ValueHolder create() {
		return of(EMPTY.getValue());
	}

	public void setValue(Object value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return value.toString();
	}

	private ValueHolder(Object value) {
		setValue(value);
	}

	public static ValueHolder of(Object value) {
		return new ValueHolder(value);
	}

	private static final ValueHolder EMPTY = new ValueHolder("");

	private Object value = null;
}
