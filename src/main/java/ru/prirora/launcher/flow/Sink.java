package ru.prirora.launcher.flow;

// A task of a chain: it does its work with the chain's context
public interface Sink {
    void accept(Context context);
}
