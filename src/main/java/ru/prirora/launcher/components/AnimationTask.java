/*
 * Carries one tick's event to AnimationListener.step, so that the step can be passed to
 * DesktopUtils.runAndWait as a Runnable.
 */
package ru.prirora.launcher.components;

import java.awt.event.ActionEvent;

class AnimationTask implements Runnable
{
	final AnimationListener listener;
	final ActionEvent event;

	AnimationTask(AnimationListener listener, ActionEvent event)
	{
		this.listener = listener;
		this.event = event;
	}

	@Override
	public void run()
	{
		listener.step(event);
	}
}
