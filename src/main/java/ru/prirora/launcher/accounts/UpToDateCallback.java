package ru.prirora.launcher.accounts;

import ru.prirora.launcher.update.download.Item;
import ru.prirora.launcher.callback.BaseCallback;

class UpToDateCallback extends BaseCallback<Item> {
    final CarryChoicesCallback outer;
    final Item item;
    private boolean upToDate = false;

    @Override
    public void call(Item item) {
        if (this.item.getName().equals(item.getName())) {
            upToDate = item.isSelected();
            stop();
        }
    }

    @Override
    public Boolean getResult() {
        return upToDate;
    }

    UpToDateCallback(CarryChoicesCallback outer, Item item) {
        this.outer = outer;
        this.item = item;
    }
}
