package ru.prirora.launcher.ui.caret;

import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultCaret;
import javax.swing.text.JTextComponent;

/**
 * Caret with configurable width
 */
@SuppressWarnings("serial")
public class BlinkingCaret extends DefaultCaret {
	private int caretWidth = 1;

	public BlinkingCaret() {
		this.setBlinkRate(500);
	}

	/**
	 * Sets new caret width
	 * 
	 * @param caretWidth new caret width
	 */
	public void setCaretWidth(int caretWidth) {
		this.caretWidth = caretWidth;		
	}

	/**
	 * Gets current caret width	 
	 * 
	 * @return current caret width
	 */
	public int getCaretWidth() {
		return this.caretWidth;		
	}	

	@Override
	public void paint(Graphics g) {
		if (isVisible()) {
			try {
				JTextComponent component = getComponent();
				if (component == null) {
					return;
				}

				Rectangle r = component.getUI().modelToView(component, getDot(), getDotBias());
				if (r == null)
					return;

				if ((r.width == 0) && (r.height == 0))
					return;

				Rectangle clip = g.getClipBounds();
				if ((clip != null) && (!clip.contains(this))) {
					repaint();
					damage(r);
				}

				g.setColor(component.getCaretColor());

				int caretWidth =  getCaretWidth();

				final int x = Math.max(clip.x, Math.min(clip.x + clip.width - caretWidth, r.x - (caretWidth >> 1)));

				g.fillRect(x, r.y, caretWidth, r.height);
			}
			catch (BadLocationException ble) {
				// nothing to paint for an invalid caret position
			}
		}
	}
}
