package ru.prirora.launcher.ui.util;

// Holds the pass-throughs for strings the code hides: the hidden text is gone, so each gives back its input.
public class UiText {
    public static String decode(String s) {
        return s;
    }
}
