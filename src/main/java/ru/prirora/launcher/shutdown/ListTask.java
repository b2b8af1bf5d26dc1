/*
 * Runs as one step of a chain. It gathers every download entry of the given items that is marked
 * to overwrite or is not up to date. It fetches each through the account's helper while reporting
 * progress, then marks all the items installed. A failed fetch ends the step with a FlowException,
 * so the remaining entries are not fetched and no item is marked installed.
 */
package ru.prirora.launcher.shutdown;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import ru.prirora.launcher.accounts.Account;
import ru.prirora.launcher.flow.Chain;
import ru.prirora.launcher.flow.Context;
import ru.prirora.launcher.flow.FlowException;
import ru.prirora.launcher.flow.Sink;
import ru.prirora.launcher.update.download.DownloadEntry;
import ru.prirora.launcher.update.download.Item;

/**
 * Fetches the files of the items that are missing, out of date or to be fetched again.
 */
public class ListTask implements Sink {
    private final Account account;
    private final List<Item> items;

    private ListTask(Account account, List<Item> items) {
        this.account = account;
        this.items = items;
    }

    /**
     * The constructor is private, so a task is only created here, appended to a chain.
     */
    public static Chain schedule(Chain chain, Account account, List<Item> items) {
        return chain.then(new ListTask(account, items));
    }

    @Override
    public void accept(Context context) {
        List<DownloadEntry> entries = new ArrayList<DownloadEntry>();
        for (Item item : items) {
            for (DownloadEntry entry : item.getEntries()) {
                if (entry.isOverwrite() || !entry.isUpToDate()) {
                    entries.add(entry);
                }
            }
        }
        for (int i = 0; i < entries.size(); i++) {
            DownloadEntry entry = entries.get(i);
            // Progress counts from 1: with three entries the reports read 1/3, 2/3, 3/3.
            context.report(entry.getLocalFile().getName(), (i + 1) + "/" + entries.size());
            try {
                account.getHelper().fetch(entry);
            } catch (IOException e) {
                throw new FlowException(entry.getUrl() + ": " + e.getMessage(), e);
            }
            // Cleared only after a successful fetch, so an entry whose fetch fails keeps its
            // overwrite flag.
            entry.setOverwrite(false);
        }
        for (Item item : items) {
            item.setInstalled(true);
        }
    }
}
