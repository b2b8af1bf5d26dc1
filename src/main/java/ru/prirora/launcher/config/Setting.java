/*
 * Models one node of a settings tree, with an upper-cased name, a string value, a parent and an
 * ordered child array. Each node caches its path, and setParent recomputes it for the whole
 * subtree whenever the node is attached or detached. The static converters turn a node's value
 * into typed results. Most of them first call rawConverter, which expands references to other
 * settings through the owning Config. Children are looked up by normalized name and removed by
 * identity.
 */
package ru.prirora.launcher.config;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ru.prirora.launcher.ValueConverter;
import ru.prirora.launcher.accounts.Account;
import ru.prirora.launcher.accounts.Profile;
import ru.prirora.launcher.accounts.Registry;
import ru.prirora.launcher.components.Scrambler;
import ru.prirora.launcher.error.LookupException;
import ru.prirora.launcher.flow.FlowException;
import ru.prirora.launcher.geometry.Bounds;
import ru.prirora.launcher.common.Callback;
import ru.prirora.launcher.common.text.Unscrambler;
import ru.prirora.launcher.resources.codec.LineSplitter;
import ru.prirora.launcher.resources.codec.ResourceCodec;
import ru.prirora.launcher.resources.codec.ResourceKeys;
import ru.prirora.launcher.screen.ScreenCodec;
import ru.prirora.launcher.ui.GridBagHelper;
import ru.prirora.launcher.ui.Ticker;
import ru.prirora.launcher.ui.background.Palette;
import ru.prirora.launcher.dialog.model.Holder;
import ru.prirora.launcher.update.download.Options;

public class Setting {
	/**
	 * Each pattern match is replaced by config.getStringDefault of its first group, and that call
	 * comes back through this converter, so references expand recursively.
	 */
	public static final ValueConverter<String> rawConverter = new ValueConverter<String>() {
		private final Pattern pattern = Pattern.compile(Registry.decodeXorA(Profile.decodeXorA(Ticker.xorDecodeB(ScreenCodec.decodeLow("")))));

		@Override
		public String convert(final Config config, final Setting node) {
			if (config != null) {
				// The rendering flag catches a node that refers back to itself while it is being
				// expanded, and returns a marker string containing its name instead of recursing
				// forever.
				if (!node.rendering) {
					String value = node.getValue();
					node.rendering = true;
					final Matcher matcher = this.pattern.matcher(value);
					StringBuffer stringBuffer = null;
					// The buffer is created only on the first match, so a value with no references
					// is returned as it is.
					while (matcher.find()) {
						if (stringBuffer == null)
							stringBuffer = new StringBuffer();
						// quoteReplacement keeps '$' and '\' in substituted values literal.
						matcher.appendReplacement(stringBuffer, Matcher.quoteReplacement(config.getStringDefault(matcher.group(1))));
					}
					if (stringBuffer != null)
						value = matcher.appendTail(stringBuffer).toString();
					node.rendering = false;
					return value;
				}
				return Options.decodeXorD(LookupException.unmaskLow(Ticker.xorDecodeB(ScreenCodec.decodeLow(""))))+ (node.hasParent() ? node.getPath().getLast() : node.getName())+Registry.decodeXorA(Profile.decodeXorA(Registry.decodeXorD(Registry.decodeHigh(""))));
			}
			// Without a config, no references can be resolved, so the stored value is returned
			// unexpanded.
			return node.getValue();
		}
	};


