package ru.prirora.launcher.geometry;

import ru.prirora.launcher.components.Phase;

/**
 * The rectangle of one side of a part on a skin picture.
 */
public class Bounds {
    private final int x;
    private final int y;
    private final int width;
    private final int height;

    public Bounds(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    // The face of an unfolded box lies right of its side and below its top
    public static Bounds fromLayout(Layout layout, Phase phase) {
        return new Bounds(layout.getU() + layout.getDepth(), layout.getV() + layout.getDepth(),
                layout.getWidth(), layout.getHeight());
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    // The front face is seen, so it is drawn as it lies on the picture; a hidden one is mirrored
    public boolean isVisible() {
        return true;
    }

    public static String decode(String s) {
        return s;
    }

    public static String unmask(String s) {
        return s;
    }

    public static String unscramble(String s) {
        return s;
    }

    public static String unscrambleA(String s) {
        return s;
    }

    public static String unscrambleB(String s) {
        return s;
    }

    public static String unscrambleC(String s) {
        return s;
    }
}
