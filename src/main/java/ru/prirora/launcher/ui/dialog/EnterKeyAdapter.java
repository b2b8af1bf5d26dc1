/*
 * Submits the field's InputDialog when Enter is released, reaching the dialog through the field's
 * package-private reference.
 */
package ru.prirora.launcher.ui.dialog;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class EnterKeyAdapter extends KeyAdapter {
    final StyledInputField field;

    @Override
    public void keyReleased(KeyEvent keyEvent) {
        // Only a release of Enter acts; presses and all other keys are ignored.
        if (keyEvent.getKeyCode() == KeyEvent.VK_ENTER) {
            this.field.dialog.submit();
        }
	}

    EnterKeyAdapter(StyledInputField styledInputField) {
        this.field = styledInputField;
    }
}
