/*
 * Static helpers for Swing and desktop work: two methods run a task on the event dispatch thread,
 * one opens a URI, one opens a file, and the rest are string transforms. browse first asks
 * java.awt.Desktop. Only when that is unsupported or throws does it pick a command by the platform
 * that EnvironmentHolder reports, then run it with the URI appended by commandWith. browse logs
 * every failure through Launcher's logger instead of throwing, while openFile does so only for
 * IOException. The class keeps no state.
 */
package ru.prirora.launcher.ui;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import javax.swing.SwingUtilities;

import ru.prirora.launcher.Launcher;
import ru.prirora.launcher.accounts.Account;
import ru.prirora.launcher.accounts.Credentials;
import ru.prirora.launcher.sysinfo.EnvironmentHolder;
import ru.prirora.launcher.ui.resources.ResourceText;
import ru.prirora.launcher.ui.resources.assets.AssetText;
import ru.prirora.launcher.ui.widgets.base.WidgetText;

public final class DesktopUtils {

    /**
     * The private constructor stops instantiation, since every member is static.
     */
    private DesktopUtils() {}

    /**
     * Blocks the caller until the task has run on the event dispatch thread. When the caller is
     * already on that thread it runs the task directly, because SwingUtilities.invokeAndWait
     * throws an Error if called from it. A null task is ignored. Off that thread, an exception
     * from the task arrives wrapped in InvocationTargetException; on it, the exception arrives
     * unwrapped.
     */
    public static void runAndWait(Runnable runnable) throws InterruptedException, InvocationTargetException {
        if (runnable != null) {
            if (SwingUtilities.isEventDispatchThread()) {
                runnable.run();
            }
            else {
                SwingUtilities.invokeAndWait(runnable);
            }
        }
    }

    /**
     * Unlike invokeLater, a call made on the event dispatch thread runs the task at once, ahead of
     * anything already queued, so callers on that thread cannot count on it being deferred. A null
     * task is ignored.
     */
    public static void runLater(Runnable runnable) {
        if (runnable != null) {
            if (SwingUtilities.isEventDispatchThread()) {
                runnable.run();
            }
            else {
                SwingUtilities.invokeLater(runnable);
            }
        }
    }

    /**
     * Null or empty URIs do nothing. A malformed URI makes new URI throw, which is logged, and the
     * same string still goes to the command fallback.
     */
    public static void browse(String uri) {
        if (uri != null && !uri.isEmpty()) {
            try {
                if (Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
                    Desktop.getDesktop().browse(new URI(uri));
                    // Returning here on success is what skips the fallback, so the code after the
                    // first try runs only when browsing was unsupported or threw.
                    return;
                }
            }
            catch (Throwable e) {
                // Throwable is caught so that a headless environment, an unsupported desktop and
                // bad URI syntax all end in the fallback instead of propagating.
                Launcher.getLogger().warn(e);
            }
            // Desktop browsing is unavailable: fall back to a platform command
            try {
                // Only the three listed platform values run a command, and any other value leaves
                // the URI unopened. The OTHER and NO_PROBE branches build the same command
                // expression.
                switch (EnvironmentHolder.getInstance().getPlatform()) {
                    case OTHER:
                        Runtime.getRuntime().exec(commandWith(Ticker.xorDecodeD(GridBagHelper.xorDecodeI(WidgetText.decode(ResourceText.decode("")))),
                                uri));
                        break;
                    case SECONDARY:
                        Runtime.getRuntime().exec(commandWith(AssetText.decode(Credentials.decodeXorD(Account.decodeXorA(Account.decodeXorB("")))), uri));
                        break;
                    case NO_PROBE:
                        Runtime.getRuntime().exec(commandWith(Ticker.xorDecodeD(GridBagHelper.xorDecodeI(WidgetText.decode(ResourceText.decode("")))), uri));
                        break;
                }
            }
            catch (Exception e) {
                Launcher.getLogger().warn(e);
            }
        }
    }

