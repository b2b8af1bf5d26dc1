package ru.prirora.launcher.login;

import java.awt.event.ActionListener;

import javax.swing.Timer;

class BClosure
extends Timer {
    final AnimationController owner;

    @Override
    public void start() {
        this.owner.startTime = System.currentTimeMillis();
        super.start();
    }

    BClosure(AnimationController a, int a2, ActionListener a3) {
        super(a2, a3);
        this.owner = a;
    }
}
