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
    final LoginDialog owner;

    public InputField(LoginDialog a, String title, int a2, boolean a3) {
        super(a2, a3);
        this.owner = a;
        this.getHintLabel().setText(title);
    }

    @Override
    protected void styleTextField(JTextField a) {
        super.styleTextField(a);
        a.setBorder(new EmptyBorder(ScreenMetrics.scaleInsets(new Insets(8, 10, 0, 0))));
        a.setForeground(new Color(-2239803));
        a.setCaretColor(new Color(-1));
        a.setSelectionColor(new Color(-16777216));
        a.setSelectedTextColor(new Color(-1));
        a.addKeyListener(new KeyAdapter(){

            @Override
            public void keyReleased(KeyEvent a) {
                // Enter submits the login form
                if (a.getKeyCode() == 10) {
                    InputField.this.owner.login();
                }
            }
        });
        a.addFocusListener(new FocusListener(){

            @Override
            public void focusGained(FocusEvent a) {
            }

            @Override
            public void focusLost(FocusEvent a) {
                InputField.this.showError();
            }
        });
    }

    public String updateHintVisibility() {
        this.showError();
        return this.getTextField().getText();
    }

    private void showError() {
        this.getHintLabel().setForeground(new Color(255, 0, 0, 220));
    }

}
