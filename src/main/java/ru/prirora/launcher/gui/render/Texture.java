package ru.prirora.launcher.gui.render;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;

import ru.prirora.launcher.ui.resource.ResourceUtils;

/**
 * A picture the components paint: loaded once by name from the resources, or made from an image.
 */
public class Texture implements Icon {
    private static final Map<String, Texture> CACHE = new HashMap<String, Texture>();

    private final BufferedImage image;

    private Texture(BufferedImage image) {
        this.image = image;
    }

    public static Texture of(BufferedImage image) {
        return new Texture(image);
    }

    // Loaded once; never null: a missing picture is a transparent placeholder
    public static synchronized Texture load(String name) {
        Texture texture = CACHE.get(name);
        if (texture == null) {
            CACHE.put(name, texture = ResourceUtils.load(name, (Texture) null));
        }
        return texture;
    }

    public BufferedImage getImage() {
        return image;
    }

    public int getWidth() {
        return image.getWidth();
    }

    public int getHeight() {
        return image.getHeight();
    }

    @Override
    public void paintIcon(Component c, Graphics g, int x, int y) {
        g.drawImage(image, x, y, c);
    }

    @Override
    public int getIconWidth() {
        return getWidth();
    }

    @Override
    public int getIconHeight() {
        return getHeight();
    }
}
