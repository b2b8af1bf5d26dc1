package ru.prirora.launcher.login;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ItemActionListener implements ActionListener {

    final EntryPopup owner;

    @Override
    public void actionPerformed(ActionEvent event) {
        owner.showMenu();
    }

    ItemActionListener(EntryPopup tile) {
        owner = tile;
    }
}
