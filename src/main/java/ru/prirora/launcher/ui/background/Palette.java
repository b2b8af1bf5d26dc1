package ru.prirora.launcher.ui.background;

// Holds the pass-throughs for strings the code hides: the hidden text is gone, so each gives back its input.
public class Palette {
    public static final Palette SEPARATOR = new Palette();

    public String decode(String s) {
        return s;
    }
}
