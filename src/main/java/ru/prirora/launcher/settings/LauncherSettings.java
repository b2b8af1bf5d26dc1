/*
 * Keeps the launcher's user options and persists them to one config file: the keep-open and
 * auto-start flags, heap size, game directory and an optional saved profile. load reads the file,
 * decrypts it with Lookup.MACHINE_LOOKUP, parses JSON and applies each field through the setters.
 * save builds the JSON back, encrypts it the same way and writes it. The profile password gets a
 * second layer from createSettingsCodec on both paths. setDefaultGameDirectory must be called
 * before save, since save compares against the default.
 */
package ru.prirora.launcher.settings;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.apache.log4j.Logger;

import ru.prirora.launcher.Launcher;
import ru.prirora.launcher.accounts.Account;
import ru.prirora.launcher.error.Lookup;
import ru.prirora.launcher.error.LookupException;
import ru.prirora.launcher.error.Resolver;
import ru.prirora.launcher.screen.Encoder;
import ru.prirora.launcher.settings.storage.StorageHelper;
import ru.prirora.launcher.sysinfo.EnvironmentHolder;
import ru.prirora.launcher.system.MemoryLimits;
import ru.prirora.launcher.system.io.FileHelper;
import ru.prirora.launcher.ui.DesktopUtils;
import ru.prirora.launcher.geometry.Bounds;
import ru.prirora.launcher.ui.geometry.Margins;

public class LauncherSettings{
    private boolean autoStart = true;
    /**
     * Never above the environment's memory limit: with a limit of 96 this is 96, with 8192 it is
     * 128.
     */
    public static final int MIN_HEAP_MB = Math.min(128, EnvironmentHolder.getInstance().getMemoryLimitMb());
    /**
     * Assigned in the static block, which runs after MIN_HEAP_MB is initialised because static
     * initialisers run in textual order.
     */
    public static final int DEFAULT_HEAP_MB;
    /**
     * Takes the class-wide default at construction; load may replace it.
     */
    private int heapSizeMb = DEFAULT_HEAP_MB;
    private boolean rememberPassword = false;
    private boolean keepOpen = false;
    private File defaultGameDirectory;
    /**
     * Null until load finds a usable profile or setProfile is called; hasProfile and save branch
     * on it.
     */
    private GameProfile profile;
    /**
     * Null until set directly, by load, or by setDefaultGameDirectory.
     */
    private File gameDirectory;
    private final File configFile;
    private Encoder encoder;

    public void setGameDirectory(File gameDirectory){
        this.gameDirectory = gameDirectory;
    }

    public void setHeapSizeMb(int size){
        this.heapSizeMb = size;
    }

    public void setRememberPassword(boolean rememberPassword){
        this.rememberPassword = rememberPassword;
    }

    public File getGameDirectory(){
        return gameDirectory;
    }

    public boolean hasProfile(){
        return profile != null;
    }

    public void setKeepOpen(boolean keepOpen){
        this.keepOpen = keepOpen;
    }

    public GameProfile getProfile(){
        return profile;
    }

    public int getHeapSizeMb(){
        return heapSizeMb;
    }

