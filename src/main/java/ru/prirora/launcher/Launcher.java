/*
 * Starts the launcher and holds its shared objects: the folder, log, settings, the launcher's own
 * configuration and the main window. main picks the folder and builds a Launcher on the calling
 * thread, then hands open to the Swing event thread. The constructor adds a file log in that
 * folder and publishes the object through getInstance. It then reads launcher.cfg from the
 * classpath, scans resources and loads the settings. open builds the frame and shows the login
 * screen; later screens replace it through showScreen.
 */
package ru.prirora.launcher;

import java.awt.BorderLayout;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import org.apache.log4j.ConsoleAppender;
import org.apache.log4j.FileAppender;
import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;

import ru.prirora.launcher.components.StyledPanel;
import ru.prirora.launcher.components.WindowHelper;
import ru.prirora.launcher.config.Config;
import ru.prirora.launcher.config.ConfigReader;
import ru.prirora.launcher.login.LoginDialog;
import ru.prirora.launcher.login.OverlayPanel;
import ru.prirora.launcher.resources.ResourceLoader;
import ru.prirora.launcher.settings.GameProfile;
import ru.prirora.launcher.settings.LauncherSettings;

/**
 * The start of the launcher: its folder, log, settings, the launcher's own configuration and
 * the main window.
 */
public class Launcher {
    /**
     * Time as hours, minutes and seconds, the level padded to five characters, then the message
     * and a line break.
     */
    private static final PatternLayout LAYOUT = new PatternLayout("%d{HH:mm:ss} %-5p %m%n");
    private static final Logger LOGGER = Logger.getLogger("launcher");
    private static Launcher instance;

    static {
        // The console appender is added only when the root logger has no appender yet, so a log4j
        // setup made before this class loads is left alone.
        if (!Logger.getRootLogger().getAllAppenders().hasMoreElements()) {
            Logger.getRootLogger().addAppender(new ConsoleAppender(LAYOUT));
        }
    }

    private final File folder;
    private final LauncherSettings settings;
    private final Config config;
    private WindowHelper frame;
    private OverlayPanel overlay;

    public static void main(String[] args) throws IOException {
        // The launcher.dir system property wins; without it the folder is .prirora-launcher in the
        // user's home directory.
        File folder = new File(System.getProperty("launcher.dir", new File(System.getProperty("user.home"), ".prirora-launcher").getPath()));
        Launcher launcher = new Launcher(folder);
        // All loading happens in the constructor on the calling thread; only the window work is
        // queued to the Swing event thread.
        SwingUtilities.invokeLater(launcher::open);
    }

    public Launcher(File folder) throws IOException {
        this.folder = folder;
        // The folder must exist before the FileAppender opens launcher.log inside it.
        folder.mkdirs();
        Logger.getRootLogger().addAppender(new FileAppender(LAYOUT, getLogFile().getPath()));
        // Set before config and settings are filled, so getInstance returns this object from here
        // on, even during the rest of the constructor.
        instance = this;
        config = ConfigReader.lineReader.read(readLines("/launcher.cfg"), null);
        try {
            ResourceLoader.instance.scanResources();
        } catch (RuntimeException e) {
            LOGGER.warn("the resource pictures can't be scanned", e);
        }
        settings = new LauncherSettings(new File(folder, "settings.dat"));
        // The default game directory is the game folder inside the launcher folder, set before the
        // saved settings are loaded.
        settings.setDefaultGameDirectory(new File(folder, "game"));
        settings.load();
    }

    /**
     * A leading slash makes the name relative to the classpath root; each line is read as UTF-8,
     * trimmed and kept in order.
     */
    private static List<String> readLines(String resource) throws IOException {
        List<String> lines = new ArrayList<String>();
        try (InputStream in = Launcher.class.getResourceAsStream(resource);
             BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                lines.add(line.trim());
            }
        }
        return lines;
    }

    // Opens the main window on the login screen
    public void open() {
        frame = new WindowHelper(this, getLogFile());
        overlay = new OverlayPanel() {
            @Override
            protected void initLayer(StyledPanel layer) {
                layer.setLayout(new BorderLayout());
            }
        };
        frame.setContentPane(overlay);
        GameProfile profile = settings.getProfile();
        // A saved profile fills the login screen with its name, password and remember-password
        // flag; without one the screen starts empty.
        showScreen(profile != null ? new LoginDialog(profile.getName(), profile.getPassword(), settings.isRememberPassword()) : new LoginDialog());
        // Centring comes after showScreen's pack, so it uses the packed size.
        frame.setLocationRelativeTo(null);
        frame.setVisible(true);
    }

    // Puts a screen in the main window in place of the one shown
    public void showScreen(JComponent screen) {
        // The layer is cleared first so that only one screen is shown at a time.
        overlay.getLayer().removeAll();
        overlay.add(screen);
        // pack resizes the window to the new screen's preferred size before the layout is redone
        // and repainted.
        frame.pack();
        overlay.revalidate();
        overlay.repaint();
    }

    /**
     * Null until a Launcher has been constructed.
     */
    public static Launcher getInstance() {
        return instance;
    }

    public static Logger getLogger() {
        return LOGGER;
    }

    public File getFolder() {
        return folder;
    }

    public File getLogFile() {
        return new File(folder, "launcher.log");
    }

    public LauncherSettings getSettings() {
        return settings;
    }

    public Config getConfig() {
        return config;
    }

    public WindowHelper getFrame() {
        return frame;
    }
}
