/*
 * Undecorated, non-resizable frame. When the default screen supports per-pixel translucency, it
 * gets a fully transparent background, so its content decides which pixels show.
 */
package ru.prirora.launcher.components;

import java.awt.Color;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;

import javax.swing.JFrame;

public class TranslucentFrame extends JFrame
{
	/**
	 * Checked once when the class loads, and only for the default screen device.
	 */
	private static final boolean TRANSLUCENT_SUPPORTED =
		GraphicsEnvironment.getLocalGraphicsEnvironment()
		.getDefaultScreenDevice()
		.isWindowTranslucencySupported(GraphicsDevice.WindowTranslucency.PERPIXEL_TRANSLUCENT);

	public static boolean isTranslucencySupported()
	{
		return TRANSLUCENT_SUPPORTED;
	}

	public TranslucentFrame()
	{
		setResizable(false);
		setUndecorated(true);
		if(isTranslucencySupported()) setBackground(new Color(0, 0, 0, 0));
	}
}
