/*
 * Adds a list of past titles and a busy bar to the info dialog content. Each time the callback
 * refreshes, the current title is appended to the list through DesktopUtils.runLater rather than
 * directly.
 */
package ru.prirora.launcher.ui.dialog.view;

import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JScrollPane;

import ru.prirora.launcher.SettingBuilder;
import ru.prirora.launcher.components.StyledProgressBar;
import ru.prirora.launcher.screen.ScreenMetrics;
import ru.prirora.launcher.ui.DesktopUtils;
import ru.prirora.launcher.ui.background.ThemedScrollBarUI;

/**
 * The progress dialog of fetching files: what is being done, the files fetched so far, and a
 * busy bar.
 */
public class ListDialogContent extends InfoDialogContent {
    private final DefaultListModel<String> lines = new DefaultListModel<String>();
    private final SettingBuilder callback = new DialogCallback(this) {
        @Override
        public void refresh() {
            super.refresh();
            // The title is read now into a final local, so the queued add uses the title from this
            // refresh even if the title changes before the add runs.
            final String line = getTitle();
            DesktopUtils.runLater(() -> lines.addElement(line));
        }
    };

    public ListDialogContent() {
        Dimension size = ScreenMetrics.scaleDimension(new Dimension(340, 330));
        setPreferredSize(size);
        setSize(size);
        // The list views the model directly, so each added line shows up without resetting the
        // list.
        JScrollPane scroll = new JScrollPane(new JList<String>(lines));
        scroll.getVerticalScrollBar().setUI(new ThemedScrollBarUI());
        scroll.getHorizontalScrollBar().setUI(new ThemedScrollBarUI());
        // The bounds are set by hand from the 340 by 330 design and scaled like the size.
        scroll.setBounds(ScreenMetrics.scaleRectangle(new Rectangle(10, 165, 280, 80)));
        getBody().add(scroll);
        StyledProgressBar bar = new StyledProgressBar();
        // Indeterminate means the bar animates without showing any amount done.
        bar.setIndeterminate(true);
        bar.setBounds(ScreenMetrics.scaleRectangle(new Rectangle(10, 255, 280, 12)));
        getBody().add(bar);
    }

    @Override
    public SettingBuilder getCallback() {
        return callback;
    }
}
