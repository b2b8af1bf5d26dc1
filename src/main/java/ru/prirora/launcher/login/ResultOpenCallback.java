package ru.prirora.launcher.login;


import javax.swing.SwingUtilities;

import ru.prirora.launcher.Launcher;
import ru.prirora.launcher.components.UndecoratedDialog;
import ru.prirora.launcher.flow.Chain;
import ru.prirora.launcher.flow.Context;
import ru.prirora.launcher.flow.Sink;
import ru.prirora.launcher.shutdown.ShutdownTask;
import ru.prirora.launcher.ui.dialog.view.InfoDialogContent;

class ResultOpenCallback implements Sink {

    final ListResultTask owner;

    @Override
    public void accept(Context context) {
        SwingUtilities.invokeLater(
                new Runnable() {
                    @Override
                    public void run() {
                        InfoDialogContent content = new InfoDialogContent();

                        ShutdownTask.schedule(
                                        Chain.getDefault(),
                                        owner.owner.owner.account
                                )
                                .then(content.getCallback())
                                .run();

                        UndecoratedDialog.showAndCloseWith(context.getSteps().getTail(), UndecoratedDialog.createDialogWithModality(Launcher.getInstance().getFrame(), content, true));
                    }
                }
        );
    }

    ResultOpenCallback(ListResultTask task) {
        owner = task;
    }
}
