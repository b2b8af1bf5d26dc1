package ru.prirora.launcher.settings.geometry;

import java.util.HashMap;
import java.util.Map;

import ru.prirora.launcher.geometry.Layout;

/**
 * The parts of the head on a square (64x64) and on an older, rectangular (64x32) skin picture.
 */
public enum Layouts {
    SQUARE,
    RECTANGLE;

    private final Map<String, Layout> parts = new HashMap<String, Layout>();

    Layouts() {
        parts.put("head", new Layout(0, 0, 8, 8, 8));
        parts.put("hat", new Layout(32, 0, 8, 8, 8));
    }

    // Null for a part this layout does not name
    public Layout get(String part) {
        return parts.get(part);
    }
}
