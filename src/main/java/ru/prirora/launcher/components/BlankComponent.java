/*
 * Transparent Swing component that paints nothing of its own: updateUI installs a bare
 * ComponentUI, and withSize only sets the preferred size for layouts to reserve.
 */
package ru.prirora.launcher.components;

import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

public class BlankComponent extends JComponent
{
	public BlankComponent()
	{
		updateUI();
		setOpaque(false);
	}

	@Override
	public void updateUI()
	{
		setUI(new ComponentUI()
		{
		});
	}

	public static BlankComponent withSize(Dimension size)
	{
		BlankComponent returned = new BlankComponent();
		returned.setPreferredSize(size);
		return returned;
	}
}
