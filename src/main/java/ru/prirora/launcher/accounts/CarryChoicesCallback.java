/*
 * Carries a player's choices onto one item of a fresh list. It sets the item's selected flag from
 * the result of walking the old options with an UpToDateCallback for that item, then hands each
 * entry to a DownloadCallback; RegistryHandler.carry applies it to every fresh item.
 */
package ru.prirora.launcher.accounts;

import ru.prirora.launcher.update.download.Item;
import ru.prirora.launcher.update.download.Options;
import ru.prirora.launcher.callback.Callback;

class CarryChoicesCallback extends Callback<Item> {
    final RegistryHandler handler;
    final Options options;

    @Override
    public void call(Item item) {
        item.setSelected(
                options
                        .visitItems(new UpToDateCallback(this, item))
                        .getResult()
        );

        item.forEachEntry(new DownloadCallback(this));
    }

    CarryChoicesCallback(RegistryHandler handler, Options options) {
        this.handler = handler;
        this.options = options;
    }
}
