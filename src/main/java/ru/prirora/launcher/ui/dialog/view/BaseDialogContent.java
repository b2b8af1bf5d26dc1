/*
 * A base for dialog panels that supply a callback step. applyContent appends that step to the
 * chain and runs the chain before it shows the panel in a modal undecorated dialog owned by the
 * launcher frame.
 */
package ru.prirora.launcher.ui.dialog.view;

import ru.prirora.launcher.Launcher;
import ru.prirora.launcher.flow.Chain;
import ru.prirora.launcher.components.UndecoratedDialog;
import ru.prirora.launcher.ui.dialog.StyledPanelFactory;

public abstract class BaseDialogContent extends StyledPanelFactory {
    public static void applyContent(Object caller, BaseDialogContent dialog, Chain chain) {
        chain.add(dialog.getCallback());
        chain.execute();
        UndecoratedDialog.showAndCloseWith(
                caller,
                UndecoratedDialog.createDialogWithModality(
                        Launcher.getInstance().getFrame(), dialog, true));
    }

    public abstract ContentCallback getCallback();
}
