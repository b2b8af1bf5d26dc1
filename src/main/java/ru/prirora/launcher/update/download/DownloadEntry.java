/*
 * Describes one file to fetch: where it comes from, the MD5 and byte size it must have, where it
 * is stored locally, an optional temporary file, an overwrite flag, a display name and an
 * associated Item. FACTORY builds an entry from a configuration Setting by reading named children
 * through the matching converters. isUpToDate compares a file already on disk with the expected
 * size and checksum.
 */
package ru.prirora.launcher.update.download;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.apache.commons.codec.digest.DigestUtils;

import ru.prirora.launcher.Launcher;
import ru.prirora.launcher.ValueConverter;
import ru.prirora.launcher.config.Config;
import ru.prirora.launcher.config.Setting;
import ru.prirora.launcher.error.LookupException;
import ru.prirora.launcher.resources.assets.remote.RemoteAssets;
import ru.prirora.launcher.resources.assets.text.AssetText;
import ru.prirora.launcher.resources.theme.elements.ElementKeys;
import ru.prirora.launcher.runtime.RuntimeCodec;
import ru.prirora.launcher.runtime.env.EnvCodec;
import ru.prirora.launcher.tools.Scrambler;
import ru.prirora.launcher.ui.Ciphers;
import ru.prirora.launcher.ui.Masks;
import ru.prirora.launcher.ui.text.TextMask;

/**
 * Entity representing url for download.
 */
public class DownloadEntry {

	public static final ValueConverter<DownloadEntry> FACTORY = new ValueConverter<DownloadEntry>() {
		@Override
		public DownloadEntry convert(Config config, Setting setting) {
			// Builds an entry only when the required children exist; otherwise it returns null, so
			// callers must check for null.
			if (setting.hasChild(Masks.unmask(Masks.unmaskHigh(LookupException.unmask(EnvCodec.unmaskMixed("")))))
					&& setting.hasChild(Ciphers.unmaskLow(TextMask.unmaskHigh(RemoteAssets.CODEC.unmask(Ciphers.unmaskHigh("")))))
					&& setting.hasChild(Masks.unmask(Masks.unmaskHigh(LookupException.unmask(EnvCodec.unmaskMixed("")))))) {
				DownloadEntry downloadEntry = new DownloadEntry();
				downloadEntry.setUrl(setting.getChild(Ciphers.unmaskLow(TextMask.unmaskHigh(RemoteAssets.CODEC.unmask(Ciphers.unmaskHigh(""))))).get(config, Setting.stringConverter));
				downloadEntry.setLocalFile(setting.getChild(Masks.unmask(Masks.unmaskHigh(LookupException.unmask(EnvCodec.unmaskMixed("")))))
						.get(config, Setting.fileConverter));
				downloadEntry.setMd5(setting.getChild(Ciphers.unmaskLow(TextMask.unmaskHigh(RemoteAssets.CODEC.unmask(Ciphers.unmaskHigh(""))))).get(config,
						Setting.rawConverter));
				downloadEntry.setSize(setting.getChild(Masks.unmask(Masks.unmaskHigh(LookupException.unmask(EnvCodec.unmaskMixed("")))))
						.get(config, Setting.integerConverter));
				// The temporary file is optional: when this extra child is absent, tempFile stays
				// null and hasTempFile returns false.
				if (setting.hasChild(Ciphers.unmaskLow(TextMask.unmaskHigh(RemoteAssets.CODEC.unmask(Ciphers.unmaskHigh(""))))))
					downloadEntry.setTempFile(setting.getChild(Masks.unmask(Masks.unmaskHigh(LookupException.unmask(EnvCodec.unmaskMixed("")))))
							.get(config, Setting.fileConverter));
				return downloadEntry;
			}
			return null;
		}
	};

    // external medium (url or filename)
    private String url;
    private String name;
    private String md5;
    private long size;

    /**
     * Defaults to false; FACTORY never sets it, so it changes only through setOverwrite.
     */
    private boolean overwrite = false;

    // local file
    private File localFile;
    private File tempFile;

    private Item item;

    public DownloadEntry() {
    }

    public void setLocalFile(File localFile) {
        this.localFile = localFile;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Checks the cheapest conditions first: a missing path, a directory or a length different from
     * size returns false without reading the file, so the MD5 is computed only for files of the
     * right length. If size was never set it is 0, so only an empty file passes. localFile must be
     * set, and md5 must be set once the length matches, or a NullPointerException follows. md5Hex
     * yields lowercase hex and equals is case sensitive, so the stored value must be lowercase.
     */
    public boolean isUpToDate(){
        if (!getLocalFile().exists() || !getLocalFile().isFile() || getLocalFile().length() != getSize())
            return false;
        try(FileInputStream fis = new FileInputStream(getLocalFile())) {
            return getMd5().equals(DigestUtils.md5Hex(fis));
        } catch (IOException e) {
            Launcher.getLogger().warn(ElementKeys.unmaskMixed(Scrambler.unmask(EnvCodec.unmaskHigh(ElementKeys.unmaskLow(""))))
                    + getLocalFile()
                    + Scrambler.unmaskHigh(AssetText.unmask(EnvCodec.unmaskHigh(RuntimeCodec.unmaskMixed("")))));
        }
        return false;
    }

    public boolean isOverwrite() {
        return overwrite;
    }

    public DownloadEntry setOverwrite(boolean overwrite) {
        this.overwrite = overwrite;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public boolean hasTempFile(){
        return tempFile != null;
    }

    public File getLocalFile() {
        return localFile;
    }

    public Item getItem() {
        return item;
    }

    public void setItem(Item item) {
        this.item = item;
    }

    public String getName() {
        return name;
    }

    public DownloadEntry setName(String name) {
        this.name = name;
        return this;
    }

    public String getMd5() {
        return md5;
    }

    public DownloadEntry setMd5(String md5) {
        this.md5 = md5;
        return this;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public File getTempFile() {
        return tempFile;
    }

    public DownloadEntry setTempFile(File tempFile) {
        this.tempFile = tempFile;
        return this;
    }
}
