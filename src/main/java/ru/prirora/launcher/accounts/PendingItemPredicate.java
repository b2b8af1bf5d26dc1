/*
 * Picks the items that are selected but not installed; Registry.getPending runs it once each
 * item's installed flag is up to date.
 */
package ru.prirora.launcher.accounts;

import java.util.function.Predicate;

import ru.prirora.launcher.update.download.Item;

class PendingItemPredicate implements Predicate<Item> {
    final Registry registry;

    @Override
    public boolean test(Item item) {
        return !item.isInstalled()
                && item.isSelected();
    }

    PendingItemPredicate(Registry registry) {
        this.registry = registry;
    }
}
