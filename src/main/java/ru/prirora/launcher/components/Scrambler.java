package ru.prirora.launcher.components;

// Holds the pass-throughs for strings the code hides: the hidden text is gone, so each gives back its input.
public class Scrambler {
    public static String decodeLow(String s) {
        return s;
    }

    public static String decodeMixed(String s) {
        return s;
    }
}