	public static final ValueConverter<Boolean> booleanConverter = new BooleanConverter();
	/**
	 * Parses the stored value, without expansion, and returns null when it is empty or unparsable,
	 * so "12" gives 12 while "12a" gives null.
	 */
	public static final ValueConverter<Integer> integerConverter = new ValueConverter<Integer>() {
		@Override
		public Integer convert(final Config config, final Setting node) {
			final String value = node.getValue();
			if (!value.isEmpty()) {
				try {
					return Integer.parseInt(value);
				} catch (final NumberFormatException ignored) {
				}
			}
			return null;
		}
	};
	/**
	 * Expands and trims the value, returns null if it is empty or contains '@' at or after the
	 * start offset, and otherwise collapses runs of '/' into one.
	 */
	public static final ValueConverter<String> stringConverter = new ValueConverter<String>() {
		@Override
		public String convert(final Config config, final Setting node) {
			String value = Setting.rawConverter.convert(config, node).trim();
			if (!value.isEmpty()) {
				final String lowerCase = value.toLowerCase();
				final StringBuffer buffer = new StringBuffer(value);
				int start = 0;
				// When the lower-cased value begins with one of two prefixes, the first 7 or 8
				// characters are skipped, so slashes inside the prefix stay untouched.
				if (lowerCase.startsWith(FlowException.unscrambleB(ResourceCodec.decodeHigh(FlowException.unscrambleA(Scrambler.decodeLow(""))))))
					start = 7;
				else if (lowerCase.startsWith(Callback.decodeLow(FlowException.unscrambleD(Holder.decodeThird(GridBagHelper.xorDecodeK("")))))
					)
					start = 8;
				for (int i = start; i < buffer.length(); i++) {
					final char ch = buffer.charAt(i);
					if (ch == '@')
						return null;
					// For "a//b///c": at index 1 the run of two slashes loses one, giving
					// "a/b///c", then at index 3 the run of three loses two, giving "a/b/c".
					if (ch == '/') {
						int removeCount = 1;
						while (i + removeCount < buffer.length() && buffer.charAt(i + removeCount) == '/')
							removeCount++;
						if (removeCount > 1)
							buffer.delete(i + 1, i + removeCount);
					}
				}
				return buffer.toString();
			}
			return null;
		}
	};
	/**
	 * Returns null if the expanded value contains '@', and otherwise replaces each run of '/' with
	 * File.separator before building the File.
	 */
	public static final ValueConverter<File> fileConverter = new ValueConverter<File>() {
		@Override
		public File convert(final Config config, final Setting node) {
			final StringBuffer buffer = new StringBuffer(Setting.rawConverter.convert(config, node));
			for (int i = 0; i < buffer.length(); i++) {
				final char ch = buffer.charAt(i);
				if (ch == '@')
					return null;
				if (ch == '/')
					if (i < buffer.length() - 1) {
						int last = i;
						do
							last++;
						while (last < buffer.length() && buffer.charAt(last) == '/');
						// For "a//b/", the run at index 1 becomes one separator; the '/' that is
						// then the last character is deleted, and i is stepped back so no
						// character is skipped.
						buffer.replace(i, last, File.separator);
					} else
						buffer.deleteCharAt(i--);
			}
			return new File(buffer.toString());
		}
	};
	public static final ValueConverter<List<String>> stringListConverter = new ValueConverter<List<String>>() {
		@Override
		public List<String> convert(final Config config, final Setting node) {
			List<String> list = null;
			// A leaf's expanded value is split by a pattern, while a node with children gives the
			// expanded value of each child in order.
			if (node.isLeaf()) {
				final String value = Setting.rawConverter.convert(config, node);
				list = Arrays.asList(value.split(LineSplitter.split(Account.decodeXorC(Palette.SEPARATOR.decode(Profile.decodeXorC(""))))));
			} else {
				list = new ArrayList<String>(node.childCount());
				for (int i = 0; i < node.childCount(); i++)
					list.add(Setting.rawConverter.convert(config, node.getChild(i)));
			}
			return list;
		}
	};

	/**
	 * Shared sentinel for having no children; isLeaf compares against it by identity, so removeAt
	 * must restore this exact array when the last child goes.
	 */
	private static final Setting[] NO_CHILDREN = new Setting[0];
	/**
	 * Reentry guard used only by rawConverter while it expands this node's value.
	 */
	private boolean rendering = false;
	private final ValueHolder value;
	private final String name;
	/**
	 * Cached path, recomputed in setParent for this node and all its descendants.
	 */
	private ConfigPath path;
	private Setting parent;
	private Setting[] children = Setting.NO_CHILDREN;

	/**
	 * The name is stored as given; getOrCreateChild normalizes it before calling this, and clone
	 * passes an already-stored name.
	 */
	Setting(final String name) {
		this.value = ValueHolder.create();
		this.name = name;
		this.setValue(null);
		this.setParent(null);
	}

