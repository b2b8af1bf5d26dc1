/*
 * A LayoutManager2 base with fixed defaults: centred alignment, an unbounded maximum, a minimum
 * equal to the preferred size, and no-op invalidation and name-based registration. Subclasses
 * supply the preferred size and the layout itself. The class also holds static string decoders
 * that other classes call while building resource keys. Each decoder XORs every character with one
 * of two keys, and the last two methods return their argument unchanged.
 */
package ru.prirora.launcher.ui.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager2;

public abstract class AbstractLayoutManager implements LayoutManager2 {
    @Override
    public float getLayoutAlignmentX(Container container) {
        return 0.5f;
    }

    @Override
    public float getLayoutAlignmentY(Container container) {
        return 0.5f;
    }

    @Override
    public void invalidateLayout(Container container) {
    }

    @Override
    public Dimension maximumLayoutSize(Container container) {
        // Integer.MAX_VALUE on both axes means the container never caps growth.
        return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
    }

    @Override
    public Dimension minimumLayoutSize(Container container) {
        // Delegating to the subclass's preferred size means the container is never laid out
        // smaller than it prefers.
        return preferredLayoutSize(container);
    }

    @Override
    public void addLayoutComponent(String name, Component component) {
    }

    // The decoders below walk the string from its end, XOR-ing characters
    // alternately with the last key and the pair key.
    public static String unmask(String encoded) {
        int unusedKey = 3 << 3 ^ (3 ^ 5);
        // The output has the same length as the input. A null input throws NullPointerException
        // here.
        int length = encoded.length();
        char[] result = new char[length];
        int pairKey = (2 ^ 5) << 4 ^ (2 << 2 ^ 3);
        int index = length - 1;
        int lastKey = 4 << 3 ^ (2 ^ 5);
        // Traced for three characters: index 2 takes lastKey, index 1 takes pairKey and index 0
        // takes lastKey. Because XOR undoes itself, running the same method twice gives back the
        // original string.
        while (index >= 0) {
            result[index] = (char) (encoded.charAt(index) ^ lastKey);
            index--;
            // This check stops an odd-length string from reading index -1.
            if (index < 0) {
                break;
            }
            result[index] = (char) (encoded.charAt(index) ^ pairKey);
            index--;
        }
        return new String(result);
    }

    /**
     * Walks the string in the same way as unmask but with its own pair and last keys, so the two
     * methods are not interchangeable.
     */
    public static String unscramble(String encoded) {
        int unusedKey = 2 ^ 5;
        int length = encoded.length();
        char[] result = new char[length];
        int pairKey = 5 << 4 ^ 1 << 1;
        int index = length - 1;
        int lastKey = 5 << 4 ^ 5 << 1;
        while (index >= 0) {
            result[index] = (char) (encoded.charAt(index) ^ lastKey);
            index--;
            if (index < 0) {
                break;
            }
            result[index] = (char) (encoded.charAt(index) ^ pairKey);
            index--;
        }
        return new String(result);
    }

    /**
     * Uses the same walk as unmask with a third pair of keys, and the same length and null rules
     * apply.
     */
    public static String reveal(String encoded) {
        int unusedKey = (3 ^ 5) << 3 ^ (3 ^ 5);
        int length = encoded.length();
        char[] result = new char[length];
        int pairKey = (3 ^ 5) << 4 ^ 4 << 1;
        int index = length - 1;
        int lastKey = 4 << 3 ^ (3 ^ 5);
        while (index >= 0) {
            result[index] = (char) (encoded.charAt(index) ^ lastKey);
            index--;
            if (index < 0) {
                break;
            }
            result[index] = (char) (encoded.charAt(index) ^ pairKey);
            index--;
        }
        return new String(result);
    }

    /**
     * Uses the same backward alternating walk as the others, with keys of its own.
     */
    public static String decode(String encoded) {
        int length = encoded.length();
        char[] result = new char[length];
        int pairKey = (3 ^ 5) << 4 ^ 1;
        int index = length - 1;
        int lastKey = 4 << 3 ^ 4;
        while (index >= 0) {
            result[index] = (char) (encoded.charAt(index) ^ lastKey);
            index--;
            if (index < 0) {
                break;
            }
            result[index] = (char) (encoded.charAt(index) ^ pairKey);
            index--;
        }
        return new String(result);
    }

    /**
     * Returns the given string as it is, null included.
     */
    public static String unmaskStringB(String s) {
        return s;
    }

    /**
     * Also returns its argument unchanged.
     */
    public static String unmaskStringD(String s) {
        return s;
    }
}
