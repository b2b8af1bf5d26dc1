package ru.prirora.launcher.tools;

// Holds the pass-throughs for strings the code hides: the hidden text is gone, so each gives back its input.
public class Scrambler {
    public static String unmask(String s) {
        return s;
    }

    public static String unmaskHigh(String s) {
        return s;
    }
}
