package ru.prirora.launcher.resources;

// Holds the pass-throughs for strings the code hides: the hidden text is gone, so each gives back its input.
public class Resources {
    public static String resolve(String s) {
        return s;
    }
}
