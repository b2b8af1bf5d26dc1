package ru.prirora.launcher.login;

import ru.prirora.launcher.callback.Callback;

class ListenerRegistrationTask extends Callback<ComponentHolder> {

    final PopupVisibilityListener visibility;
    final boolean register;

    @Override
    public void call(ComponentHolder holder) {
        if (register) {
            holder.getComponent().addMouseListener(visibility.owner.hoverListener);
        } else {
            holder.getComponent().removeMouseListener(visibility.owner.hoverListener);
        }
    }

    ListenerRegistrationTask(PopupVisibilityListener listener, boolean register) {
        visibility = listener;
        this.register = register;
    }
}
