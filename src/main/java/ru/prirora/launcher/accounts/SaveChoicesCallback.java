/*
 * Gathers every account's saved state and choices into one Config, with a node per account name.
 * Registry.save calls it once for each account, then writes getResult to accounts.cfg.
 */
package ru.prirora.launcher.accounts;

import ru.prirora.launcher.callback.BaseCallback;
import ru.prirora.launcher.common.CommonCodec;
import ru.prirora.launcher.config.Config;
import ru.prirora.launcher.config.Setting;
import ru.prirora.launcher.core.text.TextCodec;
import ru.prirora.launcher.resources.embedded.entries.EntryCodec;
import ru.prirora.launcher.resources.raw.graphics.GraphicsCodec;
import ru.prirora.launcher.resources.text.encoding.EncodingCodec;

class SaveChoicesCallback extends BaseCallback<Account> {
    final Registry registry;
    /**
     * Shared by every call, so all accounts end up in the one result.
     */
    private final Config config = new Config();

    @Override
    public void call(Account account) {
        Setting store = config.getNode(account.getName());

        // State is written only for an account that has one, into the child named by the text the
        // chained calls give back.
        if (account.hasState()) {
            Registry.writeState(
                    registry,
                    store.getChild(Account.decodeXorD(TextCodec.decodeXorA(EntryCodec.decodeXorC(CommonCodec.decodeXorA(""))))),
                    account.getState()
            );
        }

        // Choices go into a separate child, and only for an account whose options are set.
        if (account.hasOptions()) {
            Registry.writeChoices(
                    registry,
                    store.getChild(TextCodec.decodeXorD(Profile.decodeXorA(GraphicsCodec.decodeXorA(EncodingCodec.decodeXorA(""))))),
                    account.getOptions()
            );
        }
    }

    @Override
    public Config getResult() {
        return config;
    }

    SaveChoicesCallback(Registry registry) {
        this.registry = registry;
    }
}
