package ru.prirora.launcher.ui.modlist;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Window;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import ru.prirora.launcher.Launcher;
import ru.prirora.launcher.accounts.Account;
import ru.prirora.launcher.components.ImageCheckBox;
import ru.prirora.launcher.components.TransitionPanel;
import ru.prirora.launcher.components.UndecoratedDialog;
import ru.prirora.launcher.screen.ScreenMetrics;
import ru.prirora.launcher.settings.LauncherSettings;
import ru.prirora.launcher.ui.components.StyledButton;
import ru.prirora.launcher.ui.dialog.StyledPanelFactory;
import ru.prirora.launcher.update.download.Item;

/**
 * The setup of an entry, page by page: the items to have, the heap size of the game and its
 * folder. Choices take effect as they are made and are saved when the dialog closes.
 */
public class ModDialog extends StyledPanelFactory {
    private final Account account;
    private final MemorySettingsPanel memory;
    private final TransitionPanel pages;

    public ModDialog(Account account) {
        super(account.getName());
        this.account = account;
        for (Account each : account.getRegistry().getAccounts()) {
            new ProcessWatcher(this).call(each);
            new SelectionHandler(this).call(each);
        }
        LauncherSettings settings = Launcher.getInstance().getSettings();
        memory = new MemorySettingsPanel();
        pages = new TransitionPanel(createItemsPage(), memory, new FolderField(settings.getGameDirectory(), settings.getDefaultGameDirectory()));
        pages.setPreferredSize(ScreenMetrics.scaleDimension(new Dimension(440, 220)));
        pages.switchTo(0);
        StyledButton next = createStyledButton("Next", 110, 36);
        next.addActionListener(new NextButtonListener(this, pages));
        StyledButton cancel = createStyledButton("Cancel", 110, 36);
        cancel.addActionListener(new CancelButtonListener(this));
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.setOpaque(false);
        buttons.add(cancel);
        buttons.add(next);
        getBody().setLayout(new BorderLayout());
        getBody().add(pages, BorderLayout.CENTER);
        getBody().add(buttons, BorderLayout.SOUTH);
    }

    // A row for each item the player may see; ticking it chooses the item
    private JPanel createItemsPage() {
        JPanel page = new JPanel();
        page.setLayout(new BoxLayout(page, BoxLayout.Y_AXIS));
        page.setOpaque(false);
        for (Item item : account.getOptions().getItems()) {
            TaskEntry entry = TaskEntry.forTask(item);
            if (entry == null) {
                continue;
            }
            ImageCheckBox box = new ImageCheckBox(entry.getName(), entry.isSelected());
            box.setEnabled(entry.isEnabled() && item.isEnabled());
            box.addItemListener(e -> entry.getTask().setSelected(box.isSelected()));
            page.add(box);
        }
        return page;
    }

    // Opens the setup of the account over the main window and waits until it is closed
    public static void open(Account account) {
        UndecoratedDialog.showAndCloseWith(null, UndecoratedDialog.createDialog(Launcher.getInstance().getFrame(), new ModDialog(account)));
    }

    // Keeps the heap size, the folder and the items chosen, and closes the dialog
    public void close() {
        LauncherSettings settings = Launcher.getInstance().getSettings();
        settings.setHeapSizeMb(memory.getValue());
        settings.save();
        account.getRegistry().save();
        Window window = SwingUtilities.getWindowAncestor(this);
        if (window != null) {
            window.dispose();
        }
    }
}