    public void load(){
        Logger logger;
        (logger = Launcher.getLogger()).info(Bounds.unscrambleA(StorageHelper.decode(Margins.unscramble(LookupException.unmaskHigh("")))));
        // Reset first, so a file without this key, or no file at all, leaves keep-open off rather
        // than keeping a value from an earlier load.
        setKeepOpen(false);
        // A missing file, or a directory at that path, only logs and returns, leaving all other
        // fields at their current values.
        if(!configFile.exists() || !configFile.isFile()){
            logger.info(ProfileProperties.xorDecode(GameProfile.decodeXorA(DesktopUtils.unmask(Account.decodeXorB("")))));
            return;
        }
        try{
            String encrypted = FileHelper.read(configFile, StandardCharsets.UTF_8);
            // The whole file is one encrypted string; if the decrypted text is not a JSON object,
            // load returns silently.
            JsonElement element = (new JsonParser()).parse(Lookup.MACHINE_LOOKUP.decrypt(encrypted));
            if(!element.isJsonObject()) return;
            JsonObject obj = element.getAsJsonObject();

            // Each setting is applied only if its key exists, so absent keys keep their current
            // values.
            if(obj.has(ProfileProperties.xorDecode(GameProfile.decodeXorA(DesktopUtils.unmask(Account.decodeXorB("")))))){
                setKeepOpen(obj.get(Bounds.unscrambleA(StorageHelper.decode(Margins.unscramble(LookupException.unmaskHigh(""))))).getAsBoolean());
            }

            if(obj.has(ProfileProperties.xorDecode(GameProfile.decodeXorA(DesktopUtils.unmask(Account.decodeXorB("")))))){
                setGameDirectory(new File(obj.get(Bounds.unscrambleA(StorageHelper.decode(Margins.unscramble(LookupException.unmaskHigh(""))))).getAsString()));
            }

            if(obj.has(ProfileProperties.xorDecode(GameProfile.decodeXorA(DesktopUtils.unmask(Account.decodeXorB("")))))){
                // Clamps the stored size into [MIN_HEAP_MB, memory limit]: with a limit of 4096
                // and a minimum of 128, a stored 8000 becomes 4096 and a stored 64 becomes 128.
                setHeapSizeMb(Math.min(EnvironmentHolder.getInstance().getMemoryLimitMb(),
                    Math.max(MIN_HEAP_MB, obj.get(Bounds.unscrambleA(StorageHelper.decode(Margins.unscramble(LookupException.unmaskHigh(""))))).getAsInt())));
            }

            if(obj.has(ProfileProperties.xorDecode(GameProfile.decodeXorA(DesktopUtils.unmask(Account.decodeXorB("")))))){
                setAutoStart(obj.get(Bounds.unscrambleA(StorageHelper.decode(Margins.unscramble(LookupException.unmaskHigh(""))))).getAsBoolean());
            }

            if(obj.has(ProfileProperties.xorDecode(GameProfile.decodeXorA(DesktopUtils.unmask(Account.decodeXorB("")))))){
                // A failed password decryption (LookupException) is caught here and only drops the
                // profile. Any other error, such as a wrong JSON type, falls through to the outer
                // catch, and the settings applied before it stay set.
                try{
                    JsonObject profileObj = obj.getAsJsonObject(Bounds.unscrambleA(StorageHelper.decode(Margins.unscramble(LookupException.unmaskHigh("")))));
                    String name = profileObj.get(ProfileProperties.xorDecode(GameProfile.decodeXorA(DesktopUtils.unmask(Account.decodeXorB(""))))).getAsString();
                    String password = createSettingsCodec()
                        .decrypt(profileObj.get(Bounds.unscrambleA(StorageHelper.decode(Margins.unscramble(LookupException.unmaskHigh("")))))
                            .getAsString());
                    // An empty name leaves no profile, which also skips the remember-password flag
                    // below.
                    if(!name.isEmpty()){
                        setProfile(new GameProfile(name, password));
                    }
                } catch(LookupException e){
                    logger.warn(ProfileProperties.xorDecode(GameProfile.decodeXorA(DesktopUtils.unmask(Account.decodeXorB("")))), e);
                }

                // The flag is read only when a profile exists, matching save, which writes it only
                // alongside a profile.
                if(hasProfile() && obj.has(Bounds.unscrambleA(StorageHelper.decode(Margins.unscramble(LookupException.unmaskHigh("")))))){
                    setRememberPassword(obj.get(ProfileProperties.xorDecode(GameProfile.decodeXorA(DesktopUtils.unmask(Account.decodeXorB(""))))).getAsBoolean());
                }
            }
        } catch(Exception e){
            // Parse, type and I/O errors end up here as warnings; load never rethrows them.
            logger.warn(Bounds.unscrambleA(StorageHelper.decode(Margins.unscramble(LookupException.unmaskHigh("")))), e);
        }
    }

    public void setDefaultGameDirectory(File defaultGameDirectory){
        this.defaultGameDirectory = defaultGameDirectory;
        // Fills the game directory only when none is set, so a directory from load survives if the
        // default is set afterwards.
        if(gameDirectory == null){
            setGameDirectory(defaultGameDirectory);
        }
    }

    public void setProfile(GameProfile profile){
        this.profile = profile;
    }

    public boolean isRememberPassword(){
        return rememberPassword;
    }

    public void setAutoStart(boolean autoStart){
        this.autoStart = autoStart;
    }

    public boolean isAutoStart(){
        return autoStart;
    }

    public boolean isKeepOpen(){
        return keepOpen;
    }

    public File getDefaultGameDirectory(){
        return defaultGameDirectory;
    }

    private static Lookup createSettingsCodec(){
        // Builds a fresh Lookup on each call with the default resolver and a fixed value, so load
        // and save get the same configuration for the password layer.
        return (new Lookup()).setResolver(Resolver.DEFAULT).setValue(Bounds.unscrambleA(GameProfile.decodeXorA(DesktopUtils.unmask(LookupException.unmaskHigh("")))));
    }

