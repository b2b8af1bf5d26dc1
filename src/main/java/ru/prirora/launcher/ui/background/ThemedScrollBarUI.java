/*
 * Replaces BasicScrollBarUI's arrows, painting and key bindings. The arrows become invisible
 * zero-sized buttons, the track and thumb are filled rectangles, and each key maps to a named
 * ScrollBarAction. The base class installs PropertyForwarder as its property listener, and
 * PropertyForwarder is given this UI, whose getPropertyListener lazily makes the base class's own
 * listener.
 */
package ru.prirora.launcher.ui.background;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.beans.PropertyChangeListener;

import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.plaf.basic.BasicScrollBarUI;

import ru.prirora.launcher.ui.components.plaf.Codec;

/**
 * Scroll bar UI with a plain thumb and track and no arrow buttons; its keys scroll through
 * ScrollBarAction.
 */
public class ThemedScrollBarUI extends BasicScrollBarUI {
	public static final Codec TEXT_CODEC = Codec.PRIMARY;

	private PropertyChangeListener propertyListener;

	// The listener the scroll bar's own property changes are handed on to
	public PropertyChangeListener getPropertyListener() {
		// The listener is made on the first call and reused after that, so all callers share one
		// base listener.
		if (propertyListener == null) {
			propertyListener = super.createPropertyChangeListener();
		}
		return propertyListener;
	}

	@Override
	protected PropertyChangeListener createPropertyChangeListener() {
		return new PropertyForwarder(this);
	}

	@Override
	protected void installKeyboardActions() {
		// New maps replace the base class's shared ones, so only these eight keys work, and only
		// while the bar has focus.
		InputMap keys = new InputMap();
		ActionMap actions = new ActionMap();
		String[][] bindings = {
				{ "UP", "negativeUnitIncrement" }, { "LEFT", "negativeUnitIncrement" },
				{ "DOWN", "positiveUnitIncrement" }, { "RIGHT", "positiveUnitIncrement" },
				{ "PAGE_UP", "negativeBlockIncrement" }, { "PAGE_DOWN", "positiveBlockIncrement" },
				{ "HOME", "minScroll" }, { "END", "maxScroll" } };
		for (String[] binding : bindings) {
			keys.put(KeyStroke.getKeyStroke(binding[0]), binding[1]);
			// UP and LEFT share one action name, so the second put replaces the first action with
			// an equal one; the same happens for DOWN and RIGHT.
			actions.put(binding[1], new ScrollBarAction(binding[1]));
		}
		scrollbar.setInputMap(JComponent.WHEN_FOCUSED, keys);
		scrollbar.setActionMap(actions);
	}

	@Override
	protected void uninstallKeyboardActions() {
		// Clearing both maps removes the bindings that installKeyboardActions set.
		scrollbar.setInputMap(JComponent.WHEN_FOCUSED, null);
		scrollbar.setActionMap(null);
	}

	@Override
	protected JButton createDecreaseButton(int orientation) {
		return createZeroButton();
	}

	@Override
	protected JButton createIncreaseButton(int orientation) {
		return createZeroButton();
	}

	/**
	 * A zero size lets the track fill the whole bar. A button is still returned because the base
	 * class installs one at each end.
	 */
	private static JButton createZeroButton() {
		JButton button = new JButton();
		button.setPreferredSize(new Dimension(0, 0));
		button.setVisible(false);
		return button;
	}

	@Override
	protected void paintTrack(Graphics g, JComponent c, Rectangle trackBounds) {
		// An alpha of 40 out of 255 only slightly darkens what lies behind the track.
		g.setColor(new Color(0, 0, 0, 40));
		g.fillRect(trackBounds.x, trackBounds.y, trackBounds.width, trackBounds.height);
	}

	@Override
	protected void paintThumb(Graphics g, JComponent c, Rectangle thumbBounds) {
		g.setColor(new Color(-557537));
		g.fillRect(thumbBounds.x, thumbBounds.y, thumbBounds.width, thumbBounds.height);
	}
}
