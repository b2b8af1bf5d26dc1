/*
 * Maps each named text role to an AWT style constant, either plain or bold, with several roles
 * sharing a style.
 */
package ru.prirora.launcher.resources.font;

import java.awt.Font;

public enum FontStyle {
    DEFAULT(Font.PLAIN),
    REGULAR(Font.PLAIN),
    TITLE(Font.BOLD),
    BOLD(Font.BOLD);

    private final int style;

    FontStyle(int style) {
        this.style = style;
    }

    public int getStyle() {
        return style;
    }
}
