/*
 * Runs one transition tick: it advances the listener's panel by a fixed 10 ms, whatever time
 * really passed, and stops the firing Ticker once the panel reports it is idle.
 */
package ru.prirora.launcher.components;

import java.awt.event.ActionEvent;

import ru.prirora.launcher.ui.Ticker;

class TimerAction implements Runnable
{
	final ActionEvent event;
	final TimerListener listener;

	TimerAction(TimerListener listener, ActionEvent event)
	{
		this.listener = listener;
		this.event = event;
	}

	@Override
	public void run()
	{
		if(!TransitionPanel.advanceTransition(listener.panel, 10L)) ((Ticker)event.getSource()).stop();
	}
}
