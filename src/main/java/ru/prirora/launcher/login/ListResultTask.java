package ru.prirora.launcher.login;

import java.awt.Window;
import java.util.List;

import ru.prirora.launcher.Launcher;
import ru.prirora.launcher.components.UndecoratedDialog;
import ru.prirora.launcher.flow.Context;
import ru.prirora.launcher.shutdown.ListTask;
import ru.prirora.launcher.ui.dialog.view.ListDialogContent;
import ru.prirora.launcher.flow.Chain;

class ListResultTask implements Runnable {

    final ResultCallback owner;
    final Context context;

    @Override
    public void run() {
        List items = (List) context.getResult().getCurrent();

        ListDialogContent content = new ListDialogContent();
        Window dialog = UndecoratedDialog.createDialogWithModality(Launcher.getInstance().getFrame(), content, true);

        ListTask.schedule(
                        Chain.getDefault(),
                        owner.owner.account,
                        items
                )
                .then(content.getCallback())
                .then(new ResultOpenCallback(this))
                .run();

        UndecoratedDialog.showAndCloseWith(context.getSteps().getTail(), dialog);
    }

    ListResultTask(ResultCallback callback, Context context) {
        owner = callback;
        this.context = context;
    }
}
