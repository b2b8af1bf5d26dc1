package ru.prirora.launcher.login;

import javax.swing.JMenuItem;

import ru.prirora.launcher.accounts.Account;
import ru.prirora.launcher.components.StyledPopupMenu;
import ru.prirora.launcher.ui.modlist.ModDialog;

/**
 * The popup menu of an entry, with the tracker that follows the mouse over its items.
 */
class MenuEntry {
    private final StyledPopupMenu popup = new StyledPopupMenu();
    private final ComponentTracker hover;

    MenuEntry(Account account) {
        JMenuItem setup = new JMenuItem("Settings");
        setup.addActionListener(e -> ModDialog.open(account));
        popup.add(setup);
        hover = new ComponentTracker(popup);
    }

    StyledPopupMenu getPopup() {
        return popup;
    }

    ComponentTracker getHover() {
        return hover;
    }
}