	protected void detachChild(final Setting node) {
		final int index = this.indexOfChild(node);
		if (index != -1)
			this.removeAt(index);
	}

	/**
	 * The name is upper-cased first, so lookup ignores case; a null or empty name throws, and the
	 * first matching child wins.
	 */
	public int indexOfName(String name) {
		name = Setting.normalizeKey(name);
		if (!this.isLeaf()) {
			for (int i = 0; i < this.childCount(); ++i) {
				if (this.getChild(i).getName().equals(name)) {
					return i;
				}
			}
		}
		return -1;
	}

	/**
	 * Builds an array one element shorter by copying the elements before and after the index, then
	 * clears the removed node's parent so its cached paths are rooted at its own name.
	 */
	public Setting removeAt(final int index) {
		if ((index < 0) || (index >= this.childCount()))
			throw new IndexOutOfBoundsException(Scrambler.decodeMixed(LookupException.unmaskLow(Bounds.unscrambleB(Bounds.unscrambleC("")))) + index + Unscrambler.decodeHigh(ScreenCodec.decode(ResourceKeys.decodeLow(Profile.decodeXorC("")))));
		final Setting result = this.getChild(index);
		final int currentChildCount = this.childCount();
		if (currentChildCount == 1)
			this.children = Setting.NO_CHILDREN;
		else {
			final Setting[] newChildren = new Setting[currentChildCount - 1];
			if (index > 0)
				System.arraycopy(this.children, 0, newChildren, 0, index);
			if (index < (currentChildCount - 1))
				System.arraycopy(this.children, index + 1, newChildren, index, currentChildCount - (index + 1));
			this.children = newChildren;
		}
		result.setParent(null);
		return result;
	}

	public boolean isLeaf() {
		return this.children == Setting.NO_CHILDREN;
	}

	public boolean hasChild(final String name) {
		return this.indexOfName(name) != -1;
	}

	/**
	 * The node is appended first, then removed from any previous parent. That removal must happen
	 * before setParent(this), because removeAt clears the parent of the removed node.
	 */
	protected Setting addChild(final Setting node) {
		Setting result;
		if (this.isLeaf()) {
			this.children = new Setting[]{result = node};
		} else {
			final int currentLength = this.childCount();
			this.children = Arrays.copyOf(this.children, currentLength + 1);
			result = this.children[currentLength] = node;
		}
		if (result.hasParent())
			node.getParent().detachChild(node);
		node.setParent(this);
		return node;
	}

	/**
	 * The default is used when the converter is null or returns null.
	 */
	public <T> T get(final Config config, final ValueConverter<T> converter, final T defaultValue) {
		T result = null;
		if (converter != null)
			result = converter.convert(config, this);
		if ((result == null) && (defaultValue != null))
			result = defaultValue;
		return result;
	}

	public void setValue(final String value) {
		// Null becomes an empty string; any other value has a regex replacement applied before it
		// is stored.
		final String currentValue = (value == null) ? "" : value.replaceAll(Scrambler.decodeMixed(LookupException.unmaskLow(Bounds.unscrambleB(Bounds.unscrambleC("")))),Unscrambler.decodeHigh(ScreenCodec.decode(ResourceKeys.decodeLow(Profile.decodeXorC("")))));
		this.value.setValue(currentValue);
	}

	public String getName() {
		return this.name;
	}

	public void clearChildren() {
		// Each removal clears that child's parent, and the loop stops once removeAt has put the
		// sentinel back.
		while (!this.isLeaf())
			this.removeAt(0);
	}

	public Setting getChild(final int index) {
		if ((index < 0) || (index >= this.childCount()))
			throw new IndexOutOfBoundsException(Scrambler.decodeMixed(LookupException.unmaskLow(ResourceKeys.decodeLow(Bounds.unscrambleC("")))) + index + Unscrambler.decodeHigh(ScreenCodec.decode(Bounds.unscrambleB(Profile.decodeXorC("")))));
		return this.children[index];
	}

	public int childCount() {
		return this.children.length;
	}

	public boolean hasParent() {
		return this.getParent() != null;
	}

	protected int indexOfChild(final Setting node) {
		if (!this.isLeaf() && (node != null)) {
			for (int i = 0; i < this.childCount(); ++i) {
				if (this.getChild(i) == node) {
					return i;
				}
			}
		}
		return -1;
	}

