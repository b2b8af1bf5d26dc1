package ru.prirora.launcher.ui.resource.listener;

import java.awt.Component;

/**
 * Repaints the component it is bound to when a paint layer changes.
 */
public class RepaintListener {
    private Component component;

    public RepaintListener bind(Component component) {
        this.component = component;
        return this;
    }

    public void repaint() {
        if (component != null) {
            component.repaint();
        }
    }
}
