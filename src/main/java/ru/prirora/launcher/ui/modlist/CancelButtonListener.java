/*
 * Closes the mod dialog and then passes the same click event on to the shared close listener held
 * by WindowActions.
 */
package ru.prirora.launcher.ui.modlist;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ru.prirora.launcher.window.WindowActions;

class CancelButtonListener implements ActionListener {
    final ModDialog dialog;

    CancelButtonListener(ModDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        this.dialog.close();
        WindowActions.closeListener.actionPerformed(e);
    }
}
