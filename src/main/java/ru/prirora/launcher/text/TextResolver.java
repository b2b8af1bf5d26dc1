package ru.prirora.launcher.text;

// Holds the pass-throughs for strings the code hides: the hidden text is gone, so each gives back its input.
public class TextResolver {
    public static String resolve(String s) {
        return s;
    }
}
