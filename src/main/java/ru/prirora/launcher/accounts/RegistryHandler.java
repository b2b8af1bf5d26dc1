package ru.prirora.launcher.accounts;

import ru.prirora.launcher.update.download.Options;

/**
 * Carries the player's choices from an account's items to a fresh list of them.
 */
class RegistryHandler {
    final Registry registry;

    RegistryHandler(Registry registry) {
        this.registry = registry;
    }

    void carry(Account account, Options fresh) {
        if (account.hasOptions()) {
            fresh.forEach(new CarryChoicesCallback(this, account.getOptions()));
        }
    }
}
