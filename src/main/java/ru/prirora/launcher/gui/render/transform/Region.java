/*
 * Crops a picture to a stored rectangle after clipping that rectangle to the picture's bounds. A
 * rectangle lying wholly outside the picture gives null, which stops later steps in
 * Renderer.getImage.
 */
package ru.prirora.launcher.gui.render.transform;

import java.awt.Rectangle;
import java.util.function.UnaryOperator;

import ru.prirora.launcher.gui.render.Texture;

/**
 * Crops a picture to a rectangle, clipped to the picture.
 */
public class Region implements UnaryOperator<Texture> {
    private Rectangle bounds = new Rectangle();

    public void setBounds(Rectangle bounds) {
        // Copied, so later changes to the caller's rectangle do not move the crop.
        this.bounds = new Rectangle(bounds);
    }

    @Override
    public Texture apply(Texture texture) {
        Rectangle clip = bounds.intersection(new Rectangle(0, 0, texture.getWidth(), texture.getHeight()));
        if (clip.isEmpty()) {
            return null;
        }
        // getSubimage shares pixel data with the source picture rather than copying it.
        return Texture.of(texture.getImage().getSubimage(clip.x, clip.y, clip.width, clip.height));
    }
}
