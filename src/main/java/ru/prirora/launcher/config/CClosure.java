package ru.prirora.launcher.config;

// The root setting of a configuration: it has no name, and its path is the empty path
class CClosure extends Setting {

	CClosure() {
		super("");
	}

	@Override
	public ConfigPath getPath() {
		return ConfigPath.EMPTY;
	}
}
