package ru.prirora.launcher.login;

import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

class PopupVisibilityListener implements PopupMenuListener {

    final ComponentTracker owner;

    PopupVisibilityListener(ComponentTracker tracker) {
        owner = tracker;
    }

    @Override
    public void popupMenuWillBecomeVisible(PopupMenuEvent event) {
        applyHoverListener(true);
    }

    @Override
    public void popupMenuWillBecomeInvisible(PopupMenuEvent event) {
        applyHoverListener(false);
    }

    @Override
    public void popupMenuCanceled(PopupMenuEvent event) {
    }

    private void applyHoverListener(boolean register) {
        owner.forEachComponent(new ListenerRegistrationTask(this, register));
    }
}
