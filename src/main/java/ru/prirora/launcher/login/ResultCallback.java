package ru.prirora.launcher.login;

import javax.swing.SwingUtilities;

import ru.prirora.launcher.flow.Sink;
import ru.prirora.launcher.flow.Context;

class ResultCallback implements Sink {

    final ItemMouseHandler owner;

    ResultCallback(ItemMouseHandler handler) {
        owner = handler;
    }

    @Override
    public void accept(Context context) {
        SwingUtilities.invokeLater(new ListResultTask(this, context));
    }
}
