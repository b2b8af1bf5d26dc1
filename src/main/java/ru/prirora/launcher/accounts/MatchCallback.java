/*
 * Compares visited download entries against one fixed entry and records whether any visited entry
 * is flagged for overwrite with the same local file, temp-file presence and MD5.
 */
package ru.prirora.launcher.accounts;

import ru.prirora.launcher.update.download.DownloadEntry;
import ru.prirora.launcher.callback.BaseCallback;

class MatchCallback extends BaseCallback<DownloadEntry> {
    final DownloadCallback outer;
    final DownloadEntry entry;
    private boolean matched = false;

    MatchCallback(DownloadCallback outer, DownloadEntry entry) {
        this.outer = outer;
        this.entry = entry;
    }

    @Override
    public Boolean getResult() {
        return matched;
    }

    @Override
    public void call(DownloadEntry entry) {
        // The first match sets the flag and calls stop(), so later entries are not compared; with
        // no match the result stays false.
        if (entry.isOverwrite()
                && this.entry.getLocalFile().equals(entry.getLocalFile())
                && this.entry.hasTempFile() == entry.hasTempFile()
                && this.entry.getMd5().equals(entry.getMd5())) {
            matched = true;
            stop();
        }
    }
}
