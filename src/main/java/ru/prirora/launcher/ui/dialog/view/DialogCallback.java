package ru.prirora.launcher.ui.dialog.view;

import ru.prirora.launcher.SettingBuilder;
import ru.prirora.launcher.ui.DesktopUtils;

class DialogCallback implements SettingBuilder {
    private String key;
    private String label;
    final InfoDialogContent owner;

	@Override
	public String getKey() {
		return this.key;
	}

	@Override
	public InfoDialogContent resolve() {
		return this.owner;
	}

	@Override
	public void refresh() {
		DesktopUtils.runLater(new RefreshRunnable(this));
	}

    DialogCallback(InfoDialogContent panel) {
        this.owner = panel;
        this.key = "";
        this.label = "";
    }

	@Override
	public SettingBuilder withValue(String title) {
		this.key = title;
		return this;
	}

	@Override
	public String getLabel() {
		return this.label;
	}

	@Override
	public Object getResult() {
        return this.resolve();
    }

	@Override
	public SettingBuilder withKey(String detail) {
		this.label = detail;
		return this;
	}
}
