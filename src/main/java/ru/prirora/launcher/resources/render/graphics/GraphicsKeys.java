package ru.prirora.launcher.resources.render.graphics;

// Holds the pass-throughs for strings the code hides: the hidden text is gone, so each gives back its input.
public class GraphicsKeys {
    public static String unmaskLow(String s) {
        return s;
    }
}
