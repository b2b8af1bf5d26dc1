/*
 * Paints an ImageSlider with textures. Each paint recomputes the geometry, then paints the track
 * and the thumb. Each part picks an image from the slider's renderer map by state: disabled,
 * dragging, or a fallback key when the chosen renderer has no image. The slider's track and thumb
 * child components are also moved to match the painted rectangles. The thumb is square, sized to
 * the slider's cross-axis extent.
 */
package ru.prirora.launcher.ui.background;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.SwingConstants;
import javax.swing.plaf.basic.BasicSliderUI;

import ru.prirora.launcher.common.CommonStrings;
import ru.prirora.launcher.core.CoreStrings;
import ru.prirora.launcher.settings.GameProfile;
import ru.prirora.launcher.geometry.Bounds;
import ru.prirora.launcher.components.ImageSlider;
import ru.prirora.launcher.dialog.model.Holder;
import ru.prirora.launcher.ui.resources.ResourceStrings;
import ru.prirora.launcher.gui.render.Texture;

/**
 * Slider component UI that uses icons as slider parts
 */
public class ThemedSliderUI extends BasicSliderUI {
	/**
	 * The same slider passed to the constructor, kept typed as ImageSlider so its renderer map and
	 * child components are reachable without casting.
	 */
	protected ImageSlider sliderComponent;	

	@Override
	protected Dimension getThumbSize() {
		// The cross-axis extent makes a square thumb as thick as the slider; for example, a
		// horizontal slider 30 pixels tall gets a 30×30 thumb.
		int sliderSize;
		if (sliderComponent.getOrientation() == SwingConstants.VERTICAL) {
			sliderSize = sliderComponent.getWidth();
		}
		else {
			sliderSize = sliderComponent.getHeight();
		}

		// Before layout the slider has zero size, and the fallback of 24 keeps the thumb from
		// being empty.
		if (sliderSize == 0) {
			// just set default value
			sliderSize = 24;
		}

		return new Dimension(sliderSize, sliderSize);
	}

	@Override
	public void installUI(JComponent c) {
		super.installUI(c);	
		// With no border, the insets that bound the track come only from the component.
		c.setBorder(null);
		c.setOpaque(false);	
	}

	@Override
	public void paint(Graphics g, JComponent c) {
		// Geometry is recomputed before drawing, so thumbRect and the track bounds match the
		// current size and value; the track is drawn first so the thumb lies over it.
		recalculateIfInsetsChanged();
		recalculateIfOrientationChanged();
		calculateGeometry();
		paintTrack(g);
		paintThumb(g);
	}

	@Override
	public void paintTrack(Graphics g) {
		super.paintTrack(g);
		Insets insets = sliderComponent.getInsets();		
		// The track fills the area inside the insets, and the track child component is moved to
		// it; for example, a 200×30 slider with 2-pixel insets gives a 196×26 track at (2,2).
		Rectangle bounds = new Rectangle(insets.left, insets.top, sliderComponent.getWidth() - (insets.left + insets.right), sliderComponent.getHeight() - (insets.top + insets.bottom));
		sliderComponent.getTrackComponent().setBounds(bounds);
		Texture icon = null;
		// The disabled and dragging keys come from the nested decode calls. If the chosen renderer
		// has no image, the fallback lookup below supplies one; if that has none either, nothing
		// is drawn.
		if (!sliderComponent.isEnabled()) {
			icon = sliderComponent.getRenderers().get(Holder.decode(CoreStrings.decode(CommonStrings.decode(ResourceStrings.decode("")))))
					.getImage();			
		}		
		else if (isDragging()) {
			icon = sliderComponent.getRenderers().get(Bounds.decode(CoreStrings.decode(ThemedScrollBarUI.TEXT_CODEC.decode(GameProfile.decode("")))))
					.getImage();
		}
		if (icon == null) {
			icon = sliderComponent.getRenderers().get(Holder.decode(CoreStrings.decode(CommonStrings.decode(ResourceStrings.decode("")))))
					.getImage();
		}
		if (icon != null) {
			// Drawn at the track origin at natural size, not scaled to the bounds.
			icon.paintIcon(sliderComponent, g, bounds.x, bounds.y);
		}		

	}

	/**
	 * Constructor from base class
	 * @param b slider to paint
	 */
	public ThemedSliderUI(ImageSlider b) {
		super(b);
		// The base class keeps its own slider field; this one holds the same object as an
		// ImageSlider.
		sliderComponent = b;
	}	

	@Override
	public void paintThumb(Graphics g) {		
		// thumbRect was set by calculateGeometry in paint; the thumb child component follows it so
		// it sits under the drawn image.
		sliderComponent.getThumbComponent().setBounds(thumbRect);

		// choose the icon to paint depending on the slider state

		Texture icon = null;
		// Same state order as the track: disabled first, then dragging, with a fallback lookup
		// when no image was found.
		if (!sliderComponent.isEnabled()) {
			icon = sliderComponent.getRenderers().get(Bounds.decode(CoreStrings.decode(ThemedScrollBarUI.TEXT_CODEC.decode(GameProfile.decode("")))))
					.getImage();			
		}		
		else if (isDragging()) {
			icon = sliderComponent.getRenderers().get(Holder.decode(CoreStrings.decode(CommonStrings.decode(ResourceStrings.decode("")))))
					.getImage();
		}
		if (icon == null) {
			icon = sliderComponent.getRenderers().get(Bounds.decode(CoreStrings.decode(ThemedScrollBarUI.TEXT_CODEC.decode(GameProfile.decode("")))))
					.getImage();
		}

		if (icon != null) {
			// The thumb image is drawn at the thumb's top-left corner at natural size.
			icon.paintIcon(sliderComponent, g, thumbRect.x, thumbRect.y);
		}		
	}
}
