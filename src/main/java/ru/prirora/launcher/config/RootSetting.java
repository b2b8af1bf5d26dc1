package ru.prirora.launcher.config;

// The root setting of a configuration: it has no name, and its path is the empty path
class RootSetting extends Setting {

	RootSetting() {
		super("");
	}

	@Override
	public ConfigPath getPath() {
		return ConfigPath.EMPTY;
	}
}
