package ru.prirora.launcher.condition;

// What an unmet condition does to an entry or item
public enum Decision {
    NONE,
    HIDDEN,
    DISABLED,
    DENIED
}
