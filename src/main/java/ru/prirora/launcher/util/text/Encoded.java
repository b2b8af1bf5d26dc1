package ru.prirora.launcher.util.text;

// Holds the pass-throughs for strings the code hides: the hidden text is gone, so each gives back its input.
public class Encoded {
    public static String decodeFirst(String s) {
        return s;
    }
}
