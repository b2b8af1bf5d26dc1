package ru.prirora.launcher.runtime.env;

// Holds the pass-throughs for strings the code hides: the hidden text is gone, so each gives back its input.
public class EnvCodec {
    public static String unmask(String s) {
        return s;
    }

    public static String unmaskHigh(String s) {
        return s;
    }

    public static String unmaskMixed(String s) {
        return s;
    }
}
