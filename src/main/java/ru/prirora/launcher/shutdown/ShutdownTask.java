/*
 * Builds a java command line from the launcher's settings and config, starts the game as a child
 * process that shares the launcher's console, then exits the launcher unless the settings say to
 * keep it open. The private constructor leaves schedule as the only way in: it adds the task to a
 * chain, and accept runs when the chain reaches it.
 */
package ru.prirora.launcher.shutdown;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ru.prirora.launcher.Launcher;
import ru.prirora.launcher.accounts.Account;
import ru.prirora.launcher.flow.Chain;
import ru.prirora.launcher.flow.Context;
import ru.prirora.launcher.flow.FlowException;
import ru.prirora.launcher.flow.Sink;
import ru.prirora.launcher.settings.GameProfile;
import ru.prirora.launcher.settings.LauncherSettings;
import ru.prirora.launcher.settings.SettingsDefaults;

/**
 * Starts the game for the account's entry with the player's heap size, game folder and profile,
 * then closes the launcher unless it is to be kept open.
 */
public class ShutdownTask implements Sink {
    private final Account account;

    private ShutdownTask(Account account) {
        this.account = account;
    }

    public static Chain schedule(Chain chain, Account account) {
        return chain.then(new ShutdownTask(account));
    }

    @Override
    public void accept(Context context) {
        LauncherSettings settings = Launcher.getInstance().getSettings();
        GameProfile profile = settings.getProfile();
        File folder = settings.getGameDirectory();
        List<String> command = new ArrayList<String>();
        // The game runs on the same Java runtime as the launcher, found under java.home.
        command.add(new File(System.getProperty("java.home"), "bin/java").getPath());
        // A heap size of 2048 gives the flag -Xmx2048M.
        command.add("-Xmx" + settings.getHeapSizeMb() + "M");
        // The game.main value is read as its own text, with no rendering of references, and split
        // on spaces, so each word becomes a separate argument.
        command.addAll(Arrays.asList(Launcher.getInstance().getConfig().get("game.main", SettingsDefaults.FALLBACK).split(" ")));
        command.addAll(Arrays.asList("--server", account.getName(), "--username", profile.getUserName(),
                "--uuid", profile.getUuid(), "--accessToken", profile.getAccessToken(), "--gameDir", folder.getAbsolutePath()));
        context.report(account.getName(), "");
        try {
            // The game folder is made before the start because it is passed as --gameDir.
            folder.mkdirs();
            new ProcessBuilder(command).inheritIO().start();
        } catch (IOException e) {
            // A failed start is rethrown unchecked as a FlowException with the same message and
            // cause.
            throw new FlowException(e.getMessage(), e);
        }
        Launcher.getLogger().info("started " + command);
        // Exiting here stops only the launcher, because the game runs as a separate process.
        if (!settings.isKeepOpen()) {
            System.exit(0);
        }
    }
}
