/*
 * Copies the callback's current title and detail into its owner's labels. DialogCallback.refresh
 * posts it through DesktopUtils.runLater.
 */
package ru.prirora.launcher.ui.dialog.view;

class RefreshRunnable implements Runnable {
    final DialogCallback callback;

	@Override
	public void run() {
		this.callback.owner.titleLabel.setText(this.callback.getTitle());
        this.callback.owner.detailLabel.setText(this.callback.getDetail());
	}

    RefreshRunnable(DialogCallback controller) {
        this.callback = controller;
    }
}
