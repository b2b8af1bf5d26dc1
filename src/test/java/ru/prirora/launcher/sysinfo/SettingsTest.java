/*
 * Checks the static sysinfo Settings store. An unset key reads back as the key itself, and a put
 * then get returns the value. After putting null, getOrDefault falls back to the default, and an
 * empty key throws. The store is shared static state, so the key must not have been set earlier in
 * the same run.
 */
package ru.prirora.launcher.sysinfo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class SettingsTest {

    @Test
    void theStoreAnswersTheKeyWhenUnsetAndRefusesAnEmptyKey() {
        assertEquals("sysinfo.key", Settings.get("sysinfo.key"));
        Settings.put("sysinfo.key", "v");
        assertEquals("v", Settings.get("sysinfo.key"));
        Settings.put("sysinfo.key", null);
        assertEquals("d", Settings.getOrDefault("sysinfo.key", "d"));
        assertThrows(IllegalArgumentException.class, () -> Settings.put("", "v"));
    }
}
