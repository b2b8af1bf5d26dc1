package ru.prirora.launcher.login;

/**
 * Repaints a component for a short while after its hover state changes, so its new look shows
 * at once.
 */
class AnimationController {
    final ComponentHolder view;
    private final long duration;
    private final AnimationTimer timer;
    long startTime;

    AnimationController(ComponentHolder view, long duration) {
        this.view = view;
        this.duration = duration;
        this.timer = new AnimationTimer(this, 15, new AnimationTimerListener(this));
    }

    void start() {
        timer.restart();
    }

    boolean isActive() {
        return System.currentTimeMillis() - startTime < duration;
    }
}
