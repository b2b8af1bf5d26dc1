/*
 * Static helpers that read and write a whole file as text in a given charset, and that make a
 * file's parent folders.
 */
package ru.prirora.launcher.system.io;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;

public final class FileHelper {
    private FileHelper() {
    }

    public static String read(File file, Charset charset) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), charset);
    }

    // Makes the folders the file goes in
    public static void prepare(File file) throws IOException {
        // The absolute form gives a bare name such as a.txt a parent folder; only a root has none.
        File parent = file.getAbsoluteFile().getParentFile();
        if (parent != null) {
            Files.createDirectories(parent.toPath());
        }
    }

    public static void write(File file, String text, Charset charset) throws IOException {
        // Files.write makes or truncates the file but not its folders, so prepare goes first.
        Files.write(file.toPath(), text.getBytes(charset));
    }
}
