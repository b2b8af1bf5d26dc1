package ru.prirora.launcher.sysinfo;

// Holds the pass-throughs for strings the code hides: the hidden text is gone, so each gives back its input.
public class StringDecoder {
    public static String decode(String s) {
        return s;
    }

    public static String unpack(String s) {
        return s;
    }
}
