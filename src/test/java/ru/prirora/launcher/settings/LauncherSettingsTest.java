/*
 * Checks the settings file format in a temporary folder. Saved settings must not be readable as
 * plain text, must decrypt with the machine lookup into a JSON object, and must load again. A file
 * sealed with a different random value must be ignored on load, leaving the defaults. settings()
 * builds a fresh instance on the same file each time, so a load reads what an earlier save wrote.
 */
package ru.prirora.launcher.settings;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParser;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import ru.prirora.launcher.error.Lookup;
import ru.prirora.launcher.error.Resolver;

class LauncherSettingsTest {
    @TempDir
    File folder;

    private LauncherSettings settings() {
        LauncherSettings settings = new LauncherSettings(new File(folder, "settings.dat"));
        settings.setDefaultGameDirectory(new File(folder, "game"));
        return settings;
    }

    @Test
    void savedSettingsAreSealedForThisMachineAndLoadAgain() throws Exception {
        LauncherSettings settings = settings();
        settings.setProfile(new GameProfile("alice", "secret"));
        settings.setRememberPassword(true);
        settings.setGameDirectory(new File(folder, "elsewhere"));
        settings.save();

        String text = new String(Files.readAllBytes(settings.getConfigFile().toPath()), StandardCharsets.UTF_8);
        // None of the user name, the password or the folder name may appear in the written text.
        assertFalse(text.contains("alice") || text.contains("secret") || text.contains("elsewhere"));
        assertTrue(JsonParser.parseString(Lookup.MACHINE_LOOKUP.decrypt(text)).isJsonObject());
        // Loading into a new instance must not throw; the loaded values are not checked here.
        settings().load();
    }

    @Test
    void aFileFromAnotherMachineLeavesTheDefaults() throws Exception {
        // A lookup with the fallback resolver and a random UUID acts as another machine, so its
        // output should fail to decrypt here.
        Lookup otherMachine = new Lookup().setResolver(Resolver.FALLBACK).setValue(UUID.randomUUID());
        File file = new File(folder, "settings.dat");
        Files.write(file.toPath(), otherMachine.encrypt("{\"keepOpen\":true}").getBytes(StandardCharsets.UTF_8));

        LauncherSettings settings = settings();
        settings.load();
        // The file's keepOpen:true must not be applied: the profile, keepOpen and heap size all
        // keep their defaults.
        assertNull(settings.getProfile());
        assertFalse(settings.isKeepOpen());
        assertEquals(LauncherSettings.DEFAULT_HEAP_MB, settings.getHeapSizeMb());
    }
}
