package ru.prirora.launcher.login;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

class BClosure2
implements ActionListener {
    final AnimationController owner;

    @Override
    public void actionPerformed(ActionEvent a) {
        if (this.owner.isActive()) {
            this.owner.view.getComponent().repaint();
            return;
        }
        ((Timer)a.getSource()).stop();
    }

    BClosure2(AnimationController a) {
        this.owner = a;
    }
}
