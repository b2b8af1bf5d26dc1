/*
 * Builds the player's list of file-server entries. load fetches servers.json, parses it as JSON
 * into a Config, and makes a ServerAccount for each child of the servers node. Each account gets
 * its Options of items, with their download entries and conditions. restore then reapplies choices
 * saved in accounts.cfg, and save writes them back through SaveChoicesCallback. refresh fetches
 * one account's entry again and carries the old choices over; getPending works out which chosen
 * items still need files.
 */
package ru.prirora.launcher.accounts;

import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.prirora.launcher.Flag;
import ru.prirora.launcher.Launcher;
import ru.prirora.launcher.common.CommonCodec;
import ru.prirora.launcher.condition.Condition;
import ru.prirora.launcher.condition.ConditionMode;
import ru.prirora.launcher.condition.Decision;
import ru.prirora.launcher.condition.check.LevelCondition;
import ru.prirora.launcher.condition.check.ModeCondition;
import ru.prirora.launcher.condition.check.OneOfCondition;
import ru.prirora.launcher.condition.check.TagsCondition;
import ru.prirora.launcher.config.Config;
import ru.prirora.launcher.config.ConfigReader;
import ru.prirora.launcher.config.Setting;
import ru.prirora.launcher.resources.raw.graphics.GraphicsCodec;
import ru.prirora.launcher.settings.GameProfile;
import ru.prirora.launcher.tools.ToolCodec;
import ru.prirora.launcher.update.download.DownloadEntry;
import ru.prirora.launcher.update.download.Item;
import ru.prirora.launcher.update.download.Options;
import ru.prirora.launcher.update.filter.RequestHelper;

/**
 * The entries of the game's file server for the signed-in player, each an account with its
 * items and the condition it is open on. The player's choices are kept in a file beside the
 * launcher's settings.
 */
public class Registry {
    /**
     * Fetched again on every load and refresh; nothing from the server is cached between them.
     */
    private static final String LIST = "servers.json";

    /**
     * Passed to the level and tags conditions.
     */
    private final GameProfile profile;
    private final List<Account> accounts = new ArrayList<Account>();

    Registry(GameProfile profile) {
        this.profile = profile;
    }

    // Reads the server list from the file server, and the choices saved before
    public static Registry load(GameProfile profile) throws IOException {
        // Any RuntimeException from reading a condition is not caught here, so it ends the whole
        // load, as an IOException from fetch does.
        Registry registry = new Registry(profile);
        Config list = registry.fetch();
        Setting servers = list.findNode("servers");
        // Without a servers node the registry has no accounts.
        for (int i = 0; servers != null && i < servers.childCount(); i++) {
            Setting node = servers.getChild(i);
            Config store = new Config();
            // Each account keeps its own copy of its server node as its store.
            store.getRoot().copyFrom(node);
            Account account = new ServerAccount(text(node, "name"), store, registry, registry.readOptions(list, node));
            // An account whose condition gives no decision is DENIED when the condition is not
            // met; items use DISABLED instead.
            account.setCondition(registry.readCondition(node.getChild("condition"), Decision.DENIED));
            registry.accounts.add(account);
        }
        // Runs only after every account exists, because saved choices are looked up by account
        // name.
        registry.restore();
        return registry;
    }

