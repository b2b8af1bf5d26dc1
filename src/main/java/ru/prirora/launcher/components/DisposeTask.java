/*
 * Runnable that disposes the window held by its WindowDisposer.
 */
package ru.prirora.launcher.components;

class DisposeTask implements Runnable {
	final WindowDisposer disposer;

	@Override
	public void run() {
		disposer.window.dispose();
	}
	
	DisposeTask(WindowDisposer disposer) {
		this.disposer = disposer;
	}
}
