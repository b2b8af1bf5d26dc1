/*
 * Lays out TransitionPanel by reading its transition, progress and child indices directly.
 * Preferred size is the largest preferred width and the largest preferred height over all
 * children, including ones not currently added, plus insets. During a slide, the current child is
 * shifted by progress times the inner size, and the next child sits one full width or height
 * behind it, so the two move together.
 */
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

	/**
	 * Empty because TransitionPanel adds and removes children itself, and this layout reads them
	 * from panel.children.
	 */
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
		int offsetX = 0;
		int offsetY = 0;
		int nextOffsetX = 0;
		int nextOffsetY = 0;
		// With no transition every offset stays 0, so the shown child fills the inner area.
		if(panel.transition != null) switch(panel.transition) {
		case RIGHT:
			// For example, with width 400 and progress 0.25, offsetX is 100: the current child
			// moves to x=100 and the next to 100-400=-300, entering from the left. At progress 1
			// the next child reaches x=0.
			offsetX = Math.round(bounds.width * panel.progress);
			nextOffsetX = -bounds.width;
			break;

		case LEFT:
			offsetX = -Math.round(bounds.width * panel.progress);
			nextOffsetX = bounds.width;
			break;

		case DOWN:
			offsetY = Math.round(bounds.height * panel.progress);
			nextOffsetY = -bounds.height;
			break;

		case UP:
			offsetY = -Math.round(bounds.height * panel.progress);
			nextOffsetY = bounds.height;
			break;

		default:
			break;
		}

		// An index of -1 means there is no child. After switchTo, both indices name the same
		// child, so the two setBounds calls below place it identically.
		Component fromComp = panel.currentIndex != -1 ? panel.getChild(panel.currentIndex) : null;
		Component toComp = panel.nextIndex != -1 ? panel.getChild(panel.nextIndex) : null;
		if(fromComp != null) fromComp.setBounds(bounds.x + offsetX, bounds.y + offsetY, bounds.width, bounds.height);
		if(toComp != null) toComp.setBounds(bounds.x + offsetX + nextOffsetX, bounds.y + offsetY + nextOffsetY, bounds.width, bounds.height);
	}
}
