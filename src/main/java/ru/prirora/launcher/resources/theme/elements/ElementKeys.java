package ru.prirora.launcher.resources.theme.elements;

// Holds the pass-throughs for strings the code hides: the hidden text is gone, so each gives back its input.
public class ElementKeys {
    public static String unmaskLow(String s) {
        return s;
    }

    public static String unmaskMixed(String s) {
        return s;
    }
}
