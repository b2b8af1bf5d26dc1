/*
 * Looks for the visited item whose name equals the fixed item's name and reports that item's
 * selected flag, stopping at the first name match and reporting false when none matches.
 */
package ru.prirora.launcher.accounts;

import ru.prirora.launcher.update.download.Item;
import ru.prirora.launcher.callback.BaseCallback;

class UpToDateCallback extends BaseCallback<Item> {
    final CarryChoicesCallback outer;
    final Item item;
    private boolean selected = false;

    @Override
    public void call(Item item) {
        if (this.item.getName().equals(item.getName())) {
            selected = item.isSelected();
            stop();
        }
    }

    @Override
    public Boolean getResult() {
        return selected;
    }

    UpToDateCallback(CarryChoicesCallback outer, Item item) {
        this.outer = outer;
        this.item = item;
    }
}
