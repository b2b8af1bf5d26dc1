package ru.prirora.launcher.ui;

// Holds the pass-throughs for strings the code hides: the hidden text is gone, so each gives back its input.
public class Masks {
    public static String unmask(String s) {
        return s;
    }

    public static String unmaskHigh(String s) {
        return s;
    }
}
