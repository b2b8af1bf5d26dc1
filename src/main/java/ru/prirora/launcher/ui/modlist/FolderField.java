/*
 * Shows a folder path in a left-aligned row beside two buttons whose listeners are built for
 * whichever folder is on display. display is the one place that sets the label and rebinds both
 * buttons. It runs once from the constructor, and again from applyDirectory after the launcher
 * settings take the new folder.
 */
package ru.prirora.launcher.ui.modlist;

import java.awt.FlowLayout;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JLabel;
import javax.swing.JPanel;

import ru.prirora.launcher.Launcher;
import ru.prirora.launcher.ui.components.StyledButton;
import ru.prirora.launcher.ui.dialog.StyledPanelFactory;

/**
 * The game folder: its path, a button to choose another and one to open it.
 */
class FolderField extends JPanel {
    private final JLabel path = new JLabel();
    private final StyledButton choose = StyledPanelFactory.createStyledButton("...", 40, 30);
    private final StyledButton open = StyledPanelFactory.createStyledButton("Open", 80, 30);
    /**
     * Fixed at construction and handed unchanged to every chooser listener, while the folder on
     * display changes with each call to display.
     */
    private final File folder;

    FolderField(File current, File folder) {
        super(new FlowLayout(FlowLayout.LEFT));
        this.folder = folder;
        setOpaque(false);
        add(path);
        add(choose);
        add(open);
        display(current);
    }

    private void display(File current) {
        path.setText(current.getAbsolutePath());
        // Old listeners are removed before new ones are added, since every display call adds a
        // fresh pair. Without this, one click would run the listeners of every folder shown
        // before.
        for (ActionListener listener : choose.getActionListeners()) {
            choose.removeActionListener(listener);
        }
        for (ActionListener listener : open.getActionListeners()) {
            open.removeActionListener(listener);
        }
        choose.addActionListener(new FolderChooseListener(this, current, folder));
        open.addActionListener(new FolderOpenListener(this, current));
    }

    // The folder itself, or the nearest folder above it that exists; null when none does
    static File resolveDirectory(File file) {
        // The path is made absolute so getParentFile can climb above a relative path's first
        // segment. For example, /games/mc/saves with only /games present gives /games after two
        // steps, and null input stays null.
        File directory = file != null ? file.getAbsoluteFile() : null;
        while (directory != null && !directory.isDirectory()) {
            directory = directory.getParentFile();
        }
        return directory;
    }

    // Makes the folder the game folder
    void applyDirectory(File directory) {
        Launcher.getInstance().getSettings().setGameDirectory(directory);
        display(directory);
    }
}
