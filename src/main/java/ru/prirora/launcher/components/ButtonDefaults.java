package ru.prirora.launcher.components;

import java.awt.Color;

import ru.prirora.launcher.dialog.model.Holder;
import ru.prirora.launcher.dialog.model.ValueMap;
import ru.prirora.launcher.dialog.model.ValueSource;
import ru.prirora.launcher.gui.render.painter.Renderer;
import ru.prirora.launcher.gui.render.painter.Renderers;

/**
 * The state layers and colours of a button: each state key asked for gets its own, made on first use;
 * a colour starts as the launcher's text colour.
 */
public final class ButtonDefaults {
    private ButtonDefaults() {
    }

    public static ValueSource<Renderer> renderers() {
        ValueMap<Renderer> map = new ValueMap<Renderer>();
        return token -> map.computeIfAbsent(token, key -> Renderers.empty());
    }

    public static ValueSource<Holder<Color>> colors() {
        ValueMap<Holder<Color>> map = new ValueMap<Holder<Color>>();
        return token -> map.computeIfAbsent(token, key -> Holder.ofValue(new Color(-2239803)));
    }
}
