package ru.prirora.launcher.update;

// Holds the pass-throughs for strings the code hides: the hidden text is gone, so each gives back its input.
public class UpdateMask {
    public static String unmaskSwapped(String s) {
        return s;
    }
}
