package ru.prirora.launcher.components;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GraphicsDevice;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.JFrame;

import ru.prirora.launcher.Launcher;
import ru.prirora.launcher.screen.ScreenMetrics;
import ru.prirora.launcher.ui.Ticker;

/**
 * The launcher's main window. It dims while another window has the focus and fades in when it
 * is brought back from the task bar; a modal dialog on its way shows the wait cursor over it.
 */
public class WindowHelper extends TranslucentFrame
{
	private final AnimationState state = new AnimationState(this);
	private final Tracker tracker = new Tracker();

	public WindowHelper(Launcher launcher, File logFile)
	{
		addWindowListener(new ExitWindowListener(this, launcher, logFile));
		addWindowFocusListener(new WindowAdapter()
		{
			@Override
			public void windowGainedFocus(WindowEvent e)
			{
				state.setActive(true);
			}

			@Override
			public void windowLostFocus(WindowEvent e)
			{
				state.setActive(false);
			}
		});
		addWindowStateListener(new WindowAdapter()
		{
			@Override
			public void windowStateChanged(WindowEvent e)
			{
				boolean iconified = (e.getNewState() & Frame.ICONIFIED) != 0;
				state.setExpanded(!iconified);
				if(iconified) state.finish();
			}
		});
	}

	public Tracker getTracker()
	{
		return tracker;
	}

	@Override
	public void paint(Graphics g)
	{
		super.paint(g);
		float dim = 1.0F - state.getValue(AnimatedProperty.ACTIVE);
		if(dim > 0.0F)
		{
			g.setColor(new Color(0.0F, 0.0F, 0.0F, Math.min(1.0F, dim)));
			g.fillRect(0, 0, getWidth(), getHeight());
		}
	}

	// Centres the dialog over its owner, inside the screen
	public static void attach(JFrame owner, Window dialog)
	{
		Rectangle bounds = dialog.getBounds();
		bounds.setLocation(owner.getX() + (owner.getWidth() - bounds.width) / 2, owner.getY() + (owner.getHeight() - bounds.height) / 2);
		dialog.setBounds(fitInto(new Rectangle(0, 0, ScreenMetrics.getScreenWidth(), ScreenMetrics.getScreenHeight()), bounds));
		if(owner instanceof WindowHelper) ((WindowHelper)owner).getTracker().hold();
	}

	// The bounds moved, and shrunk where they must be, to lie inside the area
	public static Rectangle fitInto(Rectangle area, Rectangle bounds)
	{
		Rectangle fitted = new Rectangle(bounds);
		fitted.width = Math.min(fitted.width, area.width);
		fitted.height = Math.min(fitted.height, area.height);
		fitted.x = Math.max(area.x, Math.min(fitted.x, area.x + area.width - fitted.width));
		fitted.y = Math.max(area.y, Math.min(fitted.y, area.y + area.height - fitted.height));
		return fitted;
	}

	// Shows the wait cursor over the window from when a dialog is attached until it is released
	public class Tracker
	{
		void hold()
		{
			setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		}

		public void release()
		{
			setCursor(Cursor.getDefaultCursor());
		}
	}

	public static class AnimationState implements AnimationTarget
	{
		final WindowHelper owner;
		private final float[] values = new float[AnimatedProperty.values().length];
		private final Ticker ticker;
		private boolean expanded = true;
		private boolean active = true;

		AnimationState(WindowHelper owner)
		{
			this.owner = owner;
			this.ticker = new Ticker(15L, new AnimationListener(this));
			finish();
		}

		@Override
		public void setValue(AnimatedProperty property, float value)
		{
			values[property.ordinal()] = value;
			if(property == AnimatedProperty.HIDE && owner.isDisplayable() && owner.getGraphicsConfiguration().getDevice()
				.isWindowTranslucencySupported(GraphicsDevice.WindowTranslucency.TRANSLUCENT))
			{
				owner.setOpacity(Math.max(0.05F, 1.0F - value));
			}
		}

		@Override
		public float getValue(AnimatedProperty property)
		{
			return values[property.ordinal()];
		}

		@Override
		public void setExpanded(boolean expanded)
		{
			this.expanded = expanded;
			advance();
		}

		@Override
		public boolean isExpanded()
		{
			return expanded;
		}

		@Override
		public void setActive(boolean active)
		{
			this.active = active;
			advance();
		}

		@Override
		public boolean isActive()
		{
			return active;
		}

		// Every value jumps to its goal
		@Override
		public void finish()
		{
			for(AnimatedProperty property : AnimatedProperty.values())
			{
				boolean on = property == AnimatedProperty.ACTIVE ? active : !expanded;
				setValue(property, on ? property.getOnValue() : property.getOffValue());
			}
			owner.repaint();
		}

		// Starts moving the values towards their goals
		@Override
		public void advance()
		{
			ticker.start();
		}
	}
}
