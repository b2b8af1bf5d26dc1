package ru.prirora.launcher.screen;

// Holds the pass-throughs for strings the code hides: the hidden text is gone, so each gives back its input.
public class ScreenCodec {
    public static String decode(String s) {
        return s;
    }

    public static String decodeLow(String s) {
        return s;
    }
}
