/*
 * Tests the launcher window: dragging the header moves the frame, the title bar's first button
 * iconifies it, fitInto pulls a rectangle back onto the screen, a Ticker can be started again
 * after its listener threw, and the close action ends the program with status 1. The last test
 * runs the nested Closing class in a child java process with this test's class path, so that
 * ending that program leaves the test JVM running.
 */
package ru.prirora.launcher.components;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import ru.prirora.launcher.Launcher;
import ru.prirora.launcher.StandIns;
import ru.prirora.launcher.login.LoginMenu;
import ru.prirora.launcher.ui.Ticker;
import ru.prirora.launcher.window.WindowActions;

class WindowTest {

    /**
     * Sends a left-button event five pixels in from the header's corner, shifted by dx and dy,
     * with matching screen coordinates, so drag code that reads either kind of coordinate sees the
     * same offset.
     */
    private static void mouse(JComponent header, int id, int dx, int dy) {
        Point screen = header.getLocationOnScreen();
        header.dispatchEvent(new MouseEvent(header, id, System.currentTimeMillis(), 0, 5 + dx, 5 + dy,
                screen.x + 5 + dx, screen.y + 5 + dy, 1, false, MouseEvent.BUTTON1));
    }

    @Test
    void theHeaderMovesTheWindowAndItsButtonMinimisesIt() throws Exception {
        LoginMenu menu = StandIns.signIn();
        WindowHelper frame = Launcher.getInstance().getFrame();
        Point before = frame.getLocation();
        SwingUtilities.invokeAndWait(() -> {
            mouse(menu.getHeader(), MouseEvent.MOUSE_PRESSED, 0, 0);
            mouse(menu.getHeader(), MouseEvent.MOUSE_DRAGGED, 30, 20);
        });
        // The new location is polled rather than asserted at once, so the test does not assume the
        // move is done when the handlers return.
        StandIns.waitFor(() -> frame.getLocation().equals(new Point(before.x + 30, before.y + 20)));

        AbstractButton minimise = (AbstractButton) menu.getTitleBar().getButtons().getComponent(0);
        SwingUtilities.invokeAndWait(minimise::doClick);
        assertTrue((frame.getExtendedState() & Frame.ICONIFIED) != 0);
        // Restores the frame, because later tests in this JVM share the one launcher window.
        SwingUtilities.invokeAndWait(() -> frame.setExtendedState(Frame.NORMAL));
    }

    @Test
    void aDialogIsKeptInsideTheScreen() {
        Rectangle screen = new Rectangle(0, 0, 800, 600);
        // A rectangle that runs off the right and top edges is moved back to x 700 and y 0 and
        // keeps its size; a 900 by 700 rectangle, larger than the 800 by 600 screen, is cut down
        // to the screen itself.
        assertEquals(new Rectangle(700, 0, 100, 50), WindowHelper.fitInto(screen, new Rectangle(750, -20, 100, 50)));
        assertEquals(new Rectangle(0, 0, 800, 600), WindowHelper.fitInto(screen, new Rectangle(10, 10, 900, 700)));
    }

    @Test
    void aTickerWhoseListenerFailedStartsAgain() throws Exception {
        AtomicInteger ticks = new AtomicInteger();
        Ticker ticker = new Ticker(5L, e -> {
            if (ticks.incrementAndGet() == 1) {
                throw new IllegalStateException("first tick");
            }
        });
        ticker.start();
        // The first tick throws, and the test waits for that to leave the ticker stopped; after
        // the second start the count must pass 2, so ticking resumed after the failure.
        StandIns.waitFor(() -> !ticker.isRunning());
        ticker.start();
        StandIns.waitFor(() -> ticks.get() > 2);
        ticker.stopWorker(true);
    }

    @Test
    void closingTheMainWindowEndsTheProgramWithStatusOne() throws Exception {
        Process process = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "--add-exports", "java.desktop/sun.swing=ALL-UNNAMED", "-cp", System.getProperty("java.class.path"), Closing.class.getName(),
                Files.createTempDirectory("closing").toString()).inheritIO().start();
        assertEquals(1, process.waitFor());
    }

    // Opens the launcher's window and closes it by the close action
    public static class Closing {
        public static void main(String[] args) throws Exception {
            Launcher launcher = new Launcher(new File(args[0]));
            SwingUtilities.invokeAndWait(launcher::open);
            SwingUtilities.invokeLater(() -> WindowActions.closeListener.actionPerformed(
                    new ActionEvent(launcher.getFrame().getContentPane(), 0, "")));
            // Ten seconds gives the close action time to end the JVM with status 1 before main
            // returns.
            Thread.sleep(10000);
        }
    }
}
