package ru.prirora.launcher.ui.components;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;

import javafx.application.Platform;
import javafx.stage.DirectoryChooser;

import ru.prirora.launcher.Launcher;

/**
 * Shows JavaFX's file dialogs from Swing code: the JavaFX toolkit is started once, the dialog
 * runs on its thread, and the caller waits for the answer.
 */
public final class FileDialogs {
    private static boolean started = false;

    private FileDialogs() {
    }

    private static synchronized void startToolkit() throws InterruptedException {
        if (!started) {
            CountDownLatch ready = new CountDownLatch(1);
            Platform.setImplicitExit(false);
            Platform.startup(ready::countDown);
            ready.await();
            started = true;
        }
    }

    // The folder chosen, or null when the chooser is cancelled or can't be shown
    public static File showDirectoryChooser(DirectoryChooser chooser) {
        try {
            startToolkit();
            FutureTask<File> task = new FutureTask<File>(() -> chooser.showDialog(null));
            Platform.runLater(task);
            return task.get();
        } catch (Exception e) {
            Launcher.getLogger().warn("the folder chooser can't be shown", e);
            return null;
        }
    }
}
