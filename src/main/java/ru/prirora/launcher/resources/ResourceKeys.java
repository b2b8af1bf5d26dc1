package ru.prirora.launcher.resources;

// Holds the pass-throughs for strings the code hides: the hidden text is gone, so each gives back its input.
public class ResourceKeys {
    public static String decode(String s) {
        return s;
    }

    public static String resolveKey(String s) {
        return s;
    }
}
