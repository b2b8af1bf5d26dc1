package ru.prirora.launcher.login;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PanelHoverListener extends MouseAdapter {

    final EntryPopup owner;

    PanelHoverListener(EntryPopup tile) {
        owner = tile;
    }

    @Override
    public void mouseEntered(MouseEvent event) {
        owner.highlight.setHighlighted(true);
        owner.menuButton.setVisible(true);
    }

    @Override
    public void mouseExited(MouseEvent event) {
        owner.highlight.setHighlighted(false);
        owner.menuButton.setVisible(false);
    }
}
