/*
 * Keeps a setting's path as an array of names, built by splitting text on dots or by appending one
 * name at a time.
 */
package ru.prirora.launcher.config;

import java.util.Arrays;

/**
 * The path of a setting: its names from the root, written "A.B".
 */
public class ConfigPath {

	static final ConfigPath EMPTY = new ConfigPath(new String[0]);

	private final String[] parts;

	private ConfigPath(final String[] parts) {
		this.parts = parts;
	}

	public static ConfigPath parse(final String path) {
		// Null or empty text gives null, not the empty path; "a..b" splits into three names with
		// an empty middle one.
		if ((path == null) || path.isEmpty())
			return null;
		return new ConfigPath(path.split("\\."));
	}

	public boolean isEmpty() {
		return this.parts.length == 0;
	}

	public int size() {
		return this.parts.length;
	}

	public String get(final int index) {
		return this.parts[index];
	}

	/**
	 * Throws on the empty path, which has no last name.
	 */
	public String getLast() {
		return this.parts[this.parts.length - 1];
	}

	public ConfigPath append(final String name) {
		// Works on a copy, so this path is unchanged; EMPTY.append("x") gives the one-name path x.
		final String[] longer = Arrays.copyOf(this.parts, this.parts.length + 1);
		longer[this.parts.length] = name;
		return new ConfigPath(longer);
	}

}
