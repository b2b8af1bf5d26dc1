package ru.prirora.launcher.ui.components.paint;

// Holds the pass-throughs for strings the code hides: the hidden text is gone, so each gives back its input.
public class BackgroundPainter {
    public static class Layer {
        public static String of(String s) {
            return s;
        }
    }
}
