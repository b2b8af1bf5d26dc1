/*
 * Holds a player's level and list of tags as plain mutable fields, alongside several static string
 * helpers that each return their argument unchanged.
 */
package ru.prirora.launcher.settings;

import java.util.ArrayList;
import java.util.List;

/**
 * What the sign-in service tells of the player besides the name: the level and the tags.
 */
public class ProfileProperties {
    private int level;
    /**
     * Starts as an empty list rather than null. setTags stores the caller's list itself and
     * getTags returns the stored list, so changes through either reference show in both.
     */
    private List<String> tags = new ArrayList<String>();

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public static String decode(String s) {
        return s;
    }

    public static String decodeXorC(String s) {
        return s;
    }

    public static String keyFor(String s) {
        return s;
    }

    public static String labelFor(String s) {
        return s;
    }

    public static String readProperty(String s) {
        return s;
    }

    public static String valueFor(String s) {
        return s;
    }

    public static String xorDecode(String s) {
        return s;
    }
}
