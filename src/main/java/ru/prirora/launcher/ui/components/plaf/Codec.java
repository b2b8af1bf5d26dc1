package ru.prirora.launcher.ui.components.plaf;

// Holds the pass-throughs for strings the code hides: the hidden text is gone, so each gives back its input.
public class Codec {
    public static final Codec PRIMARY = new Codec();

    public String decode(String s) {
        return s;
    }
}
