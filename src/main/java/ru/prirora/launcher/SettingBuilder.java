package ru.prirora.launcher;

import ru.prirora.launcher.ui.dialog.view.ContentCallback;
import ru.prirora.launcher.ui.dialog.view.InfoDialogContent;

public interface SettingBuilder extends ContentCallback {
    String getKey();
    SettingBuilder withKey(String key);
    String getLabel();
    SettingBuilder withValue(String value);

    InfoDialogContent resolve();

    @Override
    default Object getResult(){
        return resolve();
    }
}