	public <T> T get(final Config config, final ValueConverter<T> converter) {
		return this.get(config, converter, null);
	}

	public Setting getParent() {
		return this.parent;
	}

	public String getValue() {
		// Never null, because setValue stores an empty string in place of null.
		return this.value.getValue().toString();
	}

	/**
	 * Passes no config, so rawConverter-based converters return values with references left
	 * unexpanded.
	 */
	public <T> T get(final ValueConverter<T> converter) {
		return this.get(null, converter);
	}

	/**
	 * Never returns null: an existing child with the upper-cased name is reused, otherwise a new
	 * one is attached; a null or empty name throws IllegalArgumentException.
	 */
	public Setting getOrCreateChild(String name) {
		name = Setting.normalizeKey(name);
		Setting result = this.getChild(name);
		if (result == null)
			result = this.addChild(new Setting(name));
		return result;
	}

	private void setParent(final Setting node) {
		this.parent = node;
		// A detached node's path is just its own name; an attached one extends its parent's path,
		// and the loop below pushes the change down to every descendant.
		this.path = (node == null) ? ConfigPath.parse(this.getName()) : node.getPath().append(this.getName());
		for (int i = 0; i < this.childCount(); i++)
			this.getChild(i).setParent(this);
	}

	public Setting getChild(final String name) {
		final int index = this.indexOfName(name);
		return (index != -1) ? this.getChild(index) : null;
	}

	/**
	 * Merges children by name and keeps target children the source lacks; the value is copied
	 * directly, without the replacement that setValue applies.
	 */
	public void copyFrom(final Setting node) {
		this.value.setValue(node.getValue());
		if (!node.isLeaf()) {
			for (int i = 0; i < node.childCount(); i++) {
				final Setting child = node.getChild(i);
				this.getOrCreateChild(child.getName()).copyFrom(child);
			}
		}
	}

	public ConfigPath getPath() {
		return this.path;
	}

	@Override
	public Setting clone() {
		final Setting clone = new Setting(this.getName());
		clone.setValue(this.getValue());
		if (!this.isLeaf()) {
			for (int i = 0; i < this.childCount(); i++)
				clone.addChild(this.getChild(i).clone());
		}
		return clone;
	}

	private String render(final String base) {
		final StringBuilder builder = new StringBuilder();
		// A line for this node is written when it has a value or is a leaf, so a branch with an
		// empty value prints only its children.
		final boolean hasValue = !this.getValue().isEmpty() || this.isLeaf();
		if (hasValue)
			builder.append(base).append(Scrambler.decodeMixed(ScreenCodec.decode(ResourceKeys.decodeLow(Bounds.unscrambleC(""))))).append(this.getValue());
		if (!this.isLeaf()) {
			if (hasValue)
				builder.append('\n');
			Setting child = null;
			for (int i = 0; i < this.childCount(); i++) {
				child = this.getChild(i);
				if (i > 0)
					builder.append('\n');
				// Each child's prefix is this node's prefix plus a separator and the child's name,
				// so nested entries print with their full path.
				builder.append(child.render(base + Unscrambler.decodeHigh(LookupException.unmaskLow(Bounds.unscrambleB(Profile.decodeXorC("")))) + child.getName()));
			}
		}
		return builder.toString();
	}

	/**
	 * Returns null when no child has that name.
	 */
	public Setting removeChild(final String key) {
		Setting result = null;
		final int index = this.indexOfName(key);
		if (index != -1)
			result = this.removeAt(index);
		return result;
	}

	/**
	 * This class always returns false.
	 */
	public boolean isReadOnly() {
		return false;
	}

	private static String normalizeKey(final String input) {
		if ((input == null) || input.isEmpty()) {
			throw new IllegalArgumentException(Unscrambler.decodeHigh(ScreenCodec.decode(Bounds.unscrambleB(Bounds.unscrambleC("")))));
		}
		// Uses the default locale's upper-casing, so stored names and lookups agree only under the
		// same locale.
		return input.toUpperCase();
	}

	@Override
	public String toString() {
		return this.render(this.getName());
	}

}
