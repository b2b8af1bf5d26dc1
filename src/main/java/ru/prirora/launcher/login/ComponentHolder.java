/*
 * Keeps one component's hover flag and starts a 200 ms repaint burst whenever that flag actually
 * changes.
 */
package ru.prirora.launcher.login;

import java.awt.Component;

/**
 * A component the tracker follows, and whether the mouse is over it.
 */
class ComponentHolder {
    private final Component component;
    private final AnimationController animation = new AnimationController(this, 200L);
    private boolean hovered = false;

    ComponentHolder(Component component) {
        this.component = component;
    }

    Component getComponent() {
        return component;
    }

    boolean isHovered() {
        return hovered;
    }

    void setHovered(boolean hovered) {
        // Setting the same value again does nothing, so repeated enter events do not restart the
        // timer.
        if (this.hovered != hovered) {
            this.hovered = hovered;
            animation.start();
        }
    }
}
