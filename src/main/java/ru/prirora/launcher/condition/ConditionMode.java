package ru.prirora.launcher.condition;

// An enabled condition is checked; a disabled one always passes
public enum ConditionMode {
    ENABLED,
    DISABLED
}
