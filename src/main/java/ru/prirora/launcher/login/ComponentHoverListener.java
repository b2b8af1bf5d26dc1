package ru.prirora.launcher.login;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ComponentHoverListener extends MouseAdapter {

    final ComponentTracker owner;

    @Override
    public void mouseEntered(MouseEvent event) {
        owner.onEnter(event.getComponent());
    }

    ComponentHoverListener(ComponentTracker tracker) {
        owner = tracker;
    }

    @Override
    public void mouseExited(MouseEvent event) {
        owner.onExit(event.getComponent());
    }
}