    private Config fetch() throws IOException {
        // The stream is closed by try-with-resources; a malformed answer comes out of Gson as a
        // runtime JsonParseException, not as an IOException.
        try (InputStream in = RequestHelper.create(null).open(LIST)) {
            return ConfigReader.jsonReader.read(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)), null);
        }
    }

    public List<Account> getAccounts() {
        return accounts;
    }

    /**
     * Null when the child is missing, so callers decide the default.
     */
    private static String text(Setting node, String name) {
        Setting child = node.getChild(name);
        return child != null ? child.getValue() : null;
    }

    private Options readOptions(Config list, Setting node) {
        Options options = new Options();
        Setting items = node.getChild("items");
        // Needs a constructed Launcher; entry paths are resolved against the game directory as it
        // is when this runs.
        File folder = Launcher.getInstance().getSettings().getGameDirectory();
        for (int i = 0; items != null && i < items.childCount(); i++) {
            Setting itemNode = items.getChild(i);
            Setting selected = itemNode.getChild("selected");
            // With no selected child the item starts selected; otherwise it is selected only when
            // the value converts to Boolean.TRUE, so a selected of false gives false.
            Item item = new Item(text(itemNode, "name"), selected == null || Boolean.TRUE.equals(selected.get(Setting.booleanConverter)),
                    readCondition(itemNode.getChild("condition"), Decision.DISABLED));
            Setting entries = itemNode.getChild("entries");
            for (int j = 0; entries != null && j < entries.childCount(); j++) {
                try {
                    // An entry the factory turns into null is skipped.
                    DownloadEntry entry = DownloadEntry.FACTORY.convert(list, entries.getChild(j));
                    if (entry != null) {
                        // The entry's path is taken as relative to the game directory: mods/a.jar
                        // becomes mods/a.jar under that folder.
                        entry.setLocalFile(new File(folder, entry.getLocalFile().getPath()));
                        item.addEntry(entry);
                    }
                } catch (RuntimeException e) {
                    Launcher.getLogger().warn("file " + j + " of " + item.getName() + " can't be read: " + e);
                }
            }
            options.add(item);
        }
        return options;
    }

    // A condition node: type level, tags, mode or oneof; mode enabled or disabled; the decision
    // when it is not met
    private Condition readCondition(Setting node, Decision fallback) {
        if (node == null) {
            return null;
        }
        // Any mode other than disabled, in any case, including a missing one, means ENABLED.
        ConditionMode mode = "disabled".equalsIgnoreCase(text(node, "mode")) ? ConditionMode.DISABLED : ConditionMode.ENABLED;
        String decisionText = text(node, "decision");
        // Upper-cased and passed to valueOf, so denied gives DENIED, and an unknown name throws
        // IllegalArgumentException.
        Decision decision = decisionText != null ? Decision.valueOf(decisionText.toUpperCase()) : fallback;
        // String.valueOf turns a missing type into the text null, which reaches the default branch
        // and throws unknown condition null.
        String type = String.valueOf(text(node, "type")).toLowerCase();
        switch (type) {
            case "level":
                return new LevelCondition(mode, decision, node.getChild("minimum").get(Setting.integerConverter), profile);
            case "tags":
                return new TagsCondition(mode, decision, node.getChild("tags").get(Setting.stringListConverter), profile);
            case "mode":
                // The platform name is upper-cased into a Flag, so secondary gives SECONDARY.
                return new ModeCondition(mode, decision, Flag.valueOf(text(node, "platform").toUpperCase()));
            case "oneof":
                List<Flag> flags = new ArrayList<Flag>();
                for (String flag : node.getChild("platforms").get(Setting.stringListConverter)) {
                    flags.add(Flag.valueOf(flag.toUpperCase()));
                }
                return new OneOfCondition(mode, decision, flags);
            default:
                throw new IllegalArgumentException("unknown condition " + type);
        }
    }

    // Reads the account's entry again, with the choices the player made on it
    public void refresh(Account account) throws IOException {
        // The whole list is fetched again, and the account is matched to its entry by name.
        Config list = fetch();
        Setting servers = list.findNode("servers");
        for (int i = 0; servers != null && i < servers.childCount(); i++) {
            if (account.getName().equals(text(servers.getChild(i), "name"))) {
                Options fresh = readOptions(list, servers.getChild(i));
                // Must run before setOptions, because carry reads the choices from the options the
                // account still holds.
                new RegistryHandler(this).carry(account, fresh);
                ((ServerAccount) account).setOptions(fresh);
                return;
            }
        }
        // No entry with the account's name was found in the fresh list.
        throw new IOException(account.getName() + " is no longer on the file server");
    }

    // The chosen items with a file that is missing, out of date or to be fetched again
    public List<Item> getPending(Account account) {
        // First pass: an item counts as installed only when each of its entries is up to date and
        // not flagged to be fetched again. An item with no entries stays installed and is never
        // pending. With two entries, one of them flagged, the item is not installed.
        OverwritePredicate overwrite = new OverwritePredicate(this);
        for (Item item : account.getOptions().getItems()) {
            boolean installed = true;
            for (DownloadEntry entry : item.getEntries()) {
                installed &= !overwrite.test(entry) && entry.isUpToDate();
            }
            item.setInstalled(installed);
        }
        // Second pass: keeps the selected items that the first pass left not installed, in their
        // list order.
        List<Item> pending = new ArrayList<Item>();
        PendingItemPredicate missing = new PendingItemPredicate(this);
        for (Item item : account.getOptions().getItems()) {
            if (missing.test(item)) {
                pending.add(item);
            }
        }
        return pending;
    }

    /**
     * The same file that restore reads and save writes, in the launcher folder.
     */
    private static File getStateFile() {
        return new File(Launcher.getInstance().getFolder(), "accounts.cfg");
    }

    private void restore() throws IOException {
        File file = getStateFile();
        // With no saved file every item keeps the choices given by the server.
        if (!file.isFile()) {
            return;
        }
        Config saved = ConfigReader.lineReader.read(Files.readAllLines(file.toPath(), StandardCharsets.UTF_8), null);
        for (Account account : accounts) {
            // Accounts with no node in the saved file are left as the server gave them.
            Setting node = saved.findNode(account.getName());
            if (node != null) {
                // The account's state is a Profile over the saved config, under the account's
                // name.
                account.setState(new Profile(saved, account.getName()), false);
                Setting names = node.getChild("selected");
                Setting keys = node.getChild("overwrite");
                // A missing list becomes an empty one; the callback only switches choices on, so
                // it never clears a server default.
                account.getOptions().forEach(new RestoreChoicesCallback(this,
                        names != null ? names.get(Setting.stringListConverter) : Collections.emptyList(),
                        keys != null ? keys.get(Setting.stringListConverter) : Collections.emptyList()));
            }
        }
    }

    // Keeps the player's choices for the next start
    public void save() {
        // Every failure, I/O or runtime, is only logged, so save never throws to its caller.
        try {
            SaveChoicesCallback writer = new SaveChoicesCallback(this);
            for (Account account : accounts) {
                writer.call(account);
            }
            // Files.write with no options creates the file or truncates the old one before
            // writing.
            Files.write(getStateFile().toPath(), writer.getResult().toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException | RuntimeException e) {
            Launcher.getLogger().warn("the choices on the entries can't be saved", e);
        }
    }

    // Writes an account's saved state into its setting
    static void writeState(Registry registry, Setting store, Profile state) {
        // Copies the node stored under the profile's key; when there is none, the setting is left
        // unchanged.
        Setting saved = state.getStore().findNode(state.getKey());
        if (saved != null) {
            store.copyFrom(saved);
        }
    }

    // Writes the items chosen, and the files to fetch again, into the setting
    static void writeChoices(Registry registry, Setting store, Options options) {
        // Children are numbered by the current count, so the first two selected items, A and C,
        // become selected 0 as A and selected 1 as C.
        Setting names = store.getOrCreateChild("selected");
        Setting keys = store.getOrCreateChild("overwrite");
        for (Item item : options.getItems()) {
            if (item.isSelected()) {
                names.getOrCreateChild(Integer.toString(names.childCount())).setValue(item.getName());
            }
            for (DownloadEntry entry : item.getEntries()) {
                if (entry.isOverwrite()) {
                    // The key joins the item name, the text given back by the chained calls, and
                    // the entry's resolved local path; RestoreChoicesCallback builds the same key
                    // to match it.
                    keys.getOrCreateChild(Integer.toString(keys.childCount())).setValue(item.getName()
                            + Profile.decodeXorB(CommonCodec.decodeXorD(GraphicsCodec.decodeXorA(ToolCodec.decodeXorC(""))))
                            + entry.getLocalFile().getPath());
                }
            }
        }
    }

    /**
     * This method and the ones below give back their argument unchanged.
     */
    public static String decode(String s) {
        return s;
    }

    public static String decodeFirst(String s) {
        return s;
    }

    public static String decodeHigh(String s) {
        return s;
    }

    public static String decodeXorA(String s) {
        return s;
    }

    public static String decodeXorD(String s) {
        return s;
    }

    public static String get(String s) {
        return s;
    }

    public static String reveal(String s) {
        return s;
    }
}
