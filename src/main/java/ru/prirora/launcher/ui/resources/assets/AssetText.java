package ru.prirora.launcher.ui.resources.assets;

// Holds the pass-throughs for strings the code hides: the hidden text is gone, so each gives back its input.
public class AssetText {
    public static String decode(String s) {
        return s;
    }
}
