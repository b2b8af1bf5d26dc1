/*
 * For each account it is called with, reapplies the account's current state, passing false as the
 * second argument.
 */
package ru.prirora.launcher.ui.modlist;

import ru.prirora.launcher.accounts.Account;
import ru.prirora.launcher.callback.Callback;

class SelectionHandler extends Callback<Account> {
    final ModDialog outer;

    SelectionHandler(ModDialog outer) {
        this.outer = outer;
    }

    @Override
    public void call(Account account) {
        account.setState(account.getState(), false);
    }
}
