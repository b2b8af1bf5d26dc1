/*
 * Converts an amount in a unit to megabytes, so GIGABYTES.toMegabytes(2) gives 2048.
 */
package ru.prirora.launcher.system;

public enum MemoryLimits {
    GIGABYTES(1024L);

    private final long megabytes;

    MemoryLimits(long megabytes) {
        this.megabytes = megabytes;
    }

    public long toMegabytes(long amount) {
        return amount * megabytes;
    }
}
