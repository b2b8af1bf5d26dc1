/*
 * Drives a time-based animation of a WindowHelper.AnimationState. Each Ticker event hands an
 * AnimationTask to DesktopUtils.runAndWait, which calls step. step moves every AnimatedProperty
 * toward its on or off value at that property's speed and repaints the owner. On the first tick
 * where nothing changes, the ticker is stopped.
 */
package ru.prirora.launcher.components;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ru.prirora.launcher.ui.DesktopUtils;
import ru.prirora.launcher.ui.Ticker;

class AnimationListener implements ActionListener
{
	/**
	 * Time of the previous tick. It starts at construction, so the first step measures elapsed
	 * time from then.
	 */
	private long lastTime;
	final WindowHelper.AnimationState target;

	AnimationListener(WindowHelper.AnimationState target)
	{
		this.target = target;
		lastTime = System.currentTimeMillis();
	}

	// Moves every property towards its goal value; stops the ticker once all have arrived
	final void step(ActionEvent event)
	{
		long now = System.currentTimeMillis();
		// Elapsed seconds since the last tick, so getSpeed is in units per second; for example, 40
		// ms gives 0.04, and a speed of 5 then moves a value by 0.2.
		float delta = (now - lastTime) * 0.001F;
		lastTime = now;
		boolean running = false;
		for(AnimatedProperty prop : AnimatedProperty.values()) {
			boolean on = false;
			switch(prop)
			{
			case ACTIVE:
				on = target.isActive();
				break;
			case COLLAPSE:
			// COLLAPSE and HIDE share one condition: they are on while the target is not expanded.
			// Any other property besides ACTIVE always heads for its off value.
			case HIDE:
				on = !target.isExpanded();
				break;
			default:
				break;
			}
			float current = target.getValue(prop);
			float goal = on ? prop.getOnValue() : prop.getOffValue();
			if(current != goal)
			{
				running = true;
				float diff = prop.getSpeed() * delta;
				float next;
				// Clamping to the goal prevents overshoot, so current ends up exactly equal to
				// goal and the != test above can finally stop the animation.
				if(goal > current) next = Math.min(goal, current + diff);
				else next = Math.max(goal, current - diff);
				target.setValue(prop, next);
			}
		}

		if(running)
		{
			target.owner.repaint();
		} else
		{
			((Ticker)event.getSource()).stop();
		}
	}

	@Override
	public void actionPerformed(ActionEvent event)
	{
		try
		{
			DesktopUtils.runAndWait(new AnimationTask(this, event));
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
}
