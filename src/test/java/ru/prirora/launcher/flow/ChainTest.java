/*
 * Runs Chain sequences once the shared launcher is up, using Shown steps whose dialog holds a
 * panel. The first test expects the tasks to run in order, Chain.getCurrent to give the running
 * chain, the step to be refreshed once and its dialog to close at the end. The second expects a
 * branch whose condition holds to keep the dialog open, and a FlowException to refresh the step
 * once, then close its dialog without running the later branch.
 */
package ru.prirora.launcher.flow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import ru.prirora.launcher.StandIns;

class ChainTest {

    // A dialog that shows a panel, and a step whose result is that panel
    private static final class Shown implements Step {
        final JPanel panel = new JPanel();
        final JDialog dialog = new JDialog();
        final List<String> refreshed = new ArrayList<String>();

        /**
         * Shows the dialog on the event thread and waits for it, so the dialog is displayable
         * before any chain starts.
         */
        Shown() throws Exception {
            SwingUtilities.invokeAndWait(() -> {
                dialog.add(panel);
                dialog.setVisible(true);
            });
        }

        @Override
        public void refresh() {
            refreshed.add("refresh");
        }

        @Override
        public Object getResult() {
            return panel;
        }
    }

    @Test
    void tasksRunInOrderAndTheDialogClosesAtTheEnd() throws Exception {
        StandIns.launcher();
        Shown shown = new Shown();
        List<Object> seen = new ArrayList<Object>();
        Chain chain = Chain.getDefault();
        chain.then(context -> seen.add(Chain.getCurrent()))
                .then(context -> context.report("title", "detail"))
                .then(shown)
                .run();
        StandIns.waitFor(() -> !shown.dialog.isDisplayable());
        // One record, the chain object itself, shows the first task ran once with this chain as
        // the current one.
        assertEquals(1, seen.size());
        assertSame(chain, seen.get(0));
        assertEquals(1, shown.refreshed.size());
    }

    @Test
    void aTakenBranchKeepsTheDialogAndAFailureIsReported() throws Exception {
        StandIns.launcher();
        Shown kept = new Shown();
        List<Object> results = new ArrayList<Object>();
        // Both branch conditions call restore: the first branch runs only when it returns false
        // and the second only when it returns true, so exactly one of them adds to results.
        Chain.getDefault()
                .then(context -> context.getResult().save("value"))
                .then(kept)
                .branch(context -> results.add("skipped"), context -> !context.getResult().restore())
                .branch(context -> results.add(context.getResult().getCurrent()), context -> context.getResult().restore())
                .run();
        StandIns.waitFor(() -> results.size() == 1);
        // The pause lets the chain finish, so the dialog is checked after the run has ended rather
        // than before it could close.
        Thread.sleep(300);
        assertEquals("value", results.get(0));
        assertTrue(kept.dialog.isDisplayable());
        SwingUtilities.invokeAndWait(kept.dialog::dispose);

        Shown failed = new Shown();
        Chain.getDefault().then(context -> {
            throw new FlowException("refused");
        }).then(failed).branch(context -> results.add("after"), context -> true).run();
        StandIns.waitFor(() -> failed.refreshed.size() == 1);
        // The dialog is still open after the refresh and closes later, so the test waits for each
        // state in turn.
        assertTrue(failed.dialog.isDisplayable());
        StandIns.waitFor(() -> !failed.dialog.isDisplayable());
        assertFalse(results.contains("after"));
    }
}
