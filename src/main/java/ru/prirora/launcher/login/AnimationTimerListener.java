/*
 * On each timer tick, repaints the owner's component while the owner is still active, and once
 * that time has passed, stops the timer that fired the event.
 */
package ru.prirora.launcher.login;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

class AnimationTimerListener
implements ActionListener {
    final AnimationController owner;

    @Override
    public void actionPerformed(ActionEvent event) {
        if (this.owner.isActive()) {
            this.owner.view.getComponent().repaint();
            return;
        }
        ((Timer)event.getSource()).stop();
    }

    AnimationTimerListener(AnimationController owner) {
        this.owner = owner;
    }
}
