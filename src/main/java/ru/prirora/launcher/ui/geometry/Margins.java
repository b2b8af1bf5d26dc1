package ru.prirora.launcher.ui.geometry;

// Holds the pass-throughs for strings the code hides: the hidden text is gone, so each gives back its input.
public class Margins {
    public static String unscramble(String s) {
        return s;
    }
}
