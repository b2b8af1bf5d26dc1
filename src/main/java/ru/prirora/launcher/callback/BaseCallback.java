package ru.prirora.launcher.callback;

/**
 * A callback that gives a result and can end the walk that calls it.
 */
public abstract class BaseCallback<T> extends Callback<T> {
    private boolean stopped = false;

    public Object getResult() {
        return null;
    }

    public void stop() {
        stopped = true;
    }

    public boolean isStopped() {
        return stopped;
    }
}
