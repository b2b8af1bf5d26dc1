package ru.prirora.launcher.login;

import java.awt.Component;
import java.util.function.Predicate;

class ComponentMatcher implements Predicate<ComponentHolder> {

    final Component component;
    final ComponentTracker owner;

    @Override
    public boolean test(ComponentHolder holder) {
        if (holder.getComponent() == component) return true;
        else return false;
    }

    ComponentMatcher(ComponentTracker tracker, Component component) {
        owner = tracker;
        this.component = component;
    }
}
