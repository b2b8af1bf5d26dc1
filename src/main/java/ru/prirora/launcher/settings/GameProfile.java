/*
 * Holds one player's login name and password, both fixed at construction, alongside session data
 * that other code fills in later through setters: uuid, user name, access token, skin image and
 * registry. The static helpers turn stored strings back into text. LauncherSettings chains
 * decodeXorA with helpers from other classes to get its JSON keys and log messages.
 */
package ru.prirora.launcher.settings;

import java.awt.image.BufferedImage;

import ru.prirora.launcher.accounts.Registry;

public class GameProfile{
    private Registry registry;
    private final String name;
    private String uuid;
    private final String password;
    /**
     * Created with the profile and never reassigned, so getExtras never returns null and every
     * caller shares and mutates this one instance.
     */
    private final ProfileProperties extras = new ProfileProperties();
    /**
     * Stays null until setSkin is called; hasSkin reports exactly that.
     */
    private BufferedImage skin;
    private String userName;
    private String accessToken;

    // Undoes a two-key XOR mask, walking from the last character backwards.
    public static String decodeXorA(String input) {
        int keyA = 3 ^ 5 << 4 ^ 2 << 1;
        int keyB = (2 ^ 5) << 4 ^ 3 << 1;
        char[] out = new char[input.length()];

        // Characters are processed from the end, alternating key and keyB: the last uses key, the
        // one before it keyB, and so on. For "abc", c and a get key and b gets keyB. An empty
        // input skips the loop and yields an empty string.
        int idx = input.length() - 1;
        int key = 5;

        while (idx >= 0) {
            out[idx--] = (char) (input.charAt(idx + 1) ^ key);
            // For an odd length, the key step has just written index 0, so this stops the keyB
            // step from reading index -1.
            if (idx < 0) break;
            out[idx--] = (char) (input.charAt(idx + 1) ^ keyB);
        }

        return new String(out);
    }

    public void setAccessToken(String accessToken){
        this.accessToken = accessToken;
    }

    // Undoes a two-key XOR mask, walking from the last character backwards.
    public static String decodeXorB(String input) {
        int keyA = 1 << 3 ^ 2 ^ 5;
        int keyB = (2 ^ 5) << 4 ^ (2 << 2 ^ 3);
        char[] out = new char[input.length()];

        int idx = input.length() - 1;
        int key = 4 << 4 ^ 2 << 1;

        // Same backwards alternation as decodeXorA, using this method's own key and keyB.
        while (idx >= 0) {
            out[idx--] = (char) (input.charAt(idx + 1) ^ key);
            if (idx < 0) break;
            out[idx--] = (char) (input.charAt(idx + 1) ^ keyB);
        }

        return new String(out);
    }

    public String getPassword(){
        return password;
    }

    // Undoes a two-key XOR mask, walking from the last character backwards.
    public static String decodeXorC(String input) {
        int keyA = 0 ^ 3 ^ 5 ^ 5 << 4;
        int keyB = 0 ^ 3 ^ 3 ^ 4 << 1 ^ 4 << 4;
        char[] out = new char[input.length()];

        int idx = input.length() - 1;
        int key = (2 ^ 5) << 4 ^ 1 << 1;

        // Same backwards alternation, with this method's key and keyB.
        while (idx >= 0) {
            out[idx--] = (char) (input.charAt(idx + 1) ^ key);
            if (idx < 0) break;
            out[idx--] = (char) (input.charAt(idx + 1) ^ keyB);
        }

        return new String(out);
    }

    public String getUuid(){
        return uuid;
    }

    public void setSkin(BufferedImage skin){
        this.skin = skin;
    }

    public boolean hasSkin(){
        return skin != null;
    }

    public BufferedImage getSkin(){
        return skin;
    }

    public void setUserName(String userName){
        this.userName = userName;
    }

    // Undoes a two-key XOR mask, walking from the last character backwards.
    public static String decodeXorD(String input) {
        int keyA = 3 ^ 5 << 4 ^ 2 << 2 ^ 1;
        int keyB = 0 ^ 0 ^ 5;
        char[] out = new char[input.length()];

        int idx = input.length() - 1;
        int key = 0 ^ 5 << 4 ^ 1;

        // Same backwards alternation, with this method's key and keyB.
        while (idx >= 0) {
            out[idx--] = (char) (input.charAt(idx + 1) ^ key);
            if (idx < 0) break;
            out[idx--] = (char) (input.charAt(idx + 1) ^ keyB);
        }

        return new String(out);
    }

    public void setUuid(String uuid){
        this.uuid = uuid;
    }

    public String getName(){
        return name;
    }

    public void setRegistry(Registry registry){
        this.registry = registry;
    }

    public String getAccessToken(){
        return accessToken;
    }

    // getter
    public Registry getRegistry(){
        return registry;
    }

    public ProfileProperties getExtras(){
        return extras;
    }

    public String getUserName(){
        return userName;
    }

    /**
     * Name and password are set only here; every other field starts null except extras.
     */
    public GameProfile(String name, String password){
        this.name = name;
        this.password = password;
    }

    /**
     * Returns its argument unchanged, null included.
     */
    public static String decode(String s) {
        return s;
    }

    /**
     * Returns its argument unchanged, null included.
     */
    public static String unmask(String s) {
        return s;
    }
}
