package ru.prirora.launcher.ui.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseActionListener implements ActionListener {
    final InputDialog outer;

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        outer.submit();
    }

    CloseActionListener(InputDialog parent) {
        outer = parent;
    }
}
