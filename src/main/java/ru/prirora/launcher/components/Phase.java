package ru.prirora.launcher.components;

// The side of a skin part that is drawn
public enum Phase {
    FACE
}
