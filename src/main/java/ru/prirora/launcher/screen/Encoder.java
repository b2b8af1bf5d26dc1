package ru.prirora.launcher.screen;

// Holds the pass-throughs for strings the code hides: the hidden text is gone, so it has none to give.
public class Encoder {
}
