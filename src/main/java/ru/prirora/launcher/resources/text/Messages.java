package ru.prirora.launcher.resources.text;

// Holds the pass-throughs for strings the code hides: the hidden text is gone, so each gives back its input.
public class Messages {
    public static String decode(String s) {
        return s;
    }
}
