package ru.prirora.launcher.core.text;

// Holds the pass-throughs for strings the code hides: the hidden text is gone, so each gives back its input.
public class Translator {
    public static String translate(String s) {
        return s;
    }
}
