package ru.prirora.launcher.ui.text;

// Holds the pass-throughs for strings the code hides: the hidden text is gone, so each gives back its input.
public class TextMask {
    public static String unmaskHigh(String s) {
        return s;
    }
}
