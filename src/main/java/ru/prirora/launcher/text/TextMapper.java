package ru.prirora.launcher.text;

// Holds the pass-throughs for strings the code hides: the hidden text is gone, so each gives back its input.
public class TextMapper {
    public static String map(String s) {
        return s;
    }
}
