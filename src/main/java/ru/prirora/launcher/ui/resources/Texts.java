package ru.prirora.launcher.ui.resources;

// Holds the pass-throughs for strings the code hides: the hidden text is gone, so each gives back its input.
public class Texts {
    public static String decodeSecond(String s) {
        return s;
    }
}
