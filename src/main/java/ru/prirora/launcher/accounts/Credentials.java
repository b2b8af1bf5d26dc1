/*
 * Mutable holder for a login, password, email and token, each null until its setter runs; only the
 * login has a presence check. Four static XOR transforms use the same backward two-key loop as
 * those in Account with keys of their own, and because XOR undoes itself, running one twice on the
 * same input restores the original; decode returns its argument unchanged.
 */
package ru.prirora.launcher.accounts;

public class Credentials {
    private String login;
    private String password;
    private String email;
    private String token;

    /**
     * Only tests for null, so an empty login still counts as present.
     */
    public boolean hasLogin() {
        return login != null;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    // XORs characters from the end, alternating lastKey and nextKey
    public static String decodeXorA(String input) {
        int spare = 5 << 4 ^ (3 << 2 ^ 1);
        int length = input.length();
        char[] chars = new char[length];
        int nextKey = 1 << 3;
        int index = length - 1;
        // The last character always takes lastKey, whatever the length.
        int lastKey = 1 << 3 ^ (3 ^ 5);

        while (index >= 0) {
            chars[index] = (char)(input.charAt(index) ^ lastKey);

            // For an even length such as 4 this never fires: indices 3 and 1 take lastKey, 2 and 0
            // take nextKey, and the loop ends through its own condition.
            if (--index < 0)
                break;

            chars[index] = (char)(input.charAt(index) ^ nextKey);
            index--;
        }

        // The XOR is done in int and cast back to char, keeping one output character per input
        // character.
        return new String(chars);
    }

    // XORs characters from the end, alternating lastKey and nextKey
    public static String decodeXorC(String input) {
        int spare = (2 ^ 5) << 4 ^ (3 << 2 ^ 1);
        int length = input.length();
        char[] chars = new char[length];
        int nextKey = (2 ^ 5) << 4 ^ 5;
        int index = length - 1;
        int lastKey = 4 << 4 ^ (3 ^ 5) << 1;

        // Same backward walk as decodeXorA; only the key values differ.
        while (index >= 0) {
            chars[index] = (char)(input.charAt(index) ^ lastKey);

            if (--index < 0)
                break;

            chars[index] = (char)(input.charAt(index) ^ nextKey);
            index--;
        }

        return new String(chars);
    }

    // XORs characters from the end, alternating lastKey and nextKey
    public static String decodeXorD(String input) {
        int spare = 2 ^ 5;
        int length = input.length();
        char[] chars = new char[length];
        int nextKey = 4 << 4 ^ (2 ^ 5) << 1;
        int index = length - 1;
        int lastKey = 5 << 3 ^ 4;

        while (index >= 0) {
            chars[index] = (char)(input.charAt(index) ^ lastKey);

            if (--index < 0)
                break;

            chars[index] = (char)(input.charAt(index) ^ nextKey);
            index--;
        }

        return new String(chars);
    }

    // XORs characters from the end, alternating lastKey and nextKey
    public static String decodeXorB(String input) {
        int spare = 5 << 4;
        int length = input.length();
        char[] chars = new char[length];
        int nextKey = 5;
        int index = length - 1;
        int lastKey = 4 << 3 ^ 5;

        // An empty input skips this loop and returns an empty string.
        while (index >= 0) {
            chars[index] = (char)(input.charAt(index) ^ lastKey);

            if (--index < 0)
                break;

            chars[index] = (char)(input.charAt(index) ^ nextKey);
            index--;
        }

        return new String(chars);
    }

    public static String decode(String s) {
        return s;
    }
}
