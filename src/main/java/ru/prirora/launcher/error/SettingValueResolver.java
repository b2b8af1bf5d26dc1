package ru.prirora.launcher.error;

// The same cipher as the settings file's, for the values kept inside it under their own key
class SettingValueResolver extends AesResolver {
}
