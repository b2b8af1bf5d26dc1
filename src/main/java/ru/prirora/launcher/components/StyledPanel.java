/*
 * JPanel with no layout that is painted by PanelBackgroundUI and owns a Renderer model. create
 * gives the model a texture and a RepaintListener bound to the panel, and optionally fixes size
 * and preferred size. TransitionPanel builds on it.
 */
package ru.prirora.launcher.components;

import java.awt.Dimension;
import java.awt.LayoutManager;

import javax.swing.JPanel;

import ru.prirora.launcher.ui.background.PanelBackgroundUI;
import ru.prirora.launcher.gui.render.Texture;
import ru.prirora.launcher.ui.resource.listener.RepaintListener;
import ru.prirora.launcher.gui.render.painter.Renderer;
import ru.prirora.launcher.gui.render.painter.Renderers;

public class StyledPanel extends JPanel
{
	/**
	 * JPanel's constructor already calls the overridden updateUI before this field is assigned, so
	 * getModel returns null during that first setUI.
	 */
	private final Renderer model = Renderers.empty();

	public StyledPanel()
	{
		// A null layout means children keep whatever bounds they are given, unless a subclass
		// installs a layout.
		super((LayoutManager)null);
	}

	public static StyledPanel create(Texture image)
	{
		return create(image, null);
	}

	public static StyledPanel create(Texture image, Dimension size)
	{
		StyledPanel panel = new StyledPanel();
		panel.getModel().withTexture(image).addListener(new RepaintListener().bind(panel));
		if(size != null)
		{
			panel.setSize(size);
			panel.setPreferredSize(size);
		}
		return panel;
	}

	@Override
	public void updateUI()
	{
		setUI(new PanelBackgroundUI());
	}

	@Override
	public PanelBackgroundUI getUI()
	{
		return (PanelBackgroundUI)super.getUI();
	}

	public Renderer getModel()
	{
		return model;
	}
}
