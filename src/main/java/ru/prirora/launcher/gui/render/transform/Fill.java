/*
 * Draws its own picture stretched over the full size of the picture it is given, onto a new image,
 * so the given picture is not drawn on.
 */
package ru.prirora.launcher.gui.render.transform;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.function.UnaryOperator;

import ru.prirora.launcher.gui.render.Texture;

/**
 * Paints a picture over the whole of another.
 */
public class Fill implements UnaryOperator<Texture> {
    private Texture texture;

    public Fill setTexture(Texture texture) {
        this.texture = texture;
        return this;
    }

    @Override
    public Texture apply(Texture base) {
        // With no picture set, the step passes the base through untouched.
        if (texture == null) {
            return base;
        }
        BufferedImage result = new BufferedImage(base.getWidth(), base.getHeight(), BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = result.createGraphics();
        // The base is drawn first so the fill covers it; transparent parts of the fill let the
        // base show through.
        graphics.drawImage(base.getImage(), 0, 0, null);
        graphics.drawImage(texture.getImage(), 0, 0, base.getWidth(), base.getHeight(), null);
        graphics.dispose();
        return Texture.of(result);
    }
}
