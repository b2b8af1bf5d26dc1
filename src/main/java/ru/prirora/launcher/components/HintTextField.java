/*
 * Overlays a hint label on a text or password field inside one panel, and lays both out over the
 * same rectangle so the label shows through the field. A custom layout manager sizes the pair.
 * Focus and document listeners on the field call updateHintVisibility, which shows the label only
 * while the field is empty and unfocused. The field must exist before the label is styled, because
 * styleLabel copies the field's border, colour, font and alignment.
 */
package ru.prirora.launcher.components;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import ru.prirora.launcher.ui.caret.BlinkingCaret;
import ru.prirora.launcher.ui.layout.AbstractLayoutManager;
import ru.prirora.launcher.resources.font.FontSize;
import ru.prirora.launcher.resources.font.FontStyle;
import ru.prirora.launcher.resources.font.Fonts;
import ru.prirora.launcher.screen.ScreenMetrics;

public class HintTextField extends StyledPanel {

    /**
     * Extra space added inside the panel's own insets on each side; every layout pass reads it
     * through getPadding.
     */
    public Insets padding = new Insets(0, 0, 0, 0);
    private final JLabel hintLabel;
    private final JTextField textField;

    @SuppressWarnings("unused")
    protected void styleTextField(JTextField textField) {
        // Non-opaque, so the hint label placed in the same bounds stays visible behind the field.
        textField.setOpaque(false);
        textField.setCaret(new BlinkingCaret());
        textField.setFont(ScreenMetrics.deriveFontWithScale(
                Fonts.family, FontStyle.DEFAULT, FontSize.SMALL));
    }

    public HintTextField(int columns) {
        this(columns, false);
    }

    @SuppressWarnings("unused")
    public HintTextField() {
        this(12);
    }

    protected void styleLabel(JLabel hintLabel) {
        hintLabel.setBorder(textField.getBorder());
        hintLabel.setOpaque(false);
        Color color = textField.getForeground();
        // Uses the field's text colour at half its alpha; an opaque foreground with alpha 255
        // gives round(127.5) = 128.
        hintLabel.setForeground(new Color(
                color.getRed(),
                color.getGreen(),
                color.getBlue(),
                Math.round(color.getAlpha() * 0.5f)
        ));
        hintLabel.setFont(textField.getFont());
        hintLabel.setHorizontalAlignment(textField.getHorizontalAlignment());
    }

    /**
     * The password flag picks a JPasswordField instead of a plain JTextField; both get the same
     * layout, styling and hint handling.
     */
    public HintTextField(int columns, boolean password) {
        setLayout(new AbstractLayoutManager() {
            @Override
            public void addLayoutComponent(Component comp, Object constraints) {

            }

            @Override
            public void removeLayoutComponent(Component comp) {

            }

            @Override
            public java.awt.Dimension preferredLayoutSize(Container parent) {
                // Preferred size is the field's own preferred size plus the panel insets; padding
                // is not added here.
                java.awt.Dimension dim = textField.getPreferredSize();
                Insets insets = parent.getInsets();
                dim.width += insets.left + insets.right;
                dim.height += insets.top + insets.bottom;
                return dim;
            }

            @Override
            public void layoutContainer(Container parent) {
                Insets insets = HintTextField.this.getInsets();
                Insets extra = HintTextField.this.getPadding();
                // Example: insets of 2 on every side, left padding 5 and a panel 100 pixels wide
                // give x = 7 and width 100 - (7 + 2) = 91.
                Insets total = new Insets(
                        insets.top + extra.top,
                        insets.left + extra.left,
                        insets.bottom + extra.bottom,
                        insets.right + extra.right
                );
                // The padding is kept inside the insets on each side
                Rectangle bounds = new Rectangle(
                        total.left,
                        total.top,
                        parent.getWidth() - (total.left + total.right),
                        parent.getHeight() - (total.top + total.bottom)
                );
                // Field and label get identical bounds, so the hint sits exactly where typed text
                // would appear.
                textField.setBounds(bounds);
                hintLabel.setBounds(bounds);
            }
        });

        // Assigned before styleLabel runs, since that method reads the field's border, foreground,
        // font and alignment.
        this.textField = password ? new JPasswordField(columns) : new JTextField(columns);
        styleTextField(textField);
        add(this.textField);

        hintLabel = new JLabel();
        styleLabel(hintLabel);
        // Added after the field, so it has the higher child index and Swing paints it beneath the
        // field.
        add(hintLabel);



        // Listeners
        textField.addFocusListener(new FocusListener() {
            @Override
            public void focusGained(FocusEvent e) {
                updateHintVisibility();
            }

            @Override
            public void focusLost(FocusEvent e) {
                updateHintVisibility();
            }
        });
        textField.getDocument().addDocumentListener(new DocumentListener() {
            @Override
            public void insertUpdate(DocumentEvent e) {
                updateHintVisibility();
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                updateHintVisibility();
            }

            @Override
            public void changedUpdate(DocumentEvent e) {
                updateHintVisibility();
            }
        });
    }

    private void updateHintVisibility() {
        // Hidden as soon as there is text or the field owns focus, so the hint disappears when the
        // field is clicked into and comes back only if the field is left empty.
        hintLabel.setVisible(textField.getText().isEmpty() && !textField.isFocusOwner());
    }

    @SuppressWarnings("unused")
    public JLabel getHintLabel() {
        return hintLabel;
    }

    public Insets getPadding() {
        return padding;
    }

    public void setPadding(Insets padding) {
        // A null argument is stored as zero insets, so a layout pass never reads null padding set
        // through this method.
        this.padding = padding != null ? padding : new Insets(0, 0, 0, 0);
    }

    @SuppressWarnings("unused")
    public JTextField getTextField() {
        return textField;
    }
}
