/*
 * Tells whether a download entry is marked to be fetched again; Registry.getPending counts such an
 * entry's item as not installed.
 */
package ru.prirora.launcher.accounts;

import java.util.function.Predicate;

import ru.prirora.launcher.update.download.DownloadEntry;

class OverwritePredicate implements Predicate<DownloadEntry> {
    final Registry registry;

    @Override
    public boolean test(DownloadEntry entry) {
        return entry.isOverwrite();
    }

    OverwritePredicate(Registry registry) {
        this.registry = registry;
    }
}
