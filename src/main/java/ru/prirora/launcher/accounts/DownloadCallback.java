/*
 * For each download entry, asks the enclosing callback's options to visit their entries with a
 * MatchCallback, then sets the entry's overwrite flag to that callback's result.
 */
package ru.prirora.launcher.accounts;

import ru.prirora.launcher.update.download.DownloadEntry;
import ru.prirora.launcher.callback.Callback;

class DownloadCallback extends Callback<DownloadEntry> {
    final CarryChoicesCallback itemCallback;

    @Override
    public void call(DownloadEntry entry) {
        entry.setOverwrite(
                itemCallback.options
                        .visitEntries(new MatchCallback(this, entry))
                        .getResult()
        );
    }

    DownloadCallback(CarryChoicesCallback itemCallback) {
        this.itemCallback = itemCallback;
    }
}
