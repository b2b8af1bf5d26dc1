package ru.prirora.launcher.common.text;

// Holds the pass-throughs for strings the code hides: the hidden text is gone, so each gives back its input.
public class Unscrambler {
    public static String decodeHigh(String s) {
        return s;
    }
}
