package ru.prirora.launcher.shutdown;

import java.io.IOException;
import java.util.List;

import ru.prirora.launcher.accounts.Account;
import ru.prirora.launcher.flow.Context;
import ru.prirora.launcher.flow.FlowException;
import ru.prirora.launcher.flow.Sink;
import ru.prirora.launcher.update.download.Item;

/**
 * Reads the account's entry again from the file server and saves, as the chain's result, the
 * chosen items whose files must be fetched.
 */
public class ProfileTask implements Sink {
    private final Account account;

    public ProfileTask(Account account) {
        this.account = account;
    }

    @Override
    public void accept(Context context) {
        context.report(account.getName(), "");
        try {
            account.getRegistry().refresh(account);
        } catch (IOException e) {
            throw new FlowException(e.getMessage(), e);
        }
        List<Item> pending = account.getRegistry().getPending(account);
        context.getResult().save(pending);
    }
}
