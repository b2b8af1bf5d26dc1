/*
 * A JButton that sets CustomButtonUI as its UI and carries two sources the UI paints from, state
 * renderers and text colours, both taken from ButtonDefaults. create makes a textured button of a
 * fixed size.
 */
package ru.prirora.launcher.ui.components;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.Icon;
import javax.swing.JButton;

import ru.prirora.launcher.accounts.Registry;
import ru.prirora.launcher.components.ButtonDefaults;
import ru.prirora.launcher.dialog.model.Holder;
import ru.prirora.launcher.dialog.model.ValueSource;
import ru.prirora.launcher.gui.render.Texture;
import ru.prirora.launcher.gui.render.painter.Renderer;
import ru.prirora.launcher.ui.Ticker;
import ru.prirora.launcher.ui.background.CustomButtonUI;
import ru.prirora.launcher.util.Codec;

/**
 * A button painted by {@link CustomButtonUI} from its state layers and text colours.
 */
public class StyledButton extends JButton {

    protected ValueSource<Holder<Color>> colors;
    protected ValueSource<Renderer> renderers;

    public StyledButton() {
    }

    public StyledButton(String text) {
        super(text);
    }

    public static StyledButton create(Texture texture, Dimension size) {
        StyledButton button = new StyledButton();
        // Looks up one renderer by a key passed through three helpers and gives it the texture.
        // The value withTexture returns is not kept.
        button.getRenderers()
                .get(Codec.decodeA(Ticker.xorDecodeC(Registry.get(Codec.decodeB("")))))
                .withTexture(texture);
        // Both are set: a parent with no layout manager uses the size as it is, and a layout
        // manager reads the preferred size.
        button.setPreferredSize(size);
        button.setSize(size);
        return button;
    }

    @Override
    public void updateUI() {
        setUI(new CustomButtonUI());
    }

    @Override
    public CustomButtonUI getUI() {
        // The cast holds while the UI is the one updateUI set; any other UI passed to setUI would
        // throw ClassCastException here.
        return (CustomButtonUI) super.getUI();
    }

    public ValueSource<Holder<Color>> getColors() {
        return colors;
    }

    public ValueSource<Renderer> getRenderers() {
        return renderers;
    }

    @Override
    protected void init(String text, Icon icon) {
        super.init(text, icon);
        this.renderers = ButtonDefaults.renderers();
        this.colors = ButtonDefaults.colors();
    }
}
