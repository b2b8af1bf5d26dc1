/*
 * Makes a StyledPopupMenu transparent and paints its surface only as an image. The image comes
 * from a renderer stored in the menu's model under a computed key and is drawn at the top-left
 * corner. paint does not call super, so this UI draws nothing else of the menu.
 */
package ru.prirora.launcher.ui.background;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicPopupMenuUI;

import ru.prirora.launcher.core.text.KeyDecoder;
import ru.prirora.launcher.flow.FlowException;
import ru.prirora.launcher.jobs.tasks.TaskStrings;
import ru.prirora.launcher.locale.LocaleStrings;
import ru.prirora.launcher.components.StyledPopupMenu;
import ru.prirora.launcher.gui.render.Texture;
import ru.prirora.launcher.gui.render.painter.Renderer;

/**
 * Popup menu UI that paints the image icon under itself
 */
public class IconPopupMenuUI extends BasicPopupMenuUI{	

	@Override
	public void installUI(JComponent c) {		
		super.installUI(c);
		// Non-opaque, so any part of the menu not covered by the image shows what lies beneath.
		c.setOpaque(false);
	}	

	@Override
	public void paint(Graphics g, JComponent c) {	
		StyledPopupMenu menu = (StyledPopupMenu)c;
		// The key is produced by the nested decode calls, and the cast requires the stored value
		// to be a Renderer.
		Renderer model = (Renderer)menu.getModel().get(KeyDecoder.decode(FlowException.unscrambleD(TaskStrings.decode(LocaleStrings.decode("")))));
		Texture popupIcon = model.getImage();
		if (popupIcon != null) {
			popupIcon.paintIcon(c, g, 0, 0);
		}		
	}
}
