package ru.prirora.launcher.util.text;

// Holds the pass-throughs for strings the code hides: the hidden text is gone, so each gives back its input.
public class Tags {
    public static String decode(String s) {
        return s;
    }

    public static String decodeC(String s) {
        return s;
    }
}
