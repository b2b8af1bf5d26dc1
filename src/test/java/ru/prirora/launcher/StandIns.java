package ru.prirora.launcher;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import ru.prirora.launcher.login.LoginMenu;

/**
 * Starts the stand-ins of stubs/ and one launcher for the tests of this JVM.
 */
public final class StandIns {
    private static Launcher launcher;

    private StandIns() {
    }

    // Starts a stand-in on a free port and answers its address
    public static String start(String program, String... args) throws Exception {
        List<String> command = new ArrayList<String>(Arrays.asList(
                new File(System.getProperty("java.home"), "bin/java").getPath(), "stubs/" + program + ".java", "0"));
        command.addAll(Arrays.asList(args));
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        String line = new BufferedReader(new InputStreamReader(process.getInputStream())).readLine();
        return "http://127.0.0.1:" + line.substring("listening on ".length()) + "/";
    }

    // The launcher, pointed at the stand-ins, with its window open on the login screen
    public static synchronized Launcher launcher() throws Exception {
        if (launcher == null) {
            String auth = start("SignInServer", "alice:secret:Alice:5:vip");
            String files = start("FileServer", "stubs/files");
            launcher = new Launcher(Files.createTempDirectory("launcher").toFile());
            launcher.getConfig().set("auth.url", auth + "auth");
            launcher.getConfig().set("files.url", files);
            launcher.getConfig().set("game.main", new File("stubs/Game.java").getAbsolutePath());
            launcher.getSettings().setKeepOpen(true);
            SwingUtilities.invokeAndWait(launcher::open);
        }
        return launcher;
    }

    // Signs alice in through the login screen once, and answers the entries screen
    public static synchronized LoginMenu signIn() throws Exception {
        launcher();
        if (find(launcher.getFrame(), LoginMenu.class) == null) {
            SwingUtilities.invokeAndWait(() -> {
                find(launcher.getFrame(), JTextField.class).setText("alice");
                find(launcher.getFrame(), JPasswordField.class).setText("secret");
            });
            pressEnter(find(launcher.getFrame(), JPasswordField.class));
            waitFor(() -> find(launcher.getFrame(), LoginMenu.class) != null);
        }
        return find(launcher.getFrame(), LoginMenu.class);
    }

    // Enter in a field, as the player presses it; the dialogs it opens may wait on the event thread
    public static void pressEnter(Component field) {
        SwingUtilities.invokeLater(() -> field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_RELEASED,
                System.currentTimeMillis(), 0, KeyEvent.VK_ENTER, '\n')));
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    // The first component of the type in the container's tree
    public static <T> T find(Container container, Class<T> type) {
        for (Component child : container.getComponents()) {
            if (type.isInstance(child)) {
                return type.cast(child);
            }
            if (child instanceof Container) {
                T found = find((Container) child, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // The showing window that holds a component of the type
    public static <T> T findInWindows(Class<T> type) {
        for (Window window : Window.getWindows()) {
            T found = window.isShowing() ? find(window, type) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
