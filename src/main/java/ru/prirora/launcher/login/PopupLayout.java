package ru.prirora.launcher.login;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;

import ru.prirora.launcher.screen.ScreenMetrics;
import ru.prirora.launcher.ui.layout.AbstractLayoutManager;

class PopupLayout extends AbstractLayoutManager {

    final EntryPopup owner;

    @Override
    public void addLayoutComponent(Component component, Object constraints) {
    }

    @Override
    public void layoutContainer(Container container) {
        Insets insets = container.getInsets();
        Rectangle bounds = new Rectangle(insets.left, insets.top, container.getWidth() - (insets.left + insets.right),
                                         container.getHeight() - (insets.top + insets.bottom)
        );

        owner.header.setBounds(bounds.x, bounds.y, bounds.width, ScreenMetrics.scaleValue(24));
        owner.background.setBounds(owner.header.getBounds());

        owner.menuButton.setSize(owner.menuButton.getPreferredSize());
        owner.menuButton.setLocation(bounds.x + bounds.width - (owner.menuButton.getWidth() + ScreenMetrics.scaleValue(3)),
                                      bounds.y + ScreenMetrics.scaleValue(3)
        );

        owner.label.setSize(owner.label.getPreferredSize());
        owner.label.setLocation((container.getWidth() - owner.label.getWidth()) / 2,
                                (container.getHeight() - owner.label.getHeight()) / 2 + ScreenMetrics.scaleValue(10)
        );

        owner.highlight.setBounds(0, 0, container.getWidth(), container.getHeight());
    }

    @Override
    public void removeLayoutComponent(Component component) {
    }

    @Override
    public Dimension preferredLayoutSize(Container container) {
        return null;
    }

    PopupLayout(EntryPopup tile) {
        owner = tile;
    }
}
