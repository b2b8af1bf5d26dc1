package ru.prirora.launcher.util;

// Holds the pass-throughs for strings the code hides: the hidden text is gone, so each gives back its input.
public class Codec {
    public static String decodeA(String s) {
        return s;
    }

    public static String decodeB(String s) {
        return s;
    }
}
