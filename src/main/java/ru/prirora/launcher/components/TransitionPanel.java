/*
 * Shows one child from a fixed array and can slide to another over a given duration. transitionTo
 * changes which children are added, records the direction, and starts a Ticker. Each tick,
 * TimerAction calls advance, which adds elapsed milliseconds over duration to progress; on
 * reaching 1, switchTo leaves only the target shown and stops the timer. TransitionLayout
 * positions children from these shared fields.
 */
package ru.prirora.launcher.components;

import java.awt.Component;

import ru.prirora.launcher.ui.Ticker;

public class TransitionPanel extends StyledPanel
{
	SlideDirection transition;
	private Ticker timer = new Ticker(10L, new TimerListener(this));
	float progress;
	/**
	 * The varargs array is stored as given rather than copied, so every index refers to a position
	 * in it.
	 */
	final Component[] children;
	private long duration;
	int nextIndex;
	/**
	 * -1 means no child is shown yet.
	 */
	int currentIndex = -1;

	public TransitionPanel(Component... children)
	{
		nextIndex = -1;
		progress = 0.0F;
		transition = null;
		this.children = children;
		setLayout(new TransitionLayout(this));
	}

	public Component getChild(int index)
	{
		return children[index];
	}

	public int getChildCount()
	{
		return children.length;
	}

	public int getCurrentIndex()
	{
		return currentIndex;
	}

	public int getNextIndex()
	{
		return nextIndex;
	}

	public long getDuration()
	{
		return duration;
	}

	public float getProgress()
	{
		return progress;
	}

	public SlideDirection getTransition()
	{
		return transition;
	}

	public boolean isIdle()
	{
		return transition == null;
	}

	private boolean advance(long mils)
	{
		if(isIdle()) return false;
		// A zero or negative step leaves progress untouched, but it still returns true, so the
		// ticker keeps running.
		if(mils > 0L)
		{
			// For example, with duration 300 ms each 10 ms tick adds about 0.033, so about 30
			// ticks are needed. min clamps the last step, so the exact comparison with 1.0 below
			// can succeed.
			progress = Math.min(1.0F, progress
				+ (float)mils / duration);
			if(progress == 1.0F) switchTo(nextIndex);
			revalidate();
			repaint();
		}
		return true;
	}

	public void switchTo(int index)
	{
		transitionTo(index, null, 0L);
	}

	public void transitionTo(int index, SlideDirection transition, long duration)
	{
		progress = 0.0F;
		if(currentIndex != -1) remove(getChild(currentIndex));
		if(nextIndex != -1) remove(getChild(nextIndex));
		// A slide needs a known start. With no direction, a duration of zero or less, or nextIndex
		// -1, the switch happens at once.
		if(transition == null || duration <= 0L || nextIndex == -1)
		{
			currentIndex = index;
			this.transition = null;
			this.duration = 0L;
			if(currentIndex != -1) add(getChild(currentIndex));
			timer.stop();
			revalidate();
			repaint();
		} else
		{
			// The start is the previous target, so a transition requested mid-slide begins from
			// where the earlier one was heading, with progress reset to 0.
			currentIndex = nextIndex;
			this.transition = transition;
			progress = 0.0F;
			this.duration = duration;
			nextIndex = index;
			if(currentIndex != -1) add(getChild(currentIndex));
			if(nextIndex != -1) add(getChild(nextIndex));
			timer.start();
		}
		// After an instant switch, this makes nextIndex the shown child, so the next slide starts
		// from it; for -1, nextIndex keeps its old value.
		if(index != -1) nextIndex = index;
	}

	// Gives the timer callback access to the private transition step
	static boolean advanceTransition(TransitionPanel panel, long mils)
	{
		return panel.advance(mils);
	}
}
