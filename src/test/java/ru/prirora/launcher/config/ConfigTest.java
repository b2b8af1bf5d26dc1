/*
 * Checks the config tree: reading key=value lines and JSON into dotted paths, converters on empty
 * and malformed values, and setting, cloning and removing nodes by path. Lookups ignore case, and
 * the path segments are stored in upper case.
 */
package ru.prirora.launcher.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.google.gson.JsonParser;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import ru.prirora.launcher.settings.SettingsDefaults;

class ConfigTest {

    @Test
    void linesAndJsonAreReadIntoPaths() {
        // The comment line and the blank line are skipped, and the value keeps its second equals
        // sign, so the line is split only at its first one.
        Config config = ConfigReader.lineReader.read(Arrays.asList("# comment", "", "files.url=http://host/a=b", "game.main=x"), null);
        assertEquals("http://host/a=b", config.get("files.url", SettingsDefaults.FALLBACK));
        assertEquals("x", config.findNode("GAME.MAIN").getValue());
        // An empty key and an unknown key both give null here.
        assertNull(config.get("", SettingsDefaults.FALLBACK));
        assertNull(config.get("files.port", SettingsDefaults.FALLBACK));

        // JSON array elements become nodes named by their index, so list.0 is the string and
        // list.1.name is the field of the nested object.
        Config json = ConfigReader.jsonReader.read(JsonParser.parseString("{\"list\": [\"a\", {\"name\": \"b\"}], \"on\": \"true\"}"), null);
        assertEquals("a", json.findNode("list.0").getValue());
        assertEquals("b", json.findNode("list.1.name").getValue());
        // The JSON string "true" still converts to Boolean.TRUE.
        assertEquals(Boolean.TRUE, json.findNode("on").get(Setting.booleanConverter));
        List<String> names = json.findNode("list").get(Setting.stringListConverter);
        assertEquals(2, names.size());
        ConfigPath path = json.findNode("list.1.name").getPath();
        // list.1.name has three segments and the last is stored as NAME; parsing an empty string
        // gives null.
        assertEquals(3, path.size());
        assertEquals("NAME", path.getLast());
        assertNull(ConfigPath.parse(""));
    }

    @Test
    void convertersOnEmptyAndBadValues() {
        Config config = ConfigReader.lineReader.read(Arrays.asList("n=12x", "e=", "b=TRUE", "u=http://host//a//b", "m=http://user@host", "s=   "), null);
        // 12x is not a whole number, so the integer converter gives null and get falls back to the
        // default of 7.
        assertNull(config.findNode("n").get(Setting.integerConverter));
        assertEquals(7, config.get("n", Setting.integerConverter, 7));
        assertNull(config.findNode("e").get(Setting.integerConverter));
        assertNull(config.findNode("e").get(Setting.booleanConverter));
        assertEquals(Boolean.TRUE, config.findNode("b").get(Setting.booleanConverter));
        // An empty value gives null, but non-empty text other than true, such as 12x, gives false,
        // and TRUE matches regardless of case.
        assertEquals(Boolean.FALSE, config.findNode("n").get(Setting.booleanConverter));
        // The string converter collapses doubled slashes after the scheme, and gives null both for
        // a value with a user@ part and for text made only of spaces.
        assertEquals("http://host/a/b", config.findNode("u").get(Setting.stringConverter));
        assertNull(config.findNode("m").get(Setting.stringConverter));
        assertNull(config.findNode("s").get(Setting.stringConverter));
        assertNull(config.findNode("m").get(Setting.fileConverter));
    }

    @Test
    void theTreeIsEditedByPath() {
        Config config = new Config();
        config.set("a.b.c", "v");
        Setting node = config.getNode("A.B.C");
        // ensureNode returns the node that already exists at a path, and creates a missing one
        // with an empty value, as a.x shows.
        assertSame(node, config.ensureNode("a.b.c"));
        assertEquals("v", node.getValue());
        assertEquals("", config.ensureNode("a.x").getValue());

        // clone copies deeply: the copy has its own node objects, so removing a node from the
        // original leaves the copy's value in place.
        Config copy = config.clone();
        assertEquals("v", copy.findNode("a.b.c").getValue());
        assertEquals("v", config.findNode("a").clone().getChild("b").getChild("c").getValue());
        assertNotSame(node, copy.findNode("a.b.c"));

        // removeNode returns the removed node and clears its parent link; removing the same path
        // again gives null.
        assertSame(node, config.removeNode(ConfigPath.parse("a.b.c")));
        assertNull(config.findNode("a.b.c"));
        assertNull(node.getParent());
        assertEquals("v", copy.findNode("a.b.c").getValue());
        assertNull(config.removeNode(ConfigPath.parse("a.b.c")));
    }
}
