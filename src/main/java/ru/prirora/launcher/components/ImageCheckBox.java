/*
 * A check box drawn through a ButtonStateAdapter UI that carries renderer and colour sources, both
 * taken from ButtonDefaults while the button is built. The create factory then gives a texture to
 * one of those renderers.
 */
package ru.prirora.launcher.components;

import java.awt.Color;

import javax.swing.Icon;
import javax.swing.JCheckBox;

import ru.prirora.launcher.accounts.Registry;
import ru.prirora.launcher.dialog.model.Holder;
import ru.prirora.launcher.dialog.model.ValueSource;
import ru.prirora.launcher.ui.background.ButtonStateAdapter;
import ru.prirora.launcher.gui.render.Texture;
import ru.prirora.launcher.gui.render.painter.Renderer;
import ru.prirora.launcher.ui.Ticker;
import ru.prirora.launcher.util.Codec;

public class ImageCheckBox extends JCheckBox {

    protected ValueSource<Holder<Color>> colors;
    protected ValueSource<Renderer> renderers;

    @Override
    public void updateUI() {
        // Installs the adapter in place of the look-and-feel UI, which is what lets getUI cast to
        // it.
        setUI(new ButtonStateAdapter());
    }

    public ImageCheckBox(String text) {
        super(text);
    }

    public ImageCheckBox() {
    }

    @SuppressWarnings("unused")
    public ImageCheckBox(String text, boolean selected) {
        super(text, selected);
    }

    @SuppressWarnings("unused")
    public ValueSource<Holder<Color>> getColors() {
        return colors;
    }

    public static ImageCheckBox create(Texture texture, String text) {
        ImageCheckBox checkBox = new ImageCheckBox(text);
        // Works because init has already filled renderers during the superclass constructor; the
        // entry looked up here receives the given texture.
        checkBox.getRenderers()
                .get(Codec.decodeA(Ticker.xorDecodeC(Registry.get(Codec.decodeB("")))))
                .withTexture(texture);
        return checkBox;
    }

    public ValueSource<Renderer> getRenderers() {
        return renderers;
    }

    @Override
    public ButtonStateAdapter getUI() {
        return (ButtonStateAdapter) super.getUI();
    }

    @Override
    protected void init(String text, Icon icon) {
        // JCheckBox constructors route through init, so both sources are set before any
        // constructor body in this class finishes.
        super.init(text, icon);
        this.renderers = ButtonDefaults.renderers();
        this.colors = ButtonDefaults.colors();
    }

}
