package ru.prirora.launcher.resources.codec;

// Holds the pass-throughs for strings the code hides: the hidden text is gone, so each gives back its input.
public class ResourceKeys {
    public static String decodeLow(String s) {
        return s;
    }
}
