package ru.prirora.launcher.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.google.gson.JsonParser;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import ru.prirora.launcher.settings.SettingsDefaults;

class ConfigTest {

    @Test
    void linesAndJsonAreReadIntoPaths() {
        Config config = ConfigReader.lineReader.read(Arrays.asList("# comment", "", "files.url=http://host/a=b", "game.main=x"), null);
        assertEquals("http://host/a=b", config.get("files.url", SettingsDefaults.FALLBACK));
        assertEquals("x", config.findNode("GAME.MAIN").getValue());
        assertNull(config.get("", SettingsDefaults.FALLBACK));
        assertNull(config.get("files.port", SettingsDefaults.FALLBACK));

        Config json = ConfigReader.jsonReader.read(JsonParser.parseString("{\"list\": [\"a\", {\"name\": \"b\"}], \"on\": \"true\"}"), null);
        assertEquals("a", json.findNode("list.0").getValue());
        assertEquals("b", json.findNode("list.1.name").getValue());
        assertEquals(Boolean.TRUE, json.findNode("on").get(Setting.booleanConverter));
        List<String> names = json.findNode("list").get(Setting.stringListConverter);
        assertEquals(2, names.size());
        ConfigPath path = json.findNode("list.1.name").getPath();
        assertEquals(3, path.size());
        assertEquals("NAME", path.getLast());
        assertNull(ConfigPath.parse(""));
    }
}