    /**
     * Splits command on StringTokenizer's default whitespace delimiters and appends argument as
     * one final element, so spaces inside the URI are never split. Runtime.exec with an array does
     * no further parsing of its elements. For example, command "a b" with argument "x" gives [a,
     * b, x], and an empty command gives just [x].
     */
    private static String[] commandWith(String command, String argument) {
        final List<String> parts = new ArrayList<String>();
        final StringTokenizer tokenizer = new StringTokenizer(command);
        while (tokenizer.hasMoreTokens()) {
            parts.add(tokenizer.nextToken());
        }
        parts.add(argument);
        return parts.toArray(new String[parts.size()]);
    }

    /**
     * Opens the file with its associated application. Only IOException is caught and logged.
     * Desktop.open's unchecked exceptions, such as for a null or missing file or an unsupported
     * action, reach the caller.
     */
    public static void openFile(File file) {
        try {
            Desktop.getDesktop().open(file);
        }
        catch (IOException e) {
            Launcher.getLogger().warn(e);
        }
    }

    // Walks the string from the end, XOR-ing characters alternately with key0 and key1
    public static String xorDecodeE(String s) {
        int key0 = (3 ^ 5) << 3;
        final char[] result = new char[s.length()];
        int key1 = 4 << 4 ^ 1 << 1;
        // Each pass handles two characters: charAt(i--) moves to the next lower index, the break
        // stops on odd lengths, and the for step moves past the pair. For length 3, index 2 uses
        // key0, index 1 uses key1 and index 0 uses key0 again. An empty string returns empty, and
        // null throws NullPointerException.
        for(int i = s.length() - 1; i >= 0; i--) {
            result[i] = (char) (s.charAt(i--) ^ key0);
            if(i < 0) {
                break;
            }
            result[i] = (char) (s.charAt(i) ^ key1);
        }
        return new String(result);
    }

    /**
     * Same loop as xorDecodeE with different keys. Because XOR undoes itself, running this on its
     * own output returns the original string.
     */
    public static String xorDecodeF(String s) {
        int key0 = 5 << 4 ^ 3 << 1;
        final char[] result = new char[s.length()];
        int key1 = 3 << 3 ^ 1;
        for(int i = s.length() - 1; i >= 0; i--) {
            result[i] = (char) (s.charAt(i--) ^ key0);
            if(i < 0) {
                break;
            }
            result[i] = (char) (s.charAt(i) ^ key1);
        }
        return new String(result);
    }

    /**
     * Differs from xorDecodeE only in its two keys, and the result always has the input's length.
     */
    public static String xorDecodeG(String s) {
        int key0 = (3 ^ 5) << 3 ^ (3 ^ 5);
        final char[] result = new char[s.length()];
        int key1 = 1 << 3 ^ 4;
        for(int i = s.length() - 1; i >= 0; i--) {
            result[i] = (char) (s.charAt(i--) ^ key0);
            if(i < 0) {
                break;
            }
            result[i] = (char) (s.charAt(i) ^ key1);
        }
        return new String(result);
    }

    /**
     * Same reverse, alternating-key loop, again with its own pair of keys.
     */
    public static String xorDecodeH(String s) {
        int key0 = 4 << 3 ^ 1;
        final char[] result = new char[s.length()];
        int key1 = 5 << 3 ^ 3;
        for(int i = s.length() - 1; i >= 0; i--) {
            result[i] = (char) (s.charAt(i--) ^ key0);
            if(i < 0) {
                break;
            }
            result[i] = (char) (s.charAt(i) ^ key1);
        }
        return new String(result);
    }

    /**
     * Returns its argument unchanged, null included.
     */
    public static String decode(String s) {
        return s;
    }

    /**
     * Also returns its argument unchanged.
     */
    public static String unmask(String s) {
        return s;
    }
}
