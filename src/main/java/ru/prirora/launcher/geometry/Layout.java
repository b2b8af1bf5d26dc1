package ru.prirora.launcher.geometry;

/**
 * Where a box-shaped part lies on a skin picture: the corner of its unfolded box and its size.
 */
public class Layout {
    private final int u;
    private final int v;
    private final int width;
    private final int height;
    private final int depth;

    public Layout(int u, int v, int width, int height, int depth) {
        this.u = u;
        this.v = v;
        this.width = width;
        this.height = height;
        this.depth = depth;
    }

    public int getU() {
        return u;
    }

    public int getV() {
        return v;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getDepth() {
        return depth;
    }
}
