/*
 * Transparent title bar with a centred label and a ButtonRow at its right edge, placed by a custom
 * layout that reads both fields directly.
 */
package ru.prirora.launcher.dialog.panel;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

import ru.prirora.launcher.screen.ScreenMetrics;
import ru.prirora.launcher.components.StyledPanel;
import ru.prirora.launcher.ui.layout.AbstractLayoutManager;
import ru.prirora.launcher.resources.font.FontSize;
import ru.prirora.launcher.resources.font.FontStyle;
import ru.prirora.launcher.resources.font.Fonts;

public class TitleBar extends StyledPanel {
	
	private final JLabel label;
	private final ButtonRow buttons;
		
	public JLabel getLabel() {
		return label;
	}
	
	public TitleBar() {
		super();
		
		setOpaque(false);
		// The layout ignores add constraints and reads label and buttons, which are only assigned
		// below, so no layout pass may run before those adds.
		super.setLayout(new AbstractLayoutManager() {

			@Override
			public void layoutContainer(Container parent) {
				synchronized (parent.getTreeLock()) {
					Dimension size;
					
					size = label.getPreferredSize();
					// Label is centred across the full width and stretched to full height: width
					// 400 and preferred width 100 put it at x 150.
					label.setBounds((parent.getWidth() - size.width) / 2, 0, size.width, parent.getHeight());
					
					size = buttons.getPreferredSize();
					// Buttons are centred vertically and kept from the right edge by that same
					// padding: height 30 and row height 20 give 5 on both.
					int buttonPadding = (parent.getHeight() - size.height) / 2;
					buttons.setBounds(parent.getWidth() - (size.width + buttonPadding), buttonPadding, 
							size.width, size.height);
				}
			}

			@Override
			public void addLayoutComponent(Component comp, Object constraints) {
			}

			@Override
			public void removeLayoutComponent(Component comp) {
			}

			@Override
			public Dimension preferredLayoutSize(Container parent) {
				synchronized (parent.getTreeLock()) {
					Dimension size = label.getPreferredSize();
					Dimension buttonSize = buttons.getPreferredSize();
					// Preferred size sets label and buttons side by side, height taken from the
					// taller, plus insets.
					size.width += buttonSize.width;
					size.height = Math.max(size.height, buttonSize.height); 
					Insets insets = parent.getInsets();
					size.width += insets.left + insets.right;
					size.height += insets.top + insets.bottom;
					return size;
				}
			}
		});
		
		add(this.label = new JLabel());
		add(this.buttons = new ButtonRow());
		
		this.label.setHorizontalAlignment(SwingConstants.CENTER);
		this.label.setFont(ScreenMetrics.deriveFontWithScale(Fonts.TITLE, FontStyle.TITLE, FontSize.TITLE));
	}

	public ButtonRow getButtons() {
		return buttons;
	}
}
