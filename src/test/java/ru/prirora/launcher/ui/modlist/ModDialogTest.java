/*
 * Opens a ModDialog for the first account of a freshly signed-in profile and checks its pages.
 * Ticking an item's check box must flip its selection, and the heap size set on the memory page
 * must reach settings once the last page is left. A folder chosen in the folder field must become
 * the game directory. The helpers collect every button in the component tree and press one by its
 * text, then wait for the TransitionPanel to settle before the next step.
 */
package ru.prirora.launcher.ui.modlist;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.io.File;
import java.nio.file.Files;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import ru.prirora.launcher.Launcher;
import ru.prirora.launcher.StandIns;
import ru.prirora.launcher.accounts.Account;
import ru.prirora.launcher.components.ImageCheckBox;
import ru.prirora.launcher.components.TransitionPanel;
import ru.prirora.launcher.ui.GridBagHelper;
import ru.prirora.launcher.update.download.Item;

class ModDialogTest {

    private static ModDialog dialog;

    /**
     * Signs in anew and takes account 0, which the other tests treat as Meadow.
     */
    private static Account meadow() throws Exception {
        StandIns.signIn();
        return Launcher.getInstance().getSettings().getProfile().getRegistry().getAccounts().get(0);
    }

    private static ModDialog open() throws Exception {
        Account account = meadow();
        // The dialog is stored in the static field because a lambda cannot assign a local variable
        // of the enclosing method.
        SwingUtilities.invokeAndWait(() -> dialog = new ModDialog(account));
        return dialog;
    }

    // Presses the dialog's button with the text, and waits for the pages to settle
    private static void press(ModDialog dialog, String text) throws Exception {
        // Every button whose text matches is clicked, so two buttons with the same label would
        // both fire.
        SwingUtilities.invokeAndWait(() -> {
            for (AbstractButton button : buttons(dialog)) {
                if (text.equals(button.getText())) {
                    button.doClick();
                }
            }
        });
        // Polling until the transition panel reports idle keeps the next lookup from running while
        // a page change is still under way.
        StandIns.waitFor(StandIns.find(dialog, TransitionPanel.class)::isIdle);
    }

    /**
     * Walks the tree depth-first. A button is collected but not searched, so a button nested
     * inside another button is missed.
     */
    private static java.util.List<AbstractButton> buttons(java.awt.Container container) {
        java.util.List<AbstractButton> found = new java.util.ArrayList<AbstractButton>();
        for (Component child : container.getComponents()) {
            if (child instanceof AbstractButton) {
                found.add((AbstractButton) child);
            } else if (child instanceof java.awt.Container) {
                found.addAll(buttons((java.awt.Container) child));
            }
        }
        return found;
    }

    @Test
    void tickingAnItemChoosesIt() throws Exception {
        ModDialog dialog = open();
        Item music = meadow().getOptions().getItems().get(1);
        assertEquals("music", music.getName());
        // Comparing with the state before the click lets the test pass whichever way the item
        // starts.
        boolean before = music.isSelected();
        SwingUtilities.invokeAndWait(() -> {
            for (AbstractButton box : buttons(dialog)) {
                if (box instanceof ImageCheckBox && "music".equals(box.getText())) {
                    box.doClick();
                }
            }
        });
        assertEquals(!before, music.isSelected());
    }

    @Test
    void theHeapSizeChosenIsKeptWhenTheLastPageIsLeft() throws Exception {
        ModDialog dialog = open();
        press(dialog, "Next");
        MemorySettingsPanel memory = StandIns.find(dialog, MemorySettingsPanel.class);
        // Moves the slider to one step above its minimum on the event thread. The panel's
        // getValue, not the slider, gives the megabytes expected in settings after two more Next
        // presses leave the last page.
        SwingUtilities.invokeAndWait(() -> memory.slider.setValue(memory.slider.getMinimum() + 1));
        int chosen = memory.getValue();
        press(dialog, "Next");
        press(dialog, "Next");
        assertEquals(chosen, Launcher.getInstance().getSettings().getHeapSizeMb());
    }

    @Test
    void constraintsAreCopiedWithTheirWeights() {
        GridBagConstraints stretched = new GridBagConstraints();
        stretched.weightx = 1.0;
        stretched.weighty = 0.5;
        GridBagHelper copy = GridBagHelper.of(stretched);
        // Both weights must survive the copy unchanged, 1.0 and 0.5.
        assertEquals(1.0, copy.weightx);
        assertEquals(0.5, copy.weighty);
    }

    @Test
    void theFolderChosenBecomesTheGameFolder() throws Exception {
        File chosen = new File(Files.createTempDirectory("chosen").toFile(), "game");
        // The folder field is taken to be the transition panel's third child.
        FolderField field = (FolderField) StandIns.find(open(), TransitionPanel.class).getChild(2);
        SwingUtilities.invokeAndWait(() -> field.applyDirectory(chosen));
        assertEquals(chosen, Launcher.getInstance().getSettings().getGameDirectory());
        // For the chosen folder, the result is expected to be its parent. For a path three levels
        // below that parent, the result need only be an existing directory.
        assertEquals(chosen.getParentFile(), FolderField.resolveDirectory(chosen));
        assertTrue(FolderField.resolveDirectory(new File(chosen.getParentFile(), "a/b/c")).isDirectory());
    }
}
