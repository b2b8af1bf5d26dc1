package ru.prirora.launcher.core.text;

// Holds the pass-throughs for strings the code hides: the hidden text is gone, so each gives back its input.
public class TextCodec {
    public static String decodeXorA(String s) {
        return s;
    }

    public static String decodeXorD(String s) {
        return s;
    }
}
