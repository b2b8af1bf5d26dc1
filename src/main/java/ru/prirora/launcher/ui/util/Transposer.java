package ru.prirora.launcher.ui.util;

// Holds the pass-throughs for strings the code hides: the hidden text is gone, so each gives back its input.
public class Transposer {
    public static String transpose(String s) {
        return s;
    }
}
