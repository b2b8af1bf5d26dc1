/*
 * Borderless JDialog whose transparent root panel holds one swappable content container, plus
 * static helpers that build such dialogs and place them over a visible owner or inside
 * screen-sized bounds. Modal dialogs owned by the launcher's frame release that frame's tracker
 * when they open, close or are closed. windowOf and showAndCloseWith let a caller show a dialog
 * and have its own window disposed once the dialog opens.
 */
package ru.prirora.launcher.components;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import ru.prirora.launcher.Launcher;
import ru.prirora.launcher.screen.ScreenMetrics;

public class UndecoratedDialog extends JDialog {

	private Container content = null;
	
	public UndecoratedDialog(Frame owner) {
		this(owner, true);
	}
	
	public UndecoratedDialog(Frame owner, boolean modal) {
		super(owner, modal);
		setUndecorated(true);
		if (TranslucentFrame.isTranslucencySupported()) {
			setBackground(new Color(0, 0, 0, 0));
		}
		JPanel root = new JPanel(new BorderLayout());
		root.setDoubleBuffered(false);
		root.setOpaque(false);
		setContentPane(root);
		if (modal) {
			final WindowHelper helper = Launcher.getInstance().getFrame();
			// Only dialogs owned by the launcher's frame get the listener; any other modal dialog
			// returns here with no tracker release.
			if (owner != helper) {
				return;
			}
			addWindowListener(new WindowListener() {
				@Override
				public void windowActivated(WindowEvent e) {
				}

				@Override
				public void windowClosed(WindowEvent e) {
					helper.getTracker().release();
				}

				@Override
				public void windowClosing(WindowEvent e) {
					helper.getTracker().release();
				}
				@Override
				public void windowDeactivated(WindowEvent e) {
				}

				@Override
				public void windowDeiconified(WindowEvent e) {
				}

				@Override
				public void windowIconified(WindowEvent e) {
				}

				@Override
				public void windowOpened(WindowEvent e) {
					helper.getTracker().release();
				}
			});
		}
	}
	
	public Container getContent() {
		return this.content;
	}
	
	/**
	 * Under the tree lock, swaps the old content for the new one; null just removes the current
	 * content, and pack then resizes the dialog to fit.
	 */
	public void setContent(Container newContent) {
		synchronized (getTreeLock()) {
			if (this.content != null) {
				getContentPane().remove(this.content);
			}
			this.content = newContent;
			if (this.content != null) {
				getContentPane().add(this.content);				
			}
			pack();
		}
	}
	
	public static UndecoratedDialog createDialog(final JFrame owner, final Container newContent) {
		return createDialogWithModality(owner, newContent, true);
	}

	public static UndecoratedDialog createDialogWithModality(final JFrame owner, final Container newContent, boolean modal) {
		UndecoratedDialog dialog = new UndecoratedDialog(owner, modal);
		dialog.setContent(newContent);
		dialog.pack();
		// A shown owner gets the dialog attached to it; a hidden one cannot anchor it, so the
		// dialog is fitted inside a screen-sized rectangle at the origin.
		if (owner.isVisible()) {
			WindowHelper.attach(owner, dialog);
		} else {
			dialog.setBounds(WindowHelper.fitInto(new Rectangle(0, 0, ScreenMetrics.getScreenWidth(), ScreenMetrics.getScreenHeight()), dialog.getBounds()));			
		}
		return dialog;
	}


	/**
	 * Returns null for null or for any object that is neither a Window nor a Component.
	 */
	public static Window windowOf(Object object) {
		if (object instanceof Window) {
			return (Window)object;
		}
		Window window = null;
		if (object instanceof Component) {
			window = SwingUtilities.getWindowAncestor((Component)object);
		}
		return window;
	}

	public static void showAndCloseWith(Object caller, Window dialog) {
		Window window = windowOf(caller);
		// A null dialog disposes the caller's window at once; otherwise the caller's window is
		// disposed after the dialog opens.
		if (dialog != null) {
			if (window != null) {
				dialog.addWindowListener(new WindowDisposer(window));
			}
			dialog.setVisible(true);
		} else {
			if (window != null) {
				window.dispose();
			}
		}
	}

}
