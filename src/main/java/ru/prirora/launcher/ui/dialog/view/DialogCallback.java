/*
 * Holds the title and detail text for an InfoDialogContent, and both start empty. The with-setters
 * only store their values. refresh then posts a RefreshRunnable through DesktopUtils.runLater,
 * which copies the values into the panel's labels. resolve and getResult both return the owning
 * panel.
 */
package ru.prirora.launcher.ui.dialog.view;

import ru.prirora.launcher.SettingBuilder;
import ru.prirora.launcher.ui.DesktopUtils;

class DialogCallback implements SettingBuilder {
    private String title;
    private String detail;
    final InfoDialogContent owner;

	@Override
	public String getTitle() {
		return this.title;
	}

	@Override
	public InfoDialogContent resolve() {
		return this.owner;
	}

	@Override
	public void refresh() {
		// Setting a title or detail changes nothing on screen until this is called.
		DesktopUtils.runLater(new RefreshRunnable(this));
	}

    DialogCallback(InfoDialogContent panel) {
        this.owner = panel;
        this.title = "";
        this.detail = "";
    }

	@Override
	public SettingBuilder withTitle(String title) {
		this.title = title;
		return this;
	}

	@Override
	public String getDetail() {
		return this.detail;
	}

	@Override
	public Object getResult() {
        return this.resolve();
    }

	@Override
	public SettingBuilder withDetail(String detail) {
		this.detail = detail;
		return this;
	}
}
