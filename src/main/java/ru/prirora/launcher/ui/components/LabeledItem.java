/*
 * A transparent panel with a centred title on top and centred text below it, both in dark grey.
 */
package ru.prirora.launcher.ui.components;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * A line of text under its title.
 */
public class LabeledItem extends JPanel {
    private final JLabel title;
    private final JLabel text;

    public LabeledItem(String title, String text) {
        super(new BorderLayout());
        setOpaque(false);
        this.title = new JLabel(title, SwingConstants.CENTER);
        this.text = new JLabel(text, SwingConstants.CENTER);
        this.title.setForeground(new Color(60, 60, 60, 255));
        // This is the title's grey, but an alpha of 220 makes the text a little lighter.
        this.text.setForeground(new Color(60, 60, 60, 220));
        add(this.title, BorderLayout.NORTH);
        add(this.text, BorderLayout.CENTER);
    }

    /**
     * Returns the label itself, so callers can change the text in place.
     */
    public JLabel getText() {
        return text;
    }
}
