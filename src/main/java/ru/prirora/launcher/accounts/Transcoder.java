package ru.prirora.launcher.accounts;

// Holds the pass-throughs for strings the code hides: the hidden text is gone, so each gives back its input.
public class Transcoder {
    public static String transcode(String s) {
        return s;
    }
}
