package ru.prirora.launcher.ui.images;

// Holds the pass-throughs for strings the code hides: the hidden text is gone, so each gives back its input.
public class KeyCodec {
    public static String decode(String s) {
        return s;
    }
}
