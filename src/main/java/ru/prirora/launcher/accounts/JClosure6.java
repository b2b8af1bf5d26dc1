package ru.prirora.launcher.accounts;

import java.util.function.Predicate;

import ru.prirora.launcher.update.download.DownloadEntry;

class JClosure6 implements Predicate<DownloadEntry> {
    final Registry registry;

    @Override
    public boolean test(DownloadEntry entry) {
        return entry.isOverwrite();
    }

    JClosure6(Registry registry) {
        this.registry = registry;
    }
}
