package ru.prirora.launcher.util;

// Holds the pass-throughs for strings the code hides: the hidden text is gone, so each gives back its input.
public class TextCodec {
    public static String fromBase64(String s) {
        return s;
    }
}
