/*
 * A ContentCallback, so it can join a Chain as a step, that also reads and sets long values,
 * either singly or keyed by AttributeKey, plus a DownloadEntry. Its setters return the builder so
 * calls can be chained.
 */
package ru.prirora.launcher.ui.dialog.view;

import ru.prirora.launcher.update.download.DownloadEntry;

public interface ColorAttributesBuilder extends ContentCallback {
    long getAlpha();

    long getBase();

    ColorAttributesBuilder setAlpha(long code);

    ColorAttributesBuilder setEntry(DownloadEntry entry);

    ColorAttributesBuilder setAlphaFor(AttributeKey index, long code);

    long getAlphaFor(AttributeKey index);

    ColorAttributesBuilder setBase(long code);

    ColorAttributesBuilder setEntryFor(AttributeKey index, long code);

    DownloadEntry getEntry();
}
