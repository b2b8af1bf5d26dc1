package ru.prirora.launcher.util;

// Holds the pass-throughs for strings the code hides: the hidden text is gone, so each gives back its input.
public class Scrambler {
    public static String descramble(String s) {
        return s;
    }
}
