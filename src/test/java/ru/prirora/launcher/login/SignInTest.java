/*
 * Runs three logins one after another and checks the info dialog and the profile in settings after
 * each. A wrong password must leave the profile untouched, an empty one must show no dialog, and a
 * correct one with remember set must replace the profile. showsText polls for an info dialog whose
 * first label holds exactly the given text.
 */
package ru.prirora.launcher.login;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import ru.prirora.launcher.Launcher;
import ru.prirora.launcher.StandIns;
import ru.prirora.launcher.settings.GameProfile;
import ru.prirora.launcher.ui.dialog.view.InfoDialogContent;

class SignInTest {

    private static boolean showsText(String text) {
        InfoDialogContent dialog = StandIns.findInWindows(InfoDialogContent.class);
        JLabel label = dialog != null ? StandIns.find(dialog, JLabel.class) : null;
        return label != null && text.equals(label.getText());
    }

    @Test
    void refusedEmptyAndGoodPasswords() throws Exception {
        Launcher launcher = StandIns.launcher();
        GameProfile before = launcher.getSettings().getProfile();

        // Queued with invokeLater because the refused login shows a dialog that the test must poll
        // for. Afterwards the profile must still be the very same object.
        SwingUtilities.invokeLater(() -> new LoginDialog("alice", "wrong", false).login());
        StandIns.waitFor(() -> showsText("Invalid login or password"));
        StandIns.waitFor(() -> StandIns.findInWindows(InfoDialogContent.class) == null);
        assertSame(before, launcher.getSettings().getProfile());

        // Run synchronously, so the assertion right after it sees the final state: no dialog is
        // expected at all for an empty password.
        SwingUtilities.invokeAndWait(() -> new LoginDialog("alice", "", false).login());
        assertNull(StandIns.findInWindows(InfoDialogContent.class));

        SwingUtilities.invokeLater(() -> new LoginDialog("alice", "secret", true).login());
        // Success is detected when the profile object is replaced. The token is expected to be 32
        // characters, which is 16 bytes at two hex digits each, as SignInServer issues.
        StandIns.waitFor(() -> launcher.getSettings().getProfile() != before);
        StandIns.waitFor(() -> StandIns.findInWindows(InfoDialogContent.class) == null);
        assertNotNull(StandIns.find(launcher.getFrame(), LoginMenu.class));
        GameProfile profile = launcher.getSettings().getProfile();
        assertEquals("Alice", profile.getUserName());
        assertEquals("cabe3968-bc7b-3d85-9bf9-270a80d83f0f", profile.getUuid());
        assertEquals(32, profile.getAccessToken().length());
        assertEquals(5, profile.getExtras().getLevel());
        assertEquals(64, profile.getSkin().getWidth());
        assertNotNull(profile.getRegistry());
        assertTrue(launcher.getSettings().isRememberPassword());
        // Remember-password is on, yet the password text must not appear in the saved config file.
        assertTrue(!new String(Files.readAllBytes(launcher.getSettings().getConfigFile().toPath())).contains("secret"));
    }
}
