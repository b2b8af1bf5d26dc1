package ru.prirora.launcher.ui.components.model;

// Holds the pass-throughs for strings the code hides: the hidden text is gone, so each gives back its input.
public class Transcriber {
    public static String transcribe(String s) {
        return s;
    }
}
