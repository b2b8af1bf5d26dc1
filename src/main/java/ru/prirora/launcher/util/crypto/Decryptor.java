package ru.prirora.launcher.util.crypto;

// Holds the pass-throughs for strings the code hides: the hidden text is gone, so each gives back its input.
public class Decryptor {
    public static String decrypt(String s) {
        return s;
    }
}
