/*
 * One entry of the file server's list. It keeps its own copy of its part of the list and the items
 * read for it; Registry.refresh swaps those items for a fresh set through setOptions.
 */
package ru.prirora.launcher.accounts;

import ru.prirora.launcher.config.Config;
import ru.prirora.launcher.update.download.Options;

/**
 * An entry of the file server's list: its part of the list, and its items.
 */
class ServerAccount extends Account {
    /**
     * A copy of the server node, made in Registry.load.
     */
    private final Config store;
    private final Registry registry;
    /**
     * Not final because refresh replaces it once the old choices have been carried over.
     */
    private Options options;

    ServerAccount(String name, Config store, Registry registry, Options options) {
        super(name, new Credentials());
        this.store = store;
        this.registry = registry;
        this.options = options;
    }

    @Override
    public Config getStore() {
        return store;
    }

    @Override
    public Registry getRegistry() {
        return registry;
    }

    @Override
    public Options getOptions() {
        return options;
    }

    void setOptions(Options options) {
        this.options = options;
    }
}
