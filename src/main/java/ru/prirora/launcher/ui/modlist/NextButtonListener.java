/*
 * Steps through the pages of a dialog. Each click slides the transition panel to its next child,
 * and a click on the last child closes the dialog and forwards the event to the shared close
 * listener.
 */
package ru.prirora.launcher.ui.modlist;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ru.prirora.launcher.window.WindowActions;
import ru.prirora.launcher.components.TransitionPanel;
import ru.prirora.launcher.components.SlideDirection;

class NextButtonListener implements ActionListener {
    final TransitionPanel panel;
    final ModDialog dialog;

    NextButtonListener(ModDialog dialog, TransitionPanel panel) {
        this.dialog = dialog;
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Clicks made during a running transition are ignored, so a quick double click cannot skip
        // a page.
        if (this.panel.isIdle()) {
            if (this.panel.getCurrentIndex() < this.panel.getChildCount() - 1) {
                // For example, with 3 children a click at index 1 slides to index 2, and the next
                // click closes the dialog.
                this.panel.transitionTo(this.panel.getCurrentIndex() + 1, SlideDirection.LEFT, 150L);
            } else {
                this.dialog.close();
                WindowActions.closeListener.actionPerformed(e);
            }
        }
    }
}
