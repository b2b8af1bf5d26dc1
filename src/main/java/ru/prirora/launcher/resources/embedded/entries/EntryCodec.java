package ru.prirora.launcher.resources.embedded.entries;

// Holds the pass-throughs for strings the code hides: the hidden text is gone, so each gives back its input.
public class EntryCodec {
    public static String decodeXorC(String s) {
        return s;
    }
}
