/*
 * Transparent component that lays out buttons in one left-to-right row, each at its preferred
 * size, separated by a fixed gap.
 */
package ru.prirora.launcher.dialog.panel;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JComponent;

import ru.prirora.launcher.screen.ScreenMetrics;
import ru.prirora.launcher.ui.layout.AbstractLayoutManager;

public class ButtonRow extends JComponent {

	public ButtonRowLayout getLayout() {
		return (ButtonRowLayout)super.getLayout();
	}
	
	/**
	 * Ignored, so the layout cannot be replaced; getLayout casts to ButtonRowLayout, and the
	 * constructor installs it through super.setLayout.
	 */
	@Override
	public void setLayout(LayoutManager mgr) {
	}
	
	private static class ButtonRowLayout extends AbstractLayoutManager {
		/**
		 * Kept in add order, which is the row order; constraints are ignored.
		 */
		private final ArrayList<Component> components;
		private int gap;
	
		public ButtonRowLayout() {
			super();
			this.components = new ArrayList<Component>();
		}

		@Override
		public void addLayoutComponent(Component comp, Object constraints) {
			components.add(comp);
		}

		@Override
		public void removeLayoutComponent(Component comp) {
			components.remove(comp);
		}

		@Override
		public void layoutContainer(Container parent) {
			synchronized (parent.getTreeLock()) {
				Insets padding = parent.getInsets();
				int x = padding.left;
				int y = padding.top;
				int h = parent.getHeight() - padding.top - padding.bottom;
				for (Component c: components) {
					Dimension size = c.getPreferredSize();
					// Each component is centred vertically: with an inner height of 30 and a
					// preferred height of 20 it sits 5 pixels below the top inset.
					int componentY = y + (h - size.height) / 2;
					c.setBounds(x, componentY, size.width, size.height);
					x += c.getWidth() + this.gap;
				}
			}
		}

		@Override
		public Dimension preferredLayoutSize(Container parent) {
			synchronized (parent.getTreeLock()) {
				Dimension size = new Dimension();
				// Width sums preferred widths plus one gap between neighbours, e.g. 40, 50 and 60
				// with gap 10 give 170; height is the tallest child, then insets are added.
				for (int i = 0; i < components.size(); ++i) {
					if (i > 0) {
						size.width += this.gap;
					}
					Component c = components.get(i);
					Dimension componentSize = c.getPreferredSize();
					size.height = Math.max(size.height, componentSize.height);
					size.width += componentSize.width;
				}
				Insets padding = parent.getInsets();
				size.width += padding.left + padding.right;
				size.height += padding.top + padding.bottom;
				return size;
			}
		}

	}

	public void setGap(int gap) {
		getLayout().gap = gap;
	}
	
	public int getGap() {
		return getLayout().gap;
	}
	
	public ButtonRow addButton(JButton button) {
		add(button);
		return this;
	}
	
	public ButtonRow() {
		super();
		setOpaque(false);
		super.setLayout(new ButtonRowLayout());
		// Default gap is 10 pixels passed through the screen scaling.
		setGap(ScreenMetrics.scaleValue(10));
	}

}
