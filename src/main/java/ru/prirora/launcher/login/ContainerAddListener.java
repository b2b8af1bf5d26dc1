package ru.prirora.launcher.login;

import java.awt.event.ContainerEvent;
import java.awt.event.ContainerListener;

class ContainerAddListener implements ContainerListener {

    final ComponentTracker owner;

    ContainerAddListener(ComponentTracker tracker) {
        owner = tracker;
    }

    @Override
    public void componentAdded(ContainerEvent event) {
        owner.track(event.getChild());
    }

    @Override
    public void componentRemoved(ContainerEvent event) {

    }
}
