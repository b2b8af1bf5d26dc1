/*
 * Supplies a blank layer with no picture, steps or listeners, so its getImage returns null.
 */
package ru.prirora.launcher.gui.render.painter;

public final class Renderers {
    private Renderers() {
    }

    public static Renderer empty() {
        return new Renderer();
    }
}
