/*
 * Turns a button action into a submit on the owning InputDialog, which is the same call that
 * releasing Enter in its input field makes.
 */
package ru.prirora.launcher.ui.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseActionListener implements ActionListener {
    final InputDialog dialog;

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        dialog.submit();
    }

    CloseActionListener(InputDialog dialog) {
        this.dialog = dialog;
    }
}
