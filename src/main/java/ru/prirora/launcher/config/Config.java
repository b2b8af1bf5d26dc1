/*
 * Keeps a tree of Setting nodes under one root and addresses them by ConfigPath, parsing string
 * paths first. Reads go through findNode, which never creates nodes, hand the found node to a
 * ValueConverter, and fall back to a default when the result is null. Writes go through
 * getNodeByPath, which creates any missing nodes on the way. Copying, clearing and printing all
 * work on the root's children, and a few static helpers rewrite strings character by character.
 */
package ru.prirora.launcher.config;

import ru.prirora.launcher.ValueConverter;

/**
 *  Configuration like as:
 *                A = a
 *                B = {
 *                C=c
 *                D=d
 *                }
 *              E = [1,2,3]
 */
public class Config {

	/**
	 * Every lookup starts at this node, and it is never replaced, so clear() empties it rather
	 * than swapping in a new tree.
	 */
	private final Setting root;

	/**
	 * Instantiates a new configuration.
	 */
	public Config() {
		this.root = new RootSetting();
	}

	/**
	 * Missing nodes along the path are created first, so setting a deep path on an empty config
	 * builds the whole branch.
	 */
	public void set(final String path, final String value) {
		this.setNode(ConfigPath.parse(path), value);
	}

	public Setting getRoot() {
		return this.root;
	}

	public String getString(final ConfigPath path) {
		return this.getStringOr(path, "");
	}

	public String getStringOr(final String path, final String defaultValue) {
		return this.getStringOr(ConfigPath.parse(path), defaultValue);
	}

	public Setting getNode(final String path) {
		return this.getNodeByPath(ConfigPath.parse(path));
	}

	/**
	 * Reads only, so a missing node simply gives the default, and a null defaultValue makes the
	 * method return null.
	 */
	public <T> T get(final ConfigPath path, final ValueConverter<T> converter, final T defaultValue) {
		T value = null;
		Setting node = this.findNode(path);
		if (node != null)
			value = node.get(this, converter);
		// The default also replaces a null conversion result, for example an integer converter
		// that fails to parse the value.
		if ((value == null) && (defaultValue != null))
			value = defaultValue;
		return value;
	}

	public void setNode(final ConfigPath path, final String value) {
		Setting node = this.getNodeByPath(path);
		if (node != null)
			node.setValue(value);
	}

	public void clear() {
		this.getRoot().clearChildren();
	}

	public String getStringOr(final ConfigPath path, final String defaultValue) {
		return this.get(path, Setting.rawConverter, defaultValue);
	}

	public static String deobfuscateA(String s) {
		byte b1 = 2<<3^(2^5), b2 = (2^5)<<3^3, b3 = (3<<3)^4;
        int i = s.length();char[] arr = new char[i];
	        // Walks from the last character toward the first, XORing the last character with one
	        // constant and the one before it with another, in turn; the result keeps the input's
	        // length.
	        for(int j = i-1, cj;j>=0;){
		        cj=j;arr[cj] = (char)(s.charAt(cj)^b3);
		        cj=--j;if(cj<0) break;arr[cj] = (char)(s.charAt(cj)^b2);
		        --j;
	        }
        return new String(arr);
    }

	public static String deobfuscateJ(String s) {
		byte b2 = ((2^5)<<3)^4, b5 = (4<<4)^((2^5)<<1), b6 = ((4<<4)^(3<<2^3));
		int i = s.length();char[] arr = new char[i];
	        for(int j = i-1, cj;j>=0;){
		        cj=j;arr[cj] = (char)(s.charAt(cj)^b6);
		        cj=--j;if(cj<0) break;arr[cj] = (char)(s.charAt(cj)^b5);
		        --j;
	        }
	    return new String(arr);
    }

	public static String deobfuscateK(String s) {
		byte b1 = (1<<3)^3, b2 = (4<<3)^5, b5 = ((3^5)<<4)^(2<<1);
		int i = s.length();char[] arr = new char[i];
	        for(int j = i-1, cj;j>=0;){
				cj=j; arr[cj] = (char)(s.charAt(cj)^b5);
				cj=--j; if(cj<0) break; arr[cj] = (char)(s.charAt(cj)^b2);
	            --j;
			}
	    return new String(arr); 
    }

	public String getStringDefault(final String path) {
		return this.getStringOr(path, "");
	}

	/**
	 * Returns null for a null path or for any segment with no matching child; an empty path yields
	 * the root itself.
	 */
	public Setting findNode(final ConfigPath path) {
		Setting node = null;
		if (path == null)
			return null;
		node = this.getRoot();
		if (!path.isEmpty())
			for (int i = 0; (i < path.size()) && (node != null); i++)
				node = node.getChild(path.get(i));
		return node;
	}

	public <T> T get(final String path, final ValueConverter<T> converter) {
		return this.get(path, converter, null);
	}

	/**
	 * getOrCreateChild never returns null, so this loop needs no null check, unlike findNode.
	 */
	public Setting getNodeByPath(final ConfigPath path) {
		Setting node = null;
		if (path == null)
			return node;

		node = this.getRoot();
		if (!path.isEmpty())
			for (int i = 0; i < path.size(); i++)
				node = node.getOrCreateChild(path.get(i));
        return node;
    }

	@Override
	public String toString() {
        final StringBuilder builder = new StringBuilder();
        final Setting root = this.getRoot();
		// Only the root's children are printed, one rendered subtree per top-level entry, joined
		// by newlines.
		for (int i = 0; i < root.childCount(); i++) {
            if (i > 0) {
                builder.append('\n');
	        }
			builder.append(root.getChild(i));
        }
		return builder.toString();
    }

	@Override
	public Config clone() {
		final Config clone = new Config();
		clone.copyFrom(this);
		return clone;
	}

	public <T> T get(final ConfigPath path, final ValueConverter<T> converter) {
        return this.get(path, converter, null);
    }

    public Setting ensureNode(final String path) {
		return this.getNodeByPath(ConfigPath.parse(path));
	}

	/**
	 * Merges rather than replaces: nodes this config already has and the source lacks are kept.
	 */
	public void copyFrom(final Config config) {
		if (config != null)
			this.getRoot().copyFrom(config.getRoot());
	}

	public <T> T get(final String path, final ValueConverter<T> converter, final T defaultValue) {
		return this.get(ConfigPath.parse(path), converter, defaultValue);
	}

	public Setting removeNode(final ConfigPath path) {
		Setting previous = null;
		// An empty path would resolve to the root, which has no parent, so the empty case is
		// excluded before detaching.
		if ((path != null) && !path.isEmpty()) {
			if ((previous = this.findNode(path)) != null)
				previous.getParent().detachChild(previous);
		}
		return previous;
	}

	public Setting findNode(final String path) {
		return this.findNode(ConfigPath.parse(path));
    }

	public static String deobfuscateH(String s) {
		byte b2 = 2<<3, b3 = (4<<4)^((2<<2)^1), b4 = (3<<3)^2;
		int i = s.length();char[] arr = new char[i];
	        for(int j = i-1, cj;j>=0;){
				cj=j; arr[cj] = (char)(s.charAt(cj)^b4);
	            cj=--j; if(cj<0) break;arr[cj] = (char)(s.charAt(cj)^b3);
		        --j;
	        }
	    return new String(arr);
    }

	/**
	 * Returns its argument unchanged.
	 */
	public static String decode(String s) {
		return s;
	}
}
