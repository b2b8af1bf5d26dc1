/*
 * Text input used by the login dialog. It is a hinted field that can mask its input, with scaled
 * padding and fixed colours. Releasing Enter calls the owning dialog's login(). Losing focus or
 * having its text read turns the hint label translucent red.
 */
package ru.prirora.launcher.login;

import java.awt.Color;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

import ru.prirora.launcher.screen.ScreenMetrics;
import ru.prirora.launcher.components.HintTextField;

class InputField
extends HintTextField {
    /**
     * Dialog whose login() runs on Enter; the listener reads it through the enclosing instance
     * when the key event fires, not when the listener is attached.
     */
    final LoginDialog owner;

    public InputField(LoginDialog owner, String title, int columns, boolean password) {
        super(columns, password);
        this.owner = owner;
        this.getHintLabel().setText(title);
    }

    @Override
    protected void styleTextField(JTextField textField) {
        super.styleTextField(textField);
        // The 8 and 10 pixel top and left padding go through ScreenMetrics, the same as every
        // other size in this dialog.
        textField.setBorder(new EmptyBorder(ScreenMetrics.scaleInsets(new Insets(8, 10, 0, 0))));
        textField.setForeground(new Color(-2239803));
        textField.setCaretColor(Color.WHITE);
        textField.setSelectionColor(Color.BLACK);
        textField.setSelectedTextColor(Color.WHITE);
        textField.addKeyListener(new KeyAdapter(){

            @Override
            public void keyReleased(KeyEvent e) {
                // Enter submits the login form
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    InputField.this.owner.login();
                }
            }
        });
        textField.addFocusListener(new FocusListener(){

            @Override
            public void focusGained(FocusEvent e) {
            }

            @Override
            public void focusLost(FocusEvent e) {
                InputField.this.showError();
            }
        });
    }

    /**
     * Returns the raw current text and, as a side effect, recolours the hint label red.
     * LoginDialog.login() uses the returned text for its empty check.
     */
    public String updateHintVisibility() {
        this.showError();
        return this.getTextField().getText();
    }

    private void showError() {
        this.getHintLabel().setForeground(new Color(255, 0, 0, 220));
    }

}
