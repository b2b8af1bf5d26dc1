/*
 * Swing component painted by a BackgroundImageUI, with its own Renderer model. create attaches a
 * texture and a RepaintListener bound to the component, so that changes to the model repaint it.
 * When given a size, it sets both preferred and current size.
 */
package ru.prirora.launcher.components;

import java.awt.Dimension;

import javax.swing.JComponent;

import ru.prirora.launcher.ui.background.BackgroundImageUI;
import ru.prirora.launcher.gui.render.Texture;
import ru.prirora.launcher.ui.resource.listener.RepaintListener;
import ru.prirora.launcher.gui.render.painter.Renderer;
import ru.prirora.launcher.gui.render.painter.Renderers;

public class StyledComponent extends JComponent
{
	/**
	 * Final and created per instance, so getModel always returns the same renderer that create
	 * attached the texture and listener to.
	 */
	private final Renderer model = Renderers.empty();

	public StyledComponent()
	{
		updateUI();
	}

	public static StyledComponent create(Texture image)
	{
		return create(image, null);
	}

	public static StyledComponent create(Texture image, Dimension size)
	{
		StyledComponent component = new StyledComponent();
		component.getModel().withTexture(image).addListener(new RepaintListener().bind(component));
		if(size != null)
		{
			component.setPreferredSize(size);
			component.setSize(size);
		}
		return component;
	}

	@Override
	public void updateUI()
	{
		setUI(new BackgroundImageUI());
	}

	public Renderer getModel()
	{
		return model;
	}

	public BackgroundImageUI getBackgroundUI()
	{
		// The cast holds only while updateUI's BackgroundImageUI is installed; installing another
		// delegate with setUI would make it throw ClassCastException.
		return (BackgroundImageUI)ui;
	}
}
