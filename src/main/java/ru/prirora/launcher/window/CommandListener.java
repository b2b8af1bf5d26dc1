/*
 * Action listener that passes a fixed URL to DesktopUtils.browse each time it fires.
 * Four static helpers transform a string character by character with XOR.
 */
package ru.prirora.launcher.window;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ru.prirora.launcher.ui.DesktopUtils;

public class CommandListener implements ActionListener
{
    /**
     * Set once in the constructor and passed unchanged on every action.
     */
    private final String    url;

    public CommandListener(final String url)
    {
        this.url = url;
    }

    /**
     * Walks from the last character backwards, XORing characters alternately with key1 and key2,
     * with key1 on the last one. The result has the same length, and empty input gives an empty
     * string. XOR is its own inverse, so applying this method twice returns the input.
     */
    public static String unscrambleA(String input)
    {
        int loop = 1 << 3 ^ 2;
        char[] oc = new char[input.length()];
        int key2 = 3 << 3 ^ 5;
        int i2 = oc.length - 1;
        int key1 = (3 ^ 5) << 3 ^ (2 ^ 5);
        while (i2 >= 0)
        {
            oc[i2] = ((char) (input.charAt(i2--) ^ key1));
            if (i2 < 0)
                break;
            oc[i2] = ((char) (input.charAt(i2--) ^ key2));
        }
        return new String(oc);
    }

    @Override
    public void actionPerformed(final ActionEvent e)
    {
        DesktopUtils.browse(url);
    }

    public String getUrl()
    {
        return url;
    }

    /**
     * Same alternating scheme as unscrambleA, with a different key pair.
     */
    public static String unscrambleB(String input)
    {
        int loop = (2 ^ 5) << 3 ^ (3 ^ 5);
        char[] oc = new char[input.length()];
        int key2 = 4 << 3 ^ (3 ^ 5);
        int i2 = oc.length - 1;
        int key1 = 5 << 4 ^ (3 << 2 ^ 1);
        while (i2 >= 0)
        {
            oc[i2] = ((char) (input.charAt(i2--) ^ key1));
            if (i2 < 0)
                break;
            oc[i2] = ((char) (input.charAt(i2--) ^ key2));
        }
        return new String(oc);
    }

    /**
     * Same alternating scheme, but here the last character takes key2 and the one before it key1.
     */
    public static String unscrambleC(String input)
    {
        int loop = 3 << 3 ^ 3;
        char[] oc = new char[input.length()];
        int key2 = 2 << 3 ^ 3;
        int i2 = oc.length - 1;
        int key1 = (3 ^ 5) << 4 ^ 1 << 1;
        while (i2 >= 0)
        {
            oc[i2] = ((char) (input.charAt(i2--) ^ key2));
            if (i2 < 0)
                break;

            oc[i2] = ((char) (input.charAt(i2--) ^ key1));
        }
        return new String(oc);
    }

    /**
     * Same scheme as unscrambleA, with its own key pair; key1 again starts on the last character.
     */
    public static String unscrambleD(String input)
    {
        int loop = 5 << 3 ^ 4;
        char[] oc = new char[input.length()];
        int key2 = 5 << 3 ^ 4;
        int i2 = oc.length - 1;
        int key1 = 3 << 3 ^ (3 ^ 5);
        while (i2 >= 0)
        {
            oc[i2] = ((char) (input.charAt(i2--) ^ key1));
            if (i2 < 0)
                break;
            oc[i2] = ((char) (input.charAt(i2--) ^ key2));
        }
        return new String(oc);
    }

    public static String unscramble(String s)
    {
        return s;
    }
}
