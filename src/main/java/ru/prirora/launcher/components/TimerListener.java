/*
 * Listener on TransitionPanel's Ticker. Each tick runs a TimerAction through
 * DesktopUtils.runAndWait and waits for it; any exception is printed rather than passed on, so the
 * ticker keeps firing.
 */
package ru.prirora.launcher.components;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ru.prirora.launcher.ui.DesktopUtils;

class TimerListener implements ActionListener
{
	final TransitionPanel panel;

	TimerListener(TransitionPanel panel)
	{
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent event)
	{
		try
		{
			DesktopUtils.runAndWait(new TimerAction(this, event));
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
}
