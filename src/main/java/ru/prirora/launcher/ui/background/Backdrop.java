package ru.prirora.launcher.ui.background;

// Holds the pass-throughs for strings the code hides: the hidden text is gone, so each gives back its input.
public class Backdrop {
    public static class Codec {
        public static String decode(String s) {
            return s;
        }
    }
}
