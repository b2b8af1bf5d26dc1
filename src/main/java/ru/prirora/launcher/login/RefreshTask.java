package ru.prirora.launcher.login;

class RefreshTask implements Runnable {

    final ComponentTracker owner;

    RefreshTask(ComponentTracker tracker) {
        owner = tracker;
    }

    @Override
    public void run() {
        owner.refresh();
    }

}
