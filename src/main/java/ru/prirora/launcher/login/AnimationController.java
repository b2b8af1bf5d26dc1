package ru.prirora.launcher.login;

/**
 * Repaints a component for a short while after its hover state changes, so its new look shows
 * at once.
 */
class AnimationController {
    final ComponentHolder view;
    private final long duration;
    private final BClosure timer;
    long startTime;

    AnimationController(ComponentHolder view, long duration) {
        this.view = view;
        this.duration = duration;
        this.timer = new BClosure(this, 15, new BClosure2(this));
    }

    void start() {
        timer.restart();
    }

    boolean isActive() {
        return System.currentTimeMillis() - startTime < duration;
    }
}
