/*
 * Maps each named text role to a point size, where several roles share the same size, for example
 * SMALL, DEFAULT and BODY are all 14.
 */
package ru.prirora.launcher.resources.font;

public enum FontSize {
    SMALL(14),
    DEFAULT(14),
    BODY(14),
    INPUT(16),
    MEDIUM(16),
    TITLE(18),
    LARGE(22);

    private final int size;

    FontSize(int size) {
        this.size = size;
    }

    public int getSize() {
        return size;
    }
}
