/*
 * A panel that shows a message centred above an OK button, with all sizes scaled for the screen;
 * show puts it in an undecorated dialog over a frame.
 */
package ru.prirora.launcher.ui.dialog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import ru.prirora.launcher.components.UndecoratedDialog;
import ru.prirora.launcher.screen.ScreenMetrics;
import ru.prirora.launcher.ui.components.StyledButton;
import ru.prirora.launcher.window.WindowActions;

/**
 * A dialog that tells the player something, closed by its button.
 */
public class MessageDialog extends StyledPanelFactory {

    public MessageDialog(String message) {
        // The design size is 360 by 180, scaled through ScreenMetrics like the insets below.
        setPreferredSize(ScreenMetrics.scaleDimension(new Dimension(360, 180)));
        getBody().setLayout(new BorderLayout());
        getBody().setBorder(new EmptyBorder(ScreenMetrics.scaleInsets(new Insets(10, 20, 10, 20))));
        getBody().add(new TitledItem(message), BorderLayout.CENTER);
        StyledButton button = createStyledButton("OK", 100, 36);
        button.addActionListener(WindowActions.closeListener);
        // Wrapping the button in a FlowLayout panel keeps it at its preferred size and centred, so
        // BorderLayout does not stretch it across the south edge.
        JPanel buttons = new JPanel();
        // The panel is not opaque, so the dialog's own background shows around the button.
        buttons.setOpaque(false);
        buttons.add(button);
        getBody().add(buttons, BorderLayout.SOUTH);
    }

    // Shows the message over the window and waits until it is closed
    public static void show(Object caller, JFrame owner, String message) {
        UndecoratedDialog.showAndCloseWith(caller, UndecoratedDialog.createDialog(owner, new MessageDialog(message)));
    }
}
