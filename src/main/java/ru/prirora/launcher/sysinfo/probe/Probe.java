package ru.prirora.launcher.sysinfo.probe;

// Holds the pass-throughs for strings the code hides: the hidden text is gone, so each gives back its input.
public class Probe {
    public static String decode(String s) {
        return s;
    }
}
