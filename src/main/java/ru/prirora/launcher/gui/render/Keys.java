package ru.prirora.launcher.gui.render;

// Holds the pass-throughs for strings the code hides: the hidden text is gone, so each gives back its input.
public class Keys {
    public static String transform(String s) {
        return s;
    }
}
