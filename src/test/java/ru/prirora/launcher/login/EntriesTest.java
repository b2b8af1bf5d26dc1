/*
 * Drives the sign-in menu's entry tiles with mouse presses queued on the Swing event thread, then
 * polls for the effects. A left click on an open entry writes a game-run record in the game
 * folder, a left click on a denied one shows a message dialog, and a right click shows the entry's
 * popup. tile looks tiles up by label in a freshly signed-in menu, and account looks accounts up
 * by name in the current profile's registry. The middle test checks that scheduled downloads fill
 * in a missing file once and list it in a dialog.
 */
package ru.prirora.launcher.login;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import javax.swing.JList;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import ru.prirora.launcher.Launcher;
import ru.prirora.launcher.StandIns;
import ru.prirora.launcher.accounts.Account;
import ru.prirora.launcher.flow.Chain;
import ru.prirora.launcher.settings.LauncherSettings;
import ru.prirora.launcher.shutdown.ListTask;
import ru.prirora.launcher.ui.components.LabeledItem;
import ru.prirora.launcher.ui.dialog.MessageDialog;
import ru.prirora.launcher.ui.dialog.view.ListDialogContent;
import ru.prirora.launcher.update.download.DownloadEntry;
import ru.prirora.launcher.update.download.Item;
import ru.prirora.launcher.window.WindowActions;

class EntriesTest {

    /**
     * Signs in anew on every call and scans only the direct children of the menu body, so a tile
     * nested deeper is not found. An unknown name fails the test with the name as the message.
     */
    private static EntryPopup tile(String name) throws Exception {
        LoginMenu menu = StandIns.signIn();
        for (Component child : menu.getBody().getComponents()) {
            if (child instanceof EntryPopup && ((EntryPopup) child).label.getText().equals(name)) {
                return (EntryPopup) child;
            }
        }
        throw new AssertionError(name);
    }

    private static void press(Component tile, int button) {
        // The press is queued rather than run at once, so callers must poll for its outcome. It
        // lands at (5,5) inside the tile with a click count of 1.
        SwingUtilities.invokeLater(() -> tile.dispatchEvent(new MouseEvent(tile, MouseEvent.MOUSE_PRESSED,
                System.currentTimeMillis(), 0, 5, 5, 1, false, button)));
    }

    private static Account account(String name) {
        // Reads the registry of whatever profile the launcher settings hold at that moment, so a
        // sign-in must already have happened.
        for (Account account : Launcher.getInstance().getSettings().getProfile().getRegistry().getAccounts()) {
            if (account.getName().equals(name)) {
                return account;
            }
        }
        throw new AssertionError(name);
    }

    @Test
    void playingAnOpenEntryStartsTheGame() throws Exception {
        EntryPopup tile = tile("Meadow");
        LauncherSettings settings = Launcher.getInstance().getSettings();
        File run = new File(settings.getGameDirectory(), "game-run.txt");
        // The old record is deleted first, so the file appearing proves that this press started
        // the game.
        run.delete();
        press(tile, MouseEvent.BUTTON1);
        StandIns.waitFor(run::isFile);
        String text = new String(Files.readAllBytes(run.toPath()));
        // The record is expected to carry the server and user name as arguments, and the heap size
        // from settings in megabytes: a setting of 1024 must show as xmx: 1024M.
        assertTrue(text.contains("--server Meadow --username Alice"), text);
        assertTrue(text.contains("xmx: " + settings.getHeapSizeMb() + "M"), text);
    }

    @Test
    void playingFetchesMissingFilesOnce() throws Exception {
        Account account = account("Meadow");
        // Item 0 of Meadow's options is treated as its world. Adding an entry for a 44-byte file
        // in a fresh temp folder, with no file there yet, should make this the single pending
        // item.
        Item world = account.getOptions().getItems().get(0);
        DownloadEntry entry = new DownloadEntry();
        entry.setUrl("meadow/world.txt");
        entry.setMd5("7986ad967e166e713e8401d272f2970f");
        entry.setSize(44);
        entry.setLocalFile(new File(Files.createTempDirectory("game").toFile(), "world.txt"));
        world.addEntry(entry);
        List<Item> pending = account.getRegistry().getPending(account);
        assertEquals(Collections.singletonList(world), pending);

        ListDialogContent content = new ListDialogContent();
        // The download task is chained to the list content's callback and run. The waits then
        // check three things: nothing stays pending, the list shows one name, and the file on disk
        // has the declared 44 bytes.
        ListTask.schedule(Chain.getDefault(), account, pending).then(content.getCallback()).run();
        StandIns.waitFor(() -> account.getRegistry().getPending(account).isEmpty());
        StandIns.waitFor(() -> StandIns.find(content, JList.class).getModel().getSize() == 1);
        assertEquals("world.txt", StandIns.find(content, JList.class).getModel().getElementAt(0));
        assertEquals(44, entry.getLocalFile().length());
        // With overwrite set, the entry is expected to count as pending again even though its file
        // is complete, so the pending list equals the first one.
        entry.setOverwrite(true);
        assertEquals(pending, account.getRegistry().getPending(account));
    }

    @Test
    void aDeniedEntryTellsWhyAndARightClickOpensTheMenu() throws Exception {
        // Pressing the denied Citadel tile should open a message dialog whose labelled item reads
        // 50.
        press(tile("Citadel"), MouseEvent.BUTTON1);
        StandIns.waitFor(() -> StandIns.findInWindows(MessageDialog.class) != null);
        MessageDialog dialog = StandIns.findInWindows(MessageDialog.class);
        assertEquals("50", StandIns.find(dialog, LabeledItem.class).getText().getText());
        // The dialog is closed through the shared close listener on the event thread. The wait
        // that follows makes sure no such dialog is left in any window before the right-click
        // check.
        SwingUtilities.invokeAndWait(() -> WindowActions.closeListener.actionPerformed(
                new ActionEvent(dialog, 0, "")));
        StandIns.waitFor(() -> StandIns.findInWindows(MessageDialog.class) == null);

        EntryPopup tile = tile("Meadow");
        // Button 3 is the right button. The popup is hidden again afterwards so it does not stay
        // open into other tests.
        press(tile, MouseEvent.BUTTON3);
        StandIns.waitFor(() -> tile.entry.getPopup().isVisible());
        SwingUtilities.invokeAndWait(() -> tile.entry.getPopup().setVisible(false));
    }
}
