/*
 * Opens the folder given at construction in the desktop file browser when the button is pressed,
 * and does nothing if FolderField.resolveDirectory returns null for it.
 */
package ru.prirora.launcher.ui.modlist;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import ru.prirora.launcher.ui.DesktopUtils;

class FolderOpenListener implements ActionListener {
    final FolderField outer;
    final File dir;

    FolderOpenListener(FolderField outer, File dir) {
        this.outer = outer;
        this.dir = dir;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        File dir = FolderField.resolveDirectory(this.dir);
        if (dir != null) {
            DesktopUtils.openFile(dir);
        }
    }
}
