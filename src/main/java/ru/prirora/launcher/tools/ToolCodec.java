package ru.prirora.launcher.tools;

// Holds the pass-throughs for strings the code hides: the hidden text is gone, so each gives back its input.
public class ToolCodec {
    public static String decodeXorC(String s) {
        return s;
    }
}
