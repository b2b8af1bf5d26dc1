package ru.prirora.launcher.common;

// Holds the pass-throughs for strings the code hides: the hidden text is gone, so each gives back its input.
public class CommonCodec {
    public static String decodeXorA(String s) {
        return s;
    }

    public static String decodeXorD(String s) {
        return s;
    }
}
