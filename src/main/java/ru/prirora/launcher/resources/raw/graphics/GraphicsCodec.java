package ru.prirora.launcher.resources.raw.graphics;

// Holds the pass-throughs for strings the code hides: the hidden text is gone, so each gives back its input.
public class GraphicsCodec {
    public static String decodeXorA(String s) {
        return s;
    }
}
