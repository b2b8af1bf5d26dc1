package ru.prirora.launcher;

// The kind of operating system build: PRIMARY has no 32-bit memory limit
public enum Platform {
    PRIMARY,
    SECONDARY,
    UNKNOWN
}
