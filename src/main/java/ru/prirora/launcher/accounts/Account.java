/*
 * An account bundles a fixed name, the credentials passed at construction, an optional Profile
 * state and an optional Condition, and hands out one RequestHelper built from itself on first
 * request. Subclasses supply the Config store, Registry and Options, and hasOptions asks
 * getOptions on every call. The static decodeXor methods share one loop and differ only in their
 * two keys, while decode, reveal and unmask hand back their argument as is.
 */
package ru.prirora.launcher.accounts;

import ru.prirora.launcher.update.download.Options;
import ru.prirora.launcher.update.filter.RequestHelper;
import ru.prirora.launcher.config.Config;
import ru.prirora.launcher.condition.Condition;

public abstract class Account {
    private RequestHelper helper;
    /**
     * The single constructor always replaces this default with its argument, so the field holds
     * whatever was passed, null included.
     */
    private Credentials credentials = new Credentials();
    private Profile state;
    private Condition condition;
    private final String name;

    public Account(String name, Credentials credentials) {
        this.name = name;
        this.credentials = credentials;
    }

    public abstract Config getStore();
    public abstract Registry getRegistry();
    public abstract Options getOptions();

    public RequestHelper getHelper() {
        if (helper == null) {
            // Created on the first call and cached, so later calls return the same helper built
            // from this account.
            helper = RequestHelper.create(this);
        }

        return helper;
    }

    public Condition getCondition() {
        return condition;
    }

    public boolean hasCondition() {
        return condition != null;
    }

    public void setCondition(Condition condition) {
        this.condition = condition;
    }

    public Profile getState() {
        return state;
    }

    public boolean hasState() {
        // Goes through getState, so a subclass that overrides getState changes this answer too.
        return getState() != null;
    }

    public void setState(Profile state, boolean isNew) {
        this.state = state;
    }

    public Credentials getCredentials() {
        return credentials;
    }

    public String getName() {
        return name;
    }

    public boolean hasOptions() {
        return getOptions() != null;
    }

    // XORs characters from the end, alternating lastKey and nextKey
    public static String decodeXorD(String input) {
        int spare = 4 << 4 ^ 4 << 1;
        // The output has the same length as the input; an empty string skips the loop and yields
        // an empty string, and null fails here on length().
        int length = input.length();
        char[] chars = new char[length];
        int nextKey = 4 << 4 ^ 3;
        int index = length - 1;
        int lastKey = (3 ^ 5) << 4 ^ 1;

        // Walks from the last index down, two characters per pass: the last character and every
        // second one before it use lastKey, the rest use nextKey, so for length 3 indices 2 and 0
        // use lastKey and index 1 uses nextKey.
        while (index >= 0) {
            chars[index] = (char)(input.charAt(index) ^ lastKey);

            // Stops after a lastKey step when the length is odd, e.g. length 1 only XORs index 0
            // with lastKey.
            if (--index < 0)
                break;

            chars[index] = (char)(input.charAt(index) ^ nextKey);
            index--;
        }

        return new String(chars);
    }

    // XORs characters from the end, alternating lastKey and nextKey
    public static String decodeXorA(String input) {
        int spare = 3 << 3 ^ 2;
        int length = input.length();
        char[] chars = new char[length];
        int nextKey = 5 << 3 ^ 3;
        int index = length - 1;
        int lastKey = 4 << 4 ^ (2 ^ 5) << 1;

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
        int spare = 4 << 4 ^ (3 ^ 5) << 1;
        int length = input.length();
        char[] chars = new char[length];
        int nextKey = (3 ^ 5) << 3;
        int index = length - 1;
        int lastKey = 5 << 3 ^ 5;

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
        int spare = (2 ^ 5) << 3 ^ 5;
        int length = input.length();
        char[] chars = new char[length];
        int nextKey = 5 << 4 ^ (2 ^ 5) << 1;
        int index = length - 1;
        int lastKey = (3 ^ 5) << 3 ^ 4;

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

    public static String reveal(String s) {
        return s;
    }

    public static String unmask(String s) {
        return s;
    }
}
