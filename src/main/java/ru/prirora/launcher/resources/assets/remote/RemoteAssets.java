package ru.prirora.launcher.resources.assets.remote;

// Holds the pass-throughs for strings the code hides: the hidden text is gone, so each gives back its input.
public class RemoteAssets {
    public static final RemoteAssets CODEC = new RemoteAssets();

    public String unmask(String s) {
        return s;
    }

    public String unmaskMixed(String s) {
        return s;
    }
}
