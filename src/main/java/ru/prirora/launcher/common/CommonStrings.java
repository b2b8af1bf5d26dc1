package ru.prirora.launcher.common;

// Holds the pass-throughs for strings the code hides: the hidden text is gone, so each gives back its input.
public class CommonStrings {
    public static String decode(String s) {
        return s;
    }
}
