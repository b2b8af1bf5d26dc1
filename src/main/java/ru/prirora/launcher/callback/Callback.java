package ru.prirora.launcher.callback;

/**
 * Called once for each element a collection hands it.
 */
public abstract class Callback<T> {
    public abstract void call(T value);

    public static String wrap(String s) {
        return s;
    }
}
