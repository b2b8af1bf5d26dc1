/*
 * Downloads game files for one account from the file server whose base address is the files.url
 * setting. open resolves a path against that base, with ten-second connect and read timeouts, and
 * returns the raw stream. fetch uses open to copy a file into a temporary file, hashes it with
 * MD5, and moves it over the target only when the hash matches the expected one or none is given.
 * The account is used only to prefix the log line.
 */
package ru.prirora.launcher.update.filter;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.apache.commons.codec.digest.DigestUtils;

import ru.prirora.launcher.Launcher;
import ru.prirora.launcher.accounts.Account;
import ru.prirora.launcher.settings.SettingsDefaults;
import ru.prirora.launcher.update.download.DownloadEntry;

/**
 * How an account talks to the game's file server, whose address the launcher's settings give.
 */
public class RequestHelper {
    private static final int TIMEOUT_MS = 10000;

    private final Account account;

    private RequestHelper(Account account) {
        this.account = account;
    }

    public static RequestHelper create(Account account) {
        return new RequestHelper(account);
    }

    public InputStream open(String path) throws IOException {
        String base = Launcher.getInstance().getConfig().get("files.url", SettingsDefaults.FALLBACK);
        // A missing setting is turned into an IOException here, before it can reach the URL
        // constructor.
        if (base == null) {
            throw new IOException("no file server address in the launcher's settings");
        }
        // Resolution follows URL rules: a base ending in /files/ with the path a/b.jar gives
        // .../files/a/b.jar, but a base without the trailing slash loses its last segment.
        URLConnection connection = new URL(new URL(base), path).openConnection();
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        return connection.getInputStream();
    }

    // Fetches the file into a temporary one, checks its md5, then puts it in place
    public void fetch(DownloadEntry entry) throws IOException {
        File target = entry.getLocalFile();
        // With no temp file on the entry, the download goes beside the target with .part added, so
        // the move below stays in one directory.
        File temp = entry.hasTempFile() ? entry.getTempFile() : new File(target.getPath() + ".part");
        Files.createDirectories(target.getAbsoluteFile().getParentFile().toPath());
        Launcher.getLogger().info((account != null ? account.getName() + ": " : "") + entry.getUrl() + " -> " + target);
        try (InputStream in = open(entry.getUrl())) {
            Files.copy(in, temp.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        String md5;
        try (InputStream in = new FileInputStream(temp)) {
            md5 = DigestUtils.md5Hex(in);
        }
        // A null expected hash skips the check, and case is ignored because md5Hex gives lowercase
        // hex.
        if (entry.getMd5() != null && !entry.getMd5().equalsIgnoreCase(md5)) {
            temp.delete();
            throw new IOException(entry.getUrl() + ": md5 " + md5 + " is not " + entry.getMd5());
        }
        // An old copy of the file is replaced only after the new one has passed the check.
        Files.move(temp.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
}
