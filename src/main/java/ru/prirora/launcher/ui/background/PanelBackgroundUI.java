/*
 * Paints a StyledPanel's model image over a panel made transparent on install, and restores
 * opacity on uninstall so the next UI starts with an opaque panel.
 */
package ru.prirora.launcher.ui.background;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.PanelUI;

import ru.prirora.launcher.components.StyledPanel;
import ru.prirora.launcher.gui.render.Texture;

/**
 * Plain plaf panel ui that paints the images 
 * from panel model
 *
 */
public class PanelBackgroundUI extends PanelUI {	

	@Override
	public void uninstallUI(JComponent c) {
		super.uninstallUI(c);
		c.setOpaque(true);
	}	

	@Override
	public void installUI(JComponent c) {
		super.installUI(c);
		c.setOpaque(false);
	}	

	@Override
	public void paint(Graphics g, JComponent c) {
		// super.paint runs first, so the image lands on top of anything it draws; the image is
		// drawn at its natural size at the top-left corner.
		super.paint(g, c);
		StyledPanel panel = (StyledPanel) c;
		Texture backgroundIcon = panel.getModel().getImage();
		if (backgroundIcon != null) {
			g.drawImage(backgroundIcon.getImage(), 0, 0, c);
		}					
	}
}
