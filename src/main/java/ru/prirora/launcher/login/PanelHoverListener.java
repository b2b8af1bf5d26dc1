package ru.prirora.launcher.login;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PanelHoverListener extends MouseAdapter {

    final EntryPopup owner;

    PanelHoverListener(EntryPopup popup) {
        owner = popup;
    }

    @Override
    public void mouseEntered(MouseEvent event) {
        owner.highlight.setHighlighted(true);
        owner.closeButton.setVisible(true);
    }

    @Override
    public void mouseExited(MouseEvent event) {
        owner.highlight.setHighlighted(false);
        owner.closeButton.setVisible(false);
    }
}
