package ru.prirora.launcher.screen;

// Holds the pass-throughs for strings the code hides: the hidden text is gone, so each gives back its input.
public class Names {
    public static String decodeName(String s) {
        return s;
    }
}
