/*
 * Profile ties a Config store to a key, both set once in the constructor and only read afterwards.
 * Its four static XOR transforms run the same backward loop found in Account and Credentials, each
 * with its own pair of keys, and decode returns its argument unchanged.
 */
package ru.prirora.launcher.accounts;

import ru.prirora.launcher.config.Config;

public class Profile {
    private final Config store;
    private final String key;

    /**
     * Neither argument is checked, so a null store or key is kept and returned as is by the
     * getters.
     */
    public Profile(Config store, String key) {
        this.store = store;
        this.key = key;
    }

    public Config getStore() {
        return store;
    }

    public String getKey() {
        return key;
    }

    // XORs characters from the end, alternating lastKey and nextKey
    public static String decodeXorA(String input) {
        int length = input.length();
        char[] chars = new char[length];
        int nextKey = 5 << 4 ^ (3 ^ 5) << 1;
        int index = length - 1;
        // Applied to the last character and to every second one counting back from it.
        int lastKey = 5 << 3 ^ 2;

        while (index >= 0) {
            chars[index] = (char)(input.charAt(index) ^ lastKey);

            // With an odd length such as 5 the loop leaves here after index 0 takes lastKey;
            // indices 4, 2 and 0 use lastKey and 3 and 1 use nextKey.
            if (--index < 0)
                break;

            chars[index] = (char)(input.charAt(index) ^ nextKey);
            index--;
        }

        // Null input throws at input.length() before any work; empty input returns an empty
        // string.
        return new String(chars);
    }

    // XORs characters from the end, alternating lastKey and nextKey
    public static String decodeXorD(String input) {
        int spare = 1 << 3 ^ (2 ^ 5);
        int length = input.length();
        char[] chars = new char[length];
        int nextKey = 5 << 3 ^ 1;
        int index = length - 1;
        int lastKey = 4 << 4 ^ (3 << 2 ^ 1);

        while (index >= 0) {
            chars[index] = (char)(input.charAt(index) ^ lastKey);

            if (--index < 0)
                break;

            chars[index] = (char)(input.charAt(index) ^ nextKey);
            index--;
        }

        return new String(chars);
    }

    // XORs characters from the end, alternating lastKey and nextKey
    public static String decodeXorB(String input) {
        int spare = (3 ^ 5) << 4 ^ 5;
        int length = input.length();
        char[] chars = new char[length];
        int nextKey = 5 << 4 ^ 3 << 1;
        int index = length - 1;
        int lastKey = (2 ^ 5) << 4 ^ 4 << 1;

        // Same two-keys-per-pass walk as decodeXorA, with this method's own keys.
        while (index >= 0) {
            chars[index] = (char)(input.charAt(index) ^ lastKey);

            if (--index < 0)
                break;

            chars[index] = (char)(input.charAt(index) ^ nextKey);
            index--;
        }

        return new String(chars);
    }

    // XORs characters from the end, alternating lastKey and nextKey
    public static String decodeXorC(String input) {
        int spare = 5 << 3 ^ 3;
        int length = input.length();
        char[] chars = new char[length];
        int nextKey = 2 << 3 ^ (2 ^ 5);
        int index = length - 1;
        int lastKey = 3 << 3 ^ (3 ^ 5);

        while (index >= 0) {
            chars[index] = (char)(input.charAt(index) ^ lastKey);

            if (--index < 0)
                break;

            chars[index] = (char)(input.charAt(index) ^ nextKey);
            index--;
        }

        return new String(chars);
    }

    public static String decode(String s) {
        return s;
    }
}
