package ru.prirora.launcher.ui.dialog;

import java.awt.FlowLayout;
import java.awt.Window;

import javax.swing.SwingUtilities;

import ru.prirora.launcher.ui.components.StyledButton;

/**
 * A dialog that asks for one line of text; Enter or its button gives it.
 */
public class InputDialog extends StyledPanelFactory {
    private final StyledInputField field;
    private String value;

    public InputDialog(String title, boolean secret) {
        super(title);
        getBody().setLayout(new FlowLayout());
        field = new StyledInputField(this, 16, secret);
        StyledButton button = createStyledButton("OK", 100, 36);
        button.addActionListener(new CloseActionListener(this));
        getBody().add(field);
        getBody().add(button);
    }

    // Takes the text and closes the dialog
    void submit() {
        value = field.getTextField().getText();
        Window window = SwingUtilities.getWindowAncestor(this);
        if (window != null) {
            window.dispose();
        }
    }

    // The text given, or null while none is
    public String getValue() {
        return value;
    }
}
