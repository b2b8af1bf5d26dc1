package ru.prirora.launcher.resources.text.encoding;

// Holds the pass-throughs for strings the code hides: the hidden text is gone, so each gives back its input.
public class EncodingCodec {
    public static String decodeXorA(String s) {
        return s;
    }
}
