package ru.prirora.launcher.runtime;

// Holds the pass-throughs for strings the code hides: the hidden text is gone, so each gives back its input.
public class RuntimeCodec {
    public static String unmaskMixed(String s) {
        return s;
    }
}
