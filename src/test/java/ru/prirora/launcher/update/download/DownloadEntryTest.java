/*
 * Checks that a download entry counts as up to date only when its local file exists with the
 * declared size and checksum. It fails for a missing file, for the same size with different
 * content, and for the right content with an extra byte.
 */
package ru.prirora.launcher.update.download;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DownloadEntryTest {

    @Test
    void aFileIsUpToDateOnlyWithItsSizeAndMd5(@TempDir Path dir) throws Exception {
        File file = dir.resolve("f.txt").toFile();
        DownloadEntry entry = new DownloadEntry();
        entry.setLocalFile(file);
        entry.setSize(5);
        entry.setMd5("5d41402abc4b2a76b9719d911017c592");
        assertFalse(entry.isUpToDate());

        // Five bytes, matching both the declared size and the declared digest.
        Files.writeString(file.toPath(), "hello");
        assertTrue(entry.isUpToDate());
        // Same five-byte length with one letter changed: the size alone would pass, so this case
        // shows the digest is compared too.
        Files.writeString(file.toPath(), "hallo");
        assertFalse(entry.isUpToDate());
        // One extra byte changes the size, so the entry fails again.
        Files.writeString(file.toPath(), "hello!");
        assertFalse(entry.isUpToDate());
    }
}
