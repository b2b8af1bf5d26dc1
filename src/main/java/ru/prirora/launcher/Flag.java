package ru.prirora.launcher;

// The operating system family the launcher runs on
public enum Flag {
    PRIMARY,
    SECONDARY,
    NO_PROBE,
    OTHER,
    UNKNOWN
}
