/*
 * Paints a ThumbnailView from the renderer layers in the ValueMap behind its getRenderers. A layer
 * reached as a child of another layer, at any depth, is dropped, so only the top layers are drawn.
 * Each remaining layer's texture is painted centred in the component.
 */
package ru.prirora.launcher.components;

import java.awt.Dimension;
import java.awt.Graphics;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

import ru.prirora.launcher.dialog.model.ValueMap;
import ru.prirora.launcher.gui.render.Texture;
import ru.prirora.launcher.gui.render.painter.Renderer;

/**
 * Paints a thumbnail view: each of its layers that no other layer holds, centred.
 */
class ThumbnailViewUI extends ComponentUI
{
	final ThumbnailView view;

	ThumbnailViewUI(ThumbnailView view)
	{
		this.view = view;
	}

	@Override
	public void installUI(JComponent c)
	{
		// Not opaque, so the parent's background shows around the centred image.
		c.setOpaque(false);
	}

	@Override
	public void paint(Graphics g, JComponent c)
	{
		List<Renderer> layers = new ArrayList<Renderer>(((ValueMap<Renderer>)view.getRenderers()).values());
		// Walks a copy because removeChildren takes entries out of layers.
		for(Renderer layer : new ArrayList<Renderer>(layers)) removeChildren(layer, layers);
		for(Renderer layer : layers)
		{
			Texture image = layer.getImage();
			// A layer without an image is skipped; a 40-pixel-wide image in a 100-pixel-wide
			// component starts at x 30.
			if(image != null) image.paintIcon(c, g, (c.getWidth() - image.getWidth()) / 2, (c.getHeight() - image.getHeight()) / 2);
		}
	}

	/**
	 * Removes each child and, through recursion, each of its descendants; List.remove takes out
	 * the first equal element.
	 */
	private static void removeChildren(Renderer layer, List<Renderer> layers)
	{
		for(int i = 0; i < layer.getChildCount(); i++)
		{
			layers.remove(layer.getChild(i));
			removeChildren(layer.getChild(i), layers);
		}
	}

	@Override
	public Dimension getPreferredSize(JComponent c)
	{
		// A null lets JComponent fall back to its layout manager for the preferred size.
		return null;
	}
}
