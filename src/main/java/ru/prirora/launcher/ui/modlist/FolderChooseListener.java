/*
 * Opens a directory chooser for a folder field, starting in the field's current directory or, if
 * that does not resolve, its default folder. The picked directory is applied to the field only
 * when it differs from the current one.
 */
package ru.prirora.launcher.ui.modlist;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javafx.stage.DirectoryChooser;

import ru.prirora.launcher.ui.components.FileDialogs;

class FolderChooseListener implements ActionListener {
    final FolderField field;
    final File current;
    final File folder;

    FolderChooseListener(FolderField field, File current, File folder) {
        this.field = field;
        this.current = current;
        this.folder = folder;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        DirectoryChooser directoryChooser = new DirectoryChooser();
        File initialDir = FolderField.resolveDirectory(this.current);
        if (initialDir == null) {
            // resolveDirectory can return null, so the chooser gets an initial directory only when
            // one of the two resolves.
            initialDir = FolderField.resolveDirectory(this.folder);
        }
        if (initialDir != null) {
            directoryChooser.setInitialDirectory(initialDir);
        }
        File result = FileDialogs.showDirectoryChooser(directoryChooser);
        // Cancelling the chooser yields null, and picking the current directory again changes
        // nothing.
        if (result != null && !this.current.equals(result)) {
            // Keep the folder's own name inside the chosen parent directory
            if (!this.folder.getName().equals(result.getName())) {
                // For a folder named mods, picking /games gives /games/mods, while picking
                // /backup/mods is used unchanged.
                result = new File(result, this.folder.getName());
            }
            this.field.applyDirectory(result);
        }
    }
}
