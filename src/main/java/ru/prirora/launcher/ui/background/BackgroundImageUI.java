/*
 * A Swing look-and-feel delegate that paints a StyledComponent's model image at the component's
 * top-left corner and sizes the component to that image. installUI turns opacity off so that areas
 * outside the picture show what lies behind, and uninstallUI turns it back on. Each method casts
 * its component to StyledComponent, so installing it on any other component type throws
 * ClassCastException.
 */
package ru.prirora.launcher.ui.background;

import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

import ru.prirora.launcher.components.StyledComponent;
import ru.prirora.launcher.gui.render.Texture;

public class BackgroundImageUI extends ComponentUI {
    @Override
    public Dimension getPreferredSize(JComponent component) {
        // Without an image, the superclass supplies the preferred size.
        Texture background = ((StyledComponent) component).getModel().getImage();
        if (background != null) {
            return new Dimension(background.getWidth(), background.getHeight());
        }
        return super.getPreferredSize(component);
    }

    @Override
    public void installUI(JComponent component) {
        super.installUI(component);
        component.setOpaque(false);
    }

    @Override
    public void uninstallUI(JComponent component) {
        super.uninstallUI(component);
        component.setOpaque(true);
    }

    @Override
    public void paint(Graphics graphics, JComponent component) {
        // The base paint runs first. Passing the component as image observer lets images that are
        // still loading repaint it when ready.
        super.paint(graphics, component);
        Texture background = ((StyledComponent) component).getModel().getImage();
        if (background != null) {
            graphics.drawImage(background.getImage(), 0, 0, component);
        }
    }
}
