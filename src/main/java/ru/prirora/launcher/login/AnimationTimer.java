/*
 * A Swing timer that records the current time on its owner each time it starts, so the owner's
 * isActive measures elapsed time from that moment.
 */
package ru.prirora.launcher.login;

import java.awt.event.ActionListener;

import javax.swing.Timer;

class AnimationTimer
extends Timer {
    final AnimationController owner;

    @Override
    public void start() {
        this.owner.startTime = System.currentTimeMillis();
        super.start();
    }

    AnimationTimer(AnimationController owner, int delay, ActionListener listener) {
        super(delay, listener);
        this.owner = owner;
    }
}
