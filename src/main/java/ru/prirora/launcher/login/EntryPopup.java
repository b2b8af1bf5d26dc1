/*
 * Builds an entry tile from a name label, a menu button that starts hidden, a header, a background
 * and a translucent highlight, laid out by PopupLayout. The tile asks for a 150x90 size scaled by
 * ScreenMetrics. showMenu opens the entry's popup menu just below the menu button.
 */
package ru.prirora.launcher.login;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.JLabel;

import ru.prirora.launcher.components.StyledComponent;
import ru.prirora.launcher.components.StyledPanel;
import ru.prirora.launcher.screen.ScreenMetrics;
import ru.prirora.launcher.ui.components.StyledButton;
import ru.prirora.launcher.ui.dialog.StyledPanelFactory;

/**
 * The tile of an entry on the entries screen: its name, and a button that opens its menu when
 * the mouse is over it.
 */
class EntryPopup extends StyledPanel {
    final MenuEntry entry;
    final JComponent header = new StyledPanel();
    final StyledComponent background = new StyledComponent();
    final StyledButton menuButton = StyledPanelFactory.createStyledButton("...", 24, 18);
    final JLabel label;
    final Highlight highlight = new Highlight();

    EntryPopup(MenuEntry entry, String name) {
        this.entry = entry;
        this.label = new JLabel(name);
        label.setForeground(new Color(-2239803));
        menuButton.setVisible(false);
        menuButton.addActionListener(new ItemActionListener(this));
        setLayout(new PopupLayout(this));
        // Swing paints lower-index children on top, so this order puts the button and label above
        // the header, background and highlight.
        add(menuButton);
        add(label);
        add(header);
        add(background);
        add(highlight);
    }

    @Override
    public Dimension getPreferredSize() {
        return ScreenMetrics.scaleDimension(new Dimension(150, 90));
    }

    void showMenu() {
        // Coordinates are relative to the tile, so the menu's top-left corner meets the
        // bottom-left corner of the button.
        entry.getPopup().show(this, menuButton.getX(), menuButton.getY() + menuButton.getHeight());
    }

    // A frame around the tile, brighter while the mouse is over it
    static class Highlight extends JComponent {
        private boolean highlighted = false;

        void setHighlighted(boolean highlighted) {
            this.highlighted = highlighted;
            // Repaints at once so the new shade shows immediately.
            repaint();
        }

        @Override
        protected void paintComponent(Graphics g) {
            // Semi-transparent white, with alpha 90 of 255 when highlighted and 40 otherwise,
            // lightens what lies behind the frame.
            g.setColor(new Color(255, 255, 255, highlighted ? 90 : 40));
            g.fillRect(0, 0, getWidth(), getHeight());
        }
    }
}
