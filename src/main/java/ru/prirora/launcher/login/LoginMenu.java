package ru.prirora.launcher.login;

import java.awt.Dimension;
import java.awt.FlowLayout;

import ru.prirora.launcher.Launcher;
import ru.prirora.launcher.accounts.Account;
import ru.prirora.launcher.components.ThumbnailView;
import ru.prirora.launcher.screen.ScreenMetrics;
import ru.prirora.launcher.settings.GameProfile;
import ru.prirora.launcher.ui.dialog.StyledPanelFactory;

/**
 * The entries screen: the player's head, and a tile for each entry of the file server. A left
 * click on a tile plays the entry, a right click opens its menu.
 */
public class LoginMenu extends StyledPanelFactory {

    public LoginMenu(GameProfile profile) {
        super(profile.getUserName());
        setDraggable(true);
        setPreferredSize(ScreenMetrics.scaleDimension(new Dimension(550, 450)));
        getBody().setLayout(new FlowLayout(FlowLayout.LEFT, ScreenMetrics.scaleValue(12), ScreenMetrics.scaleValue(12)));
        getBody().add(new ThumbnailView(Launcher.getInstance().getSettings()));
        for (Account account : profile.getRegistry().getAccounts()) {
            MenuEntry entry = new MenuEntry(account);
            EntryPopup tile = new EntryPopup(entry, account.getName());
            tile.addMouseListener(new ItemMouseHandler(this, account, tile));
            tile.addMouseListener(new PanelHoverListener(tile));
            tile.menuButton.addMouseListener(new PanelHoverListener(tile));
            tile.addMouseListener(new MenuHoverListener(entry));
            getBody().add(tile);
        }
    }
}
