package ru.prirora.launcher.resources.assets.text;

// Holds the pass-throughs for strings the code hides: the hidden text is gone, so each gives back its input.
public class AssetText {
    public static String unmask(String s) {
        return s;
    }

    public static String unmaskMixed(String s) {
        return s;
    }
}
