/*
 * Declares a settings dialog builder with a title and detail, whose getResult, inherited from
 * ContentCallback, returns the InfoDialogContent built by resolve().
 */
package ru.prirora.launcher;

import ru.prirora.launcher.ui.dialog.view.ContentCallback;
import ru.prirora.launcher.ui.dialog.view.InfoDialogContent;

public interface SettingBuilder extends ContentCallback {
    String getTitle();
    SettingBuilder withDetail(String detail);
    String getDetail();
    SettingBuilder withTitle(String title);

    InfoDialogContent resolve();

    @Override
    default Object getResult(){
        return resolve();
    }
}
