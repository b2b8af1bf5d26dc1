package ru.prirora.launcher.text;

// Holds the pass-throughs for strings the code hides: the hidden text is gone, so each gives back its input.
public class TextTranslator {
    public static String translate(String s) {
        return s;
    }
}
