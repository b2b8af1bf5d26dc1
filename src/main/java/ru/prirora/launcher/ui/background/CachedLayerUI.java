/*
 * Paints a JLayer's view into an off-screen ARGB image and hands that image to a renderer as a
 * texture. It then draws the renderer's image instead of painting the view directly. When the
 * renderer is disabled, or the component has no area, painting falls back to the normal layer
 * path.
 */
package ru.prirora.launcher.ui.background;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;
import javax.swing.JLayer;
import javax.swing.plaf.LayerUI;

import ru.prirora.launcher.gui.render.Texture;
import ru.prirora.launcher.gui.render.painter.Renderer;
import ru.prirora.launcher.gui.render.painter.Renderers;

/**
 * Buffering layer UI to speed-up compositing effects
 */
public class CachedLayerUI extends LayerUI{
	
	/**
	 * Exposed through getCache, so whoever enables or configures this renderer decides whether
	 * paint takes the cached path or the direct one.
	 */
	private final Renderer cache = Renderers.empty();

	@Override
	public void paint(Graphics g, JComponent c) {
		if(cache.isEnabled()){
			BufferedImage bimg = createSnapshot(g, c);
			if(bimg != null) {
				// The texture is replaced with a fresh snapshot on every paint, so the renderer
				// only ever sees the latest frame, which is drawn at 0,0.
				cache.withTexture(Texture.of(bimg));
				g.drawImage(cache.getImage().getImage(), 0, 0, null);
				return;
			}
		}
		super.paint(g, c);
	}
	
	public Renderer getCache(){
		return cache;
	}

	private BufferedImage createSnapshot(Graphics g, JComponent c) {
		int iw = c.getWidth();
		int ih = c.getHeight();
		if (iw > 0 && ih > 0) {
			BufferedImage img = new BufferedImage(iw, ih, BufferedImage.TYPE_INT_ARGB);
			Graphics2D ig2 = img.createGraphics();
			// Copying the caller's clip limits the snapshot to the region being repainted; pixels
			// outside it stay transparent in the image.
			ig2.setClip(g.getClip());
			super.paint(ig2, c);
			ig2.dispose();
			return img;
		} else {
			// A width or height of zero or less cannot back a BufferedImage, so null tells paint
			// to use the direct path.
			return null;
		}
	}

	@Override
	public void paintImmediately(int x, int y, int w, int h, JLayer l) {
		super.paintImmediately(x, y, w, h, l);
	}
		
}
