/*
 * Stacks the pictures of several child layers into one. compose takes each child's finished image
 * and sizes a transparent canvas to the largest width and height. It then draws them in array
 * order at the top-left, so later children cover earlier ones. The sequence's own steps then run
 * on that stacked picture through Renderer.getImage.
 */
package ru.prirora.launcher.gui.render.painter;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import ru.prirora.launcher.gui.render.Texture;

/**
 * Layers painted one over another, in order.
 */
public class Sequence extends Renderer {
    private final Renderer[] children;

    public Sequence(Renderer... children) {
        this.children = children;
    }

    @Override
    public Renderer withTexture(Texture texture) {
        for (Renderer child : children) {
            // Each child takes the same picture and notifies its own listeners, then this layer
            // notifies its listeners.
            child.withTexture(texture);
        }
        changed();
        return this;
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
        int width = 0;
        int height = 0;
        Texture[] images = new Texture[children.length];
        for (int i = 0; i < children.length; i++) {
            images[i] = children[i].getImage();
            if (images[i] != null) {
                width = Math.max(width, images[i].getWidth());
                height = Math.max(height, images[i].getHeight());
            }
        }
        // Returns null when every child is empty or zero-sized, so the sequence counts as
        // disabled; otherwise children of 100x50 and 80x60 give a 100x60 canvas.
        if (width == 0 || height == 0) {
            return null;
        }
        BufferedImage result = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = result.createGraphics();
        for (Texture image : images) {
            if (image != null) {
                graphics.drawImage(image.getImage(), 0, 0, null);
            }
        }
        graphics.dispose();
        return Texture.of(result);
    }
}
