package ru.prirora.launcher.flow;

// A view that follows a chain: it is refreshed on each report, and its result is the panel it fills
public interface Step {
    void refresh();

    Object getResult();
}
