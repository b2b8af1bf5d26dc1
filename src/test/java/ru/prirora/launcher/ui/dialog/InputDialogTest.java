/*
 * Shows an InputDialog in an undecorated window with text already typed, then confirms it once by
 * Enter and once by its button. Each time it expects the typed text as the value and the window
 * disposed. show() rebuilds both static fields on every call, so each half starts with a null
 * value.
 */
package ru.prirora.launcher.ui.dialog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import ru.prirora.launcher.StandIns;
import ru.prirora.launcher.components.UndecoratedDialog;

class InputDialogTest {

    private static InputDialog input;
    private static UndecoratedDialog window;

    private static void show() throws Exception {
        StandIns.launcher();
        SwingUtilities.invokeAndWait(() -> {
            input = new InputDialog("title", false);
            window = UndecoratedDialog.createDialogWithModality(new JFrame(), input, false);
            window.setVisible(true);
            StandIns.find(input, JTextField.class).setText("typed");
        });
        assertNull(input.getValue());
    }

    @Test
    void enterOrTheButtonGivesTheText() throws Exception {
        show();
        // The Enter press is asynchronous, so the value is polled. The button click further down
        // runs inside invokeAndWait and can be checked at once.
        StandIns.pressEnter(StandIns.find(input, JTextField.class));
        StandIns.waitFor(() -> input.getValue() != null);
        assertEquals("typed", input.getValue());
        // A window that is not displayable has been disposed, not merely hidden.
        assertFalse(window.isDisplayable());

        show();
        // The button is taken to be the body's second component, so a change to the body's layout
        // breaks this lookup.
        SwingUtilities.invokeAndWait(() -> ((AbstractButton) input.getBody().getComponent(1)).doClick());
        assertEquals("typed", input.getValue());
        assertFalse(window.isDisplayable());
    }
}
