package ru.prirora.launcher.ui.text.codec;

// Holds the pass-throughs for strings the code hides: the hidden text is gone, so each gives back its input.
public class TextCodec {
    public static String decode(String s) {
        return s;
    }

    public static String unmask(String s) {
        return s;
    }
}
