package ru.prirora.launcher.components;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;

import ru.prirora.launcher.ui.layout.AbstractLayoutManager;

class TransitionLayout extends AbstractLayoutManager
{
	final TransitionPanel panel;

	TransitionLayout(TransitionPanel panel)
	{
		this.panel = panel;
	}

	@Override
	public void addLayoutComponent(Component component, Object layoutData)
	{
	}

	@Override
	public void removeLayoutComponent(Component component)
	{
	}

	@Override
	public Dimension preferredLayoutSize(Container container)
	{
		Dimension preferred = new Dimension();
		for(Component child : panel.children) {
			Dimension size = child.getPreferredSize();
			preferred.setSize(Math.max(preferred.width, size.width), Math.max(preferred.height, size.height));
		}

		Insets insets = container.getInsets();
		preferred.width += insets.left + insets.right;
		preferred.height += insets.top + insets.bottom;
		return preferred;
	}

	@Override
	public void layoutContainer(Container container)
	{
		Rectangle bounds = new Rectangle(0, 0, container.getWidth(), container.getHeight());
		Insets insets = container.getInsets();
		bounds.x = insets.left;
		bounds.y = insets.top;
		bounds.width -= insets.left + insets.right;
		bounds.height -= insets.top + insets.bottom;
		int toX = 0;
		int toY = 0;
		int fromX = 0;
		int fromY = 0;
		if(panel.pending != null) switch(panel.pending) {
		case RIGHT:
			toX = Math.round((float)bounds.width * panel.progress);
			fromX = -bounds.width;
			break;

		case LEFT:
			toX = -Math.round((float)bounds.width * panel.progress);
			fromX = bounds.width;
			break;

		case DOWN:
			toY = Math.round((float)bounds.height * panel.progress);
			fromY = -bounds.height;
			break;

		case UP:
			toY = -Math.round((float)bounds.height * panel.progress);
			fromY = bounds.height;
			break;

		default:
			break;
		}

		Component fromComp = panel.currentIndex != -1 ? panel.getChild(panel.currentIndex) : null;
		Component toComp = panel.nextIndex != -1 ? panel.getChild(panel.nextIndex) : null;
		if(fromComp != null) fromComp.setBounds(bounds.x + toX, bounds.y + toY, bounds.width, bounds.height);
		if(toComp != null) toComp.setBounds(bounds.x + toX + fromX, bounds.y + toY + fromY, bounds.width, bounds.height);
	}
}
