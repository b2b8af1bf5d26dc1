/*
 * Shared action listeners for window buttons; each finds the window that contains the component
 * that fired the event.
 */
package ru.prirora.launcher.window;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

import javax.swing.SwingUtilities;

public final class WindowActions
{
    private WindowActions()
    {
    }

    /**
     * Posts WINDOW_CLOSING instead of disposing, so the window's own close handling and listeners
     * run just as for a title-bar close. The event source must be a Component, or the cast fails.
     */
    public static final ActionListener closeListener = new ActionListener()
    {
        @Override
        public void actionPerformed(final ActionEvent e)
        {
            Window windowAncestor = SwingUtilities.getWindowAncestor(((Component)e.getSource()));
            if (windowAncestor != null)
                windowAncestor.dispatchEvent(new WindowEvent(windowAncestor, WindowEvent.WINDOW_CLOSING));
        }
    };

    /**
     * Sets a Frame ancestor to ICONIFIED, which minimizes it; dialogs and other non-Frame windows
     * are left alone.
     */
    public static final ActionListener minimizeListener = new ActionListener()
    {
        @Override
        public void actionPerformed(ActionEvent e)
        {
            Window window = SwingUtilities.getWindowAncestor(((Component)e.getSource()));
            if (window instanceof Frame)
                ((Frame)window).setExtendedState(Frame.ICONIFIED);
        }
    };
}
