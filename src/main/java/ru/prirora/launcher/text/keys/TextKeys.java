package ru.prirora.launcher.text.keys;

// Holds the pass-throughs for strings the code hides: the hidden text is gone, so each gives back its input.
public class TextKeys {
    public static String of(String s) {
        return s;
    }
}
