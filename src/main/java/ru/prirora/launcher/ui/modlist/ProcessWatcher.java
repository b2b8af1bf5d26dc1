/*
 * Callback that takes an account and disables each visible, selected option whose state carries a
 * decision other than NONE. It records whether any option was disabled and returns that flag from
 * getResult.
 */
package ru.prirora.launcher.ui.modlist;

import ru.prirora.launcher.accounts.Account;
import ru.prirora.launcher.update.download.Item;
import ru.prirora.launcher.condition.Decision;
import ru.prirora.launcher.callback.Callback;
import ru.prirora.launcher.callback.BaseCallback;

class ProcessWatcher extends BaseCallback {
    final ModDialog outer;
    /**
     * The flag is never cleared, so one instance used for several accounts reports true if any
     * earlier account triggered it.
     */
    private boolean triggered = false;

    @Override
    public void call(Object account) {
        // Throws ClassCastException if the argument is not an Account.
        disableRestrictedItems((Account) account);
    }

    public Boolean isTriggered() {
        return Boolean.valueOf(this.triggered);
    }

    public void disableRestrictedItems(Account account) {
        account.getOptions().forEach(new Callback<Item>() {
            @Override
            public void call(Item item) {
                if (!item.isHidden() && item.isSelected()) {
                    // Options without a state are left enabled.
                    if (item.hasState() && item.getState().getDecision() != Decision.NONE) {
                        item.setEnabled(false);
                        triggered = true;
                    }
                }
            }
        });
    }

    @Override
    public Object getResult() {
        return isTriggered();
    }

    ProcessWatcher(ModDialog outer) {
        this.outer = outer;
    }
}
