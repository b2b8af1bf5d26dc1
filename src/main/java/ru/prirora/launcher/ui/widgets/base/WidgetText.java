package ru.prirora.launcher.ui.widgets.base;

// Holds the pass-throughs for strings the code hides: the hidden text is gone, so each gives back its input.
public class WidgetText {
    public static String decode(String s) {
        return s;
    }
}
