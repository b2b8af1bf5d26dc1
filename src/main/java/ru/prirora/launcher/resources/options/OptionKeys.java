package ru.prirora.launcher.resources.options;

// Holds the pass-throughs for strings the code hides: the hidden text is gone, so each gives back its input.
public class OptionKeys {
    public static String unmask(String s) {
        return s;
    }

    public static String unmaskMixed(String s) {
        return s;
    }
}
