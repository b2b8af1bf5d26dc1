/*
 * Applies a given step to a picture, returning whatever the step returns, and hands back a string
 * argument unchanged.
 */
package ru.prirora.launcher.gui.render.transform;

import java.util.function.UnaryOperator;

import ru.prirora.launcher.gui.render.Texture;

public final class Images {
    private Images() {
    }

    public static Texture crop(Texture texture, UnaryOperator<Texture> transform) {
        return transform.apply(texture);
    }

    public static String unscramble(String s) {
        return s;
    }
}
