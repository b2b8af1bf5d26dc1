/*
 * Loads classpath images as a Texture or an ImageIcon through one shared reader, and falls back to
 * the caller's fallback or a blank 64x64 ARGB image when the read gives nothing.
 */
package ru.prirora.launcher.ui.resource;

import java.awt.image.BufferedImage;
import java.io.InputStream;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

import ru.prirora.launcher.Launcher;
import ru.prirora.launcher.gui.render.Texture;

public final class ResourceUtils {
    private ResourceUtils() {
    }

    public static String decode(String s) {
        return s;
    }

    // The picture at the resource path, else the fallback, else a transparent 64x64 placeholder
    public static Texture load(String path, Texture fallback) {
        BufferedImage image = read(path);
        if (image != null) {
            return Texture.of(image);
        }
        // Each call that misses makes a new blank image, so one placeholder is never shared
        // between callers.
        return fallback != null ? fallback : Texture.of(new BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB));
    }

    public static ImageIcon load(String path, ImageIcon fallback) {
        BufferedImage image = read(path);
        if (image != null) {
            return new ImageIcon(image);
        }
        return fallback != null ? fallback : new ImageIcon(new BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB));
    }

    private static BufferedImage read(String path) {
        // Null paths, empty paths and paths ending in a slash are refused before any lookup.
        if (path == null || path.isEmpty() || path.endsWith("/")) {
            return null;
        }
        // The leading slash makes the path absolute from the classpath root rather than relative
        // to this class's package. A missing resource gives a null stream, so the read is skipped.
        try (InputStream in = ResourceUtils.class.getResourceAsStream("/" + path)) {
            return in == null ? null : ImageIO.read(in);
        } catch (Exception e) {
            Launcher.getLogger().warn(path, e);
            return null;
        }
    }
}