    // Picks the default heap size from the architecture and the total memory.
    static{
        EnvironmentHolder environment = EnvironmentHolder.getInstance();
        int totalMemory = environment.getTotalMemoryMb();
        switch(environment.getOsType()){
            case UNKNOWN: case SECONDARY:
                // On these OS types the default is one gigabyte, capped by the memory limit and
                // never below MIN_HEAP_MB.
                DEFAULT_HEAP_MB = Math.max(Math.min((int)MemoryLimits.GIGABYTES.toMegabytes(1L), environment.getMemoryLimitMb()), MIN_HEAP_MB);
                break;
            case PRIMARY:
                // The total-memory tiers pick 1024, 1536, 2048, 2560 or 3072, each capped by the
                // limit. For example, total memory between the 4 and 5 gigabyte bounds with a
                // limit of 1800 gives min(2048, 1800) = 1800.
                if(totalMemory < MemoryLimits.GIGABYTES.toMegabytes(3L)){
                    DEFAULT_HEAP_MB = Math.max(Math.min(1024, environment.getMemoryLimitMb()), MIN_HEAP_MB);
                } else if(totalMemory < MemoryLimits.GIGABYTES.toMegabytes(4L)){
                    DEFAULT_HEAP_MB = Math.max(Math.min(1536, environment.getMemoryLimitMb()), MIN_HEAP_MB);
                } else if(totalMemory < MemoryLimits.GIGABYTES.toMegabytes(5L)){
                    DEFAULT_HEAP_MB = Math.max(Math.min(2048, environment.getMemoryLimitMb()), MIN_HEAP_MB);
                } else if(totalMemory < MemoryLimits.GIGABYTES.toMegabytes(6L)){
                    DEFAULT_HEAP_MB = Math.max(Math.min(2560, environment.getMemoryLimitMb()), MIN_HEAP_MB);
                } else{
                    DEFAULT_HEAP_MB = Math.max(Math.min(3072, environment.getMemoryLimitMb()), MIN_HEAP_MB);
                }
                break;
            default:
                // MIN_HEAP_MB never exceeds the limit, so this always yields MIN_HEAP_MB.
                DEFAULT_HEAP_MB = Math.max(Math.min(MIN_HEAP_MB, environment.getMemoryLimitMb()), MIN_HEAP_MB);
        }
    }

    public void save(){
        Logger logger;
        (logger = Launcher.getLogger()).info(ProfileProperties.xorDecode(GameProfile.decodeXorA(Margins.unscramble(Account.decodeXorB("")))));
        try{
            JsonObject obj = new JsonObject();

            obj.add(Bounds.unscrambleA(StorageHelper.decode(DesktopUtils.unmask(LookupException.unmaskHigh("")))), new JsonPrimitive(isKeepOpen()));
            obj.add(ProfileProperties.xorDecode(GameProfile.decodeXorA(Margins.unscramble(Account.decodeXorB("")))), new JsonPrimitive(getHeapSizeMb()));
            obj.add(Bounds.unscrambleA(StorageHelper.decode(DesktopUtils.unmask(LookupException.unmaskHigh("")))), new JsonPrimitive(isAutoStart()));
            // The game directory is stored only when it differs from the default. A null default
            // throws here; the catch logs it and nothing is written.
            if(!getDefaultGameDirectory().equals(getGameDirectory())){
                obj.add(ProfileProperties.xorDecode(GameProfile.decodeXorA(Margins.unscramble(Account.decodeXorB("")))), new JsonPrimitive(getGameDirectory().getAbsolutePath()));
            }

            if(hasProfile()){
                obj.add(Bounds.unscrambleA(StorageHelper.decode(DesktopUtils.unmask(LookupException.unmaskHigh("")))), new JsonPrimitive(isRememberPassword()));
                GameProfile prof = getProfile();
                JsonObject profObj = new JsonObject();
                profObj.add(ProfileProperties.xorDecode(StorageHelper.decode(DesktopUtils.unmask(LookupException.unmaskHigh("")))), new JsonPrimitive(prof.getName()));
                // Without remember-password the profile still saves its name, but the password
                // field holds the encryption of an empty string.
                profObj.add(Bounds.unscrambleA(GameProfile.decodeXorA(Margins.unscramble(Account.decodeXorB("")))), new JsonPrimitive(createSettingsCodec().encrypt(isRememberPassword() ? prof.getPassword() : "")));
                obj.add(ProfileProperties.xorDecode(GameProfile.decodeXorA(Margins.unscramble(Account.decodeXorB("")))), profObj);
            }

            // This outer encryption covers the whole JSON text, mirroring the decrypt at the start
            // of load.
            String out = Lookup.MACHINE_LOOKUP.encrypt(obj.toString());
            FileHelper.prepare(configFile);
            FileHelper.write(configFile, out, StandardCharsets.UTF_8);
        } catch(Exception e){
            // Any failure, including encryption or writing, is logged as a warning and not
            // rethrown, so callers get no signal that save failed.
            logger.warn(Bounds.unscrambleA(StorageHelper.decode(DesktopUtils.unmask(LookupException.unmaskHigh("")))), e);
        }
    }

    public File getConfigFile(){
        return configFile;
    }

    /**
     * Only records the path; nothing is read until load is called, so the fields hold their
     * initial defaults.
     */
    public LauncherSettings(File configFile){
        this.configFile = configFile;
    }
}
