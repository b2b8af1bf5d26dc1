package ru.prirora.launcher.login;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import ru.prirora.launcher.components.StyledPopupMenu;

class MenuHoverListener extends MouseAdapter {

    final MenuEntry owner;

    @Override
    public void mouseExited(MouseEvent event) {
        StyledPopupMenu popup;
        if ((popup = owner.getPopup()) == null || !popup.isVisible()) return;
        popup.hideFor(event.getComponent());
    }

    @Override
    public void mouseEntered(MouseEvent event) {
        owner.getHover().onEnter(event.getComponent());
    }

    MenuHoverListener(MenuEntry entry) {
        owner = entry;
    }
}
