/*
 * Draws a picture onto a new transparent canvas. The canvas size comes from the explicit size,
 * else the component's current size, else the picture's own. With the CENTER anchor the picture
 * keeps its size and is centred. Any other anchor, including none, stretches the picture with
 * bilinear scaling to fill the canvas minus the insets. The setters return this so a placement can
 * be set up in one chain.
 */
package ru.prirora.launcher.gui.render.transform;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.util.function.UnaryOperator;

import ru.prirora.launcher.components.Anchor;
import ru.prirora.launcher.gui.render.Texture;

/**
 * Places a picture on a canvas: the canvas has the given size, or the component's size, or the
 * picture's own; the picture is stretched over it less the insets, or kept at its size at the anchor.
 */
public class Placement implements UnaryOperator<Texture> {
    private Dimension size;
    private Anchor anchor;
    private Insets insets = new Insets(0, 0, 0, 0);
    private Component component;

    public Placement withSize(Dimension size) {
        this.size = size;
        return this;
    }

    public Placement withAnchor(Anchor anchor) {
        this.anchor = anchor;
        return this;
    }

    public Placement withInsets(Insets insets) {
        this.insets = insets;
        return this;
    }

    public Placement forComponent(Component component) {
        this.component = component;
        return this;
    }

    @Override
    public Texture apply(Texture texture) {
        int width = texture.getWidth();
        int height = texture.getHeight();
        if (size != null) {
            width = size.width;
            height = size.height;
        } else if (component != null && component.getWidth() > 0 && component.getHeight() > 0) {
            width = component.getWidth();
            height = component.getHeight();
        }
        // BufferedImage rejects a width or height of zero or less, so a nonpositive explicit size
        // returns the picture as is.
        if (width <= 0 || height <= 0) {
            return texture;
        }
        BufferedImage result = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = result.createGraphics();
        graphics.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        if (anchor == Anchor.CENTER) {
            // Example: a 32x32 picture on a 100x60 canvas lands at (34,14); a picture larger than
            // the canvas gets negative offsets and is clipped on every side.
            graphics.drawImage(texture.getImage(), (width - texture.getWidth()) / 2, (height - texture.getHeight()) / 2, null);
        } else {
            // Example: a 200x100 canvas with insets of 10 on every side draws the picture scaled
            // to 180x80 at (10,10).
            graphics.drawImage(texture.getImage(), insets.left, insets.top,
                    width - insets.left - insets.right, height - insets.top - insets.bottom, null);
        }
        graphics.dispose();
        return Texture.of(result);
    }
}
