/*
 * Reapplies saved choices to one item. It selects the item when its name is among the saved names.
 * It flags an entry to be fetched again when that entry's key is among the saved keys.
 * Registry.restore applies it to each item of an account found in accounts.cfg.
 */
package ru.prirora.launcher.accounts;

import java.util.List;

import ru.prirora.launcher.update.download.DownloadEntry;
import ru.prirora.launcher.update.download.Item;
import ru.prirora.launcher.callback.Callback;
import ru.prirora.launcher.common.CommonCodec;
import ru.prirora.launcher.resources.raw.graphics.GraphicsCodec;
import ru.prirora.launcher.tools.ToolCodec;

class RestoreChoicesCallback extends Callback<Item> {
    final Registry registry;
    final List keys;
    final List names;

    @Override
    public void call(Item item) {
        // Selection is only switched on; an item not listed keeps the value read from the server.
        if (names != null && names.contains(item.getName())) {
            item.setSelected(true);
        }

        if (keys != null) {
            item.forEachEntry(new Callback<DownloadEntry>() {
                @Override
                public void call(DownloadEntry entry) {
                    // The key is built the same way as in Registry.writeChoices, so a saved key
                    // matches only the same item name and the same resolved path.
                    if (keys.contains(item.getName()
                            + Profile.decodeXorB(CommonCodec.decodeXorD(GraphicsCodec.decodeXorA(ToolCodec.decodeXorC(""))))
                            + entry.getLocalFile().getPath())) {
                        entry.setOverwrite(true);
                    }
                }
            });
        }
    }

    RestoreChoicesCallback(Registry registry, List names, List keys) {
        this.registry = registry;
        this.names = names;
        this.keys = keys;
    }
}
