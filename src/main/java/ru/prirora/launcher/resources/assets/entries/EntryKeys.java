package ru.prirora.launcher.resources.assets.entries;

// Holds the pass-throughs for strings the code hides: the hidden text is gone, so each gives back its input.
public class EntryKeys {
    public static String unmaskHigh(String s) {
        return s;
    }

    public static String unmaskLow(String s) {
        return s;
    }
}
