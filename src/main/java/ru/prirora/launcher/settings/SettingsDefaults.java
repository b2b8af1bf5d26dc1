package ru.prirora.launcher.settings;

import ru.prirora.launcher.ValueConverter;
import ru.prirora.launcher.config.Config;
import ru.prirora.launcher.config.Setting;

public final class SettingsDefaults {
    // Reads a setting's own text, without rendering references to other settings
    public static final ValueConverter<String> FALLBACK = new ValueConverter<String>() {
        @Override
        public String convert(Config config, Setting setting) {
            return setting.getValue();
        }
    };

    private SettingsDefaults() {
    }
}
