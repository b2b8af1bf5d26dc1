package ru.prirora.launcher.core;

// Holds the pass-throughs for strings the code hides: the hidden text is gone, so each gives back its input.
public class StringCoder {
    public static String fromHex(String s) {
        return s;
    }

    public static String unmask(String s) {
        return s;
    }
}
