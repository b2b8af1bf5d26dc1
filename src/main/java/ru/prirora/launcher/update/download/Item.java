/*
 * Models one optional part of a download entry: its name, an optional condition that may decide
 * it, flags for whether it is selected, enabled and installed, and the list of files it owns.
 * Files join through addEntry, which points each entry back at this item before storing it, so
 * entries added that way know their owner.
 */
package ru.prirora.launcher.update.download;

import java.util.ArrayList;
import java.util.List;

import ru.prirora.launcher.callback.Callback;
import ru.prirora.launcher.condition.Condition;
import ru.prirora.launcher.condition.Decision;
import ru.prirora.launcher.condition.Verdict;

/**
 * A part of an entry the player may choose to have, and the files it is made of.
 */
public class Item {
    private final String name;
    private final Condition condition;
    private final List<DownloadEntry> entries = new ArrayList<DownloadEntry>();
    private boolean selected;
    /**
     * New items start enabled and not installed; only the selection comes from the constructor.
     */
    private boolean enabled = true;
    private boolean installed = false;

    public Item(String name, boolean selected, Condition condition) {
        this.name = name;
        this.selected = selected;
        this.condition = condition;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    // Every file of the item is on disk and up to date
    public boolean isInstalled() {
        return installed;
    }

    public void setInstalled(boolean installed) {
        this.installed = installed;
    }

    public boolean hasState() {
        return condition != null;
    }

    /**
     * Reads the condition with no null check, so call this only when hasState is true; otherwise
     * it throws NullPointerException.
     */
    public Verdict getState() {
        return condition.getState();
    }

    public boolean isHidden() {
        // The hasState check runs first, so an item with no condition is never hidden.
        return hasState() && getState().getDecision() == Decision.HIDDEN;
    }

    public void addEntry(DownloadEntry entry) {
        entry.setItem(this);
        entries.add(entry);
    }

    public List<DownloadEntry> getEntries() {
        return entries;
    }

    public void forEachEntry(Callback<DownloadEntry> callback) {
        for (DownloadEntry entry : entries) {
            callback.call(entry);
        }
    }
}
