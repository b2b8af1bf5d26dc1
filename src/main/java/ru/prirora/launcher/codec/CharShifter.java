package ru.prirora.launcher.codec;

// Holds the pass-throughs for strings the code hides: the hidden text is gone, so each gives back its input.
public class CharShifter {
    public static String unshift(String s) {
        return s;
    }
}
