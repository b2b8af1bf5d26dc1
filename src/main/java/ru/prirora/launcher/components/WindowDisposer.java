/*
 * Window listener that, when its window first opens, unregisters itself and queues a DisposeTask
 * to dispose the other stored window on the event thread.
 */
package ru.prirora.launcher.components;

import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.SwingUtilities;

final class WindowDisposer extends WindowAdapter {


	final Window window;

	WindowDisposer(final Window window) {
		this.window = window;
	}

	@Override
	public void windowOpened(final WindowEvent e) {
		e.getWindow().removeWindowListener(this);
		SwingUtilities.invokeLater(new DisposeTask(this));
	}
}
