package ru.prirora.launcher.components;

import java.awt.Dimension;

import javax.swing.JComponent;

import ru.prirora.launcher.ui.background.BackgroundImageUI;
import ru.prirora.launcher.ui.resource.Texture;
import ru.prirora.launcher.ui.resource.listener.RepaintListener;
import ru.prirora.launcher.ui.resource.paint.PaintModel;
import ru.prirora.launcher.ui.resource.paint.Paints;

public class StyledComponent extends JComponent
{
	private final PaintModel model = Paints.create();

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
		component.getModel().setTexture(image).addListener(new RepaintListener().bind(component));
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

	public PaintModel getModel()
	{
		return model;
	}

	public BackgroundImageUI getBackgroundUI()
	{
		return (BackgroundImageUI)ui;
	}
}
