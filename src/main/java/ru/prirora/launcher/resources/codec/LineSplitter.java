package ru.prirora.launcher.resources.codec;

// Holds the pass-throughs for strings the code hides: the hidden text is gone, so each gives back its input.
public class LineSplitter {
    public static String split(String s) {
        return s;
    }
}
