package ru.prirora.launcher.update;

// Holds the pass-throughs for strings the code hides: the hidden text is gone, so each gives back its input.
public class UpdateCodec {
    public static String unmaskHigh(String s) {
        return s;
    }

    public static String unmaskShifted(String s) {
        return s;
    }
}
