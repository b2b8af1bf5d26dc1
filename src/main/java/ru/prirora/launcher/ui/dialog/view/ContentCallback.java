/*
 * Marks the Step that dialog content hands to BaseDialogContent.applyContent, which adds it to the
 * chain.
 */
package ru.prirora.launcher.ui.dialog.view;

import ru.prirora.launcher.flow.Step;

public interface ContentCallback extends Step {
}
