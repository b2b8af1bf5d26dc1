package ru.prirora.launcher.update.download;

import java.util.ArrayList;
import java.util.List;

import ru.prirora.launcher.callback.BaseCallback;
import ru.prirora.launcher.callback.Callback;

/**
 * The items of an entry, in the order the file server lists them.
 */
public class Options {
    private final List<Item> items = new ArrayList<Item>();

    public void add(Item item) {
        items.add(item);
    }

    public List<Item> getItems() {
        return items;
    }

    public void forEach(Callback<Item> callback) {
        for (Item item : items) {
            callback.call(item);
        }
    }

    // Hands the items to the callback until it stops; gives the callback back
    public <C extends BaseCallback<Item>> C visitItems(C callback) {
        for (Item item : items) {
            if (callback.isStopped()) {
                break;
            }
            callback.call(item);
        }
        return callback;
    }

    // Hands the files of all items to the callback until it stops; gives the callback back
    public <C extends BaseCallback<DownloadEntry>> C visitEntries(C callback) {
        for (Item item : items) {
            for (DownloadEntry entry : item.getEntries()) {
                if (callback.isStopped()) {
                    return callback;
                }
                callback.call(entry);
            }
        }
        return callback;
    }

    public static String decode(String s) {
        return s;
    }

    public static String decodeFirst(String s) {
        return s;
    }

    public static String decodeXorD(String s) {
        return s;
    }

    public static String keyFor(String s) {
        return s;
    }

    public static String lookup(String s) {
        return s;
    }
}
