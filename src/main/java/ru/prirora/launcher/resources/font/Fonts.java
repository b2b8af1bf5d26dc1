/*
 * Provides one 12-point plain sans-serif font under several names; every constant refers to the
 * same Font instance.
 */
package ru.prirora.launcher.resources.font;

import java.awt.Font;

public final class Fonts {
    public static final Font DEFAULT = new Font(Font.SANS_SERIF, Font.PLAIN, 12);
    public static final Font family = DEFAULT;
    public static final Font PRIMARY = DEFAULT;
    public static final Font MAIN = DEFAULT;
    public static final Font TITLE = DEFAULT;

    private Fonts() {
    }
}
