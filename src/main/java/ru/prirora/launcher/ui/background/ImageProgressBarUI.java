/*
 * Draws a StyledProgressBar from textures. In determinate mode, the background renderer's image
 * covers the whole bar. The foreground renderer's image is revealed only up to the filled length,
 * cut from the same region of its source so it does not stretch as progress grows. In
 * indeterminate mode, a plain rectangle in the foreground colour is filled at the animated box
 * position. Non-Graphics2D contexts and empty bars paint nothing.
 */
package ru.prirora.launcher.ui.background;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.SwingConstants;
import javax.swing.plaf.basic.BasicProgressBarUI;

import ru.prirora.launcher.config.Config;
import ru.prirora.launcher.geometry.Bounds;
import ru.prirora.launcher.components.StyledProgressBar;
import ru.prirora.launcher.dialog.model.Holder;
import ru.prirora.launcher.gui.render.Texture;
import ru.prirora.launcher.gui.render.painter.Renderer;

/**
 * Progress bar UI that paints it using image icons
 */
public class ImageProgressBarUI extends BasicProgressBarUI {	

	@Override
	protected void paintDeterminate(Graphics g, JComponent c) {
		if (!(g instanceof Graphics2D)) {
			return;
		}
		StyledProgressBar bar = (StyledProgressBar) c;
		// Zero insets make the images span the full component, unlike paintIndeterminate, which
		// uses the bar's real insets.
		Insets b = new Insets(0, 0, 0, 0);
		int barRectWidth = bar.getWidth() - (b.right + b.left);
		int barRectHeight = bar.getHeight() - (b.top + b.bottom);

		if ((barRectWidth <= 0) || (barRectHeight <= 0)) {
			return;
		}
		// getAmountFull scales percent complete to the bar's length along its orientation; for
		// example, a 200-pixel-wide horizontal bar at 25% gives 50.
		int amountFull = getAmountFull(b, barRectWidth, barRectHeight);		

		Graphics2D g2 = (Graphics2D)g;

		Renderer backgroundModel = null;

		// The background renderer's key comes from the nested decode calls, while the foreground
		// uses the literal "foreground"; both casts require Renderer values.
		backgroundModel = (Renderer) bar.getPaints().get(Bounds.decode(Holder.unmask(PropertyForwarder.unmask(Config.decode("")))));
		Texture backgroundIcon = backgroundModel.getImage(); 

		if (backgroundIcon != null) {	
			// The source and destination rectangles are equal, so the image is copied pixel for
			// pixel from its top-left corner rather than scaled to the bar.
			g2.drawImage(backgroundIcon.getImage(), 0, 0, c.getWidth(), c.getHeight(), 0, 0, c.getWidth(), c.getHeight(), c);
		}		

		Renderer foregroundModel = (Renderer) bar.getPaints().get("foreground");
		Texture foregroundIcon = foregroundModel.getImage();		
		
		if (foregroundIcon != null) {
			if (bar.getOrientation() == SwingConstants.HORIZONTAL) {		
				// Using amountFull as both source and destination width crops the foreground at
				// the fill edge, so a 50-pixel fill shows the image's leftmost 50 columns.
				g2.drawImage(foregroundIcon.getImage(), 0, 0, amountFull, c.getHeight(), 0, 0, amountFull, c.getHeight(), c);				
			}
			else {
				// Vertical bars reveal a strip from the top, amountFull pixels tall.
				g2.drawImage(foregroundIcon.getImage(), 0, 0, c.getWidth(), amountFull, 0, 0, c.getWidth(), amountFull, c);    
			}
		}	
	}	

	@Override
	protected void paintIndeterminate(Graphics g, JComponent c) {

		if (!(g instanceof Graphics2D)) {
			return;
		}		
		Insets b = progressBar.getInsets();
		int barRectWidth = progressBar.getWidth() - (b.right + b.left);
		int barRectHeight = progressBar.getHeight() - (b.top + b.bottom);

		if ((barRectWidth <= 0) || (barRectHeight <= 0)) {
			return;
		}	

		Graphics2D g2 = (Graphics2D)g;
		// getBox reuses boxRect for the bouncing box's current rectangle, or returns null when
		// there is nothing to draw.
		boxRect = getBox(boxRect);
		if (boxRect != null) {
			g2.setColor(progressBar.getForeground());
			g2.fillRect(boxRect.x, boxRect.y, boxRect.width, boxRect.height);
		}
	}
}
