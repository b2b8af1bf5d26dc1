package ru.prirora.launcher.ui.strings;

// Holds the pass-throughs for strings the code hides: the hidden text is gone, so each gives back its input.
public class StringCipher {
    public static String decode(String s) {
        return s;
    }

    public static String prepare(String s) {
        return s;
    }
}
