package ru.prirora.launcher.ui.components;

import java.awt.Color;

import javax.swing.JButton;
import javax.swing.JComboBox;

import ru.prirora.launcher.components.ButtonDefaults;
import ru.prirora.launcher.dialog.model.ValueSource;
import ru.prirora.launcher.gui.render.painter.Renderer;
import ru.prirora.launcher.ui.background.CustomComboBoxUI;

/**
 * A combo box painted by {@link CustomComboBoxUI} from its state layers. Its parts are made when
 * first asked for, since the UI asks for them while the box is being built.
 */
public class CustomComboBox<E> extends JComboBox<E> {
    private ValueSource<Renderer> renderers;
    private JButton arrowButton;

    @SafeVarargs
    public CustomComboBox(E... items) {
        super(items);
    }

    @Override
    public void updateUI() {
        setUI(new CustomComboBoxUI());
    }

    public ValueSource<Renderer> getRenderers() {
        if (renderers == null) {
            renderers = ButtonDefaults.renderers();
        }
        return renderers;
    }

    public JButton getArrowButton() {
        if (arrowButton == null) {
            arrowButton = new StyledButton("v");
        }
        return arrowButton;
    }

    public Color getDisabledForeground() {
        return Color.GRAY;
    }

    public Color getDisabledBackground() {
        return getBackground();
    }
}
