/*
 * withTexture cuts the given texture into a grid in row-major order, gives cell i to child i, and
 * remembers the full size. compose later draws each child's current image back into that same cell
 * on a transparent canvas of that size. cell() scales each grid line with integer division, so the
 * cells meet with no gaps even when the size doesn't divide evenly.
 */
package ru.prirora.launcher.gui.render.painter;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import ru.prirora.launcher.gui.render.Texture;
import ru.prirora.launcher.gui.render.transform.Images;
import ru.prirora.launcher.gui.render.transform.Region;

/**
 * Splits a picture into cols x rows parts, one for each child, and paints the children's
 * images back in their cells.
 */
public class Composite extends Renderer {
    private final int cols;
    private final int rows;
    private final Renderer[] children;
    private int width;
    private int height;

    public Composite(int cols, int rows, Renderer... children) {
        this.cols = cols;
        this.rows = rows;
        this.children = children;
    }

    @Override
    public Renderer withTexture(Texture texture) {
        // A null texture gives size 0 and passes null to every child, and compose then returns
        // null.
        width = texture == null ? 0 : texture.getWidth();
        height = texture == null ? 0 : texture.getHeight();
        Region region = new Region();
        for (int i = 0; i < children.length; i++) {
            Texture part = null;
            if (texture != null) {
                region.setBounds(cell(i));
                part = Images.crop(texture, region);
            }
            children[i].withTexture(part);
        }
        changed();
        return this;
    }

    private Rectangle cell(int index) {
        int col = index % cols;
        // Row-major: with 3 columns, index 4 is column 1, row 1.
        int row = index / cols;
        int x = width * col / cols;
        int y = height * row / rows;
        // Each edge comes from its grid line, so cell sizes differ by at most one pixel: a width
        // of 10 over 3 columns gives x 0, 3, 6 and widths 3, 3, 4.
        return new Rectangle(x, y, width * (col + 1) / cols - x, height * (row + 1) / rows - y);
    }

    @Override
    public int getChildCount() {
        return children.length;
    }

    @Override
    public Renderer getChild(int index) {
        return children[index];
    }

    @Override
    protected Texture compose() {
        // With no texture, or one of zero size, there is nothing to draw.
        if (width == 0 || height == 0) {
            return null;
        }
        BufferedImage result = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = result.createGraphics();
        for (int i = 0; i < children.length; i++) {
            Texture image = children[i].getImage();
            // A child with no image leaves its cell transparent.
            if (image != null) {
                Rectangle cell = cell(i);
                // The image is scaled into the cell, so a child whose image changed size still
                // fills exactly its cell.
                graphics.drawImage(image.getImage(), cell.x, cell.y, cell.width, cell.height, null);
            }
        }
        graphics.dispose();
        return Texture.of(result);
    }
}
