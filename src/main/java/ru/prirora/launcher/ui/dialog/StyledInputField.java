/*
 * A fixed-size hint text field for InputDialog. styleTextField gives the inner text field a
 * centred scaled font, colours and padding, and makes a released Enter submit the dialog. The
 * constructor pins the preferred, minimum and maximum size to one scaled value and sets the
 * background texture on the model, placed over this field.
 */
package ru.prirora.launcher.ui.dialog;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

import ru.prirora.launcher.accounts.Account;
import ru.prirora.launcher.error.LookupException;
import ru.prirora.launcher.resources.ResourceKeys;
import ru.prirora.launcher.screen.ScreenMetrics;
import ru.prirora.launcher.components.HintTextField;
import ru.prirora.launcher.ui.layout.AbstractLayoutManager;
import ru.prirora.launcher.resources.font.Fonts;
import ru.prirora.launcher.resources.font.FontSize;
import ru.prirora.launcher.resources.font.FontStyle;
import ru.prirora.launcher.gui.render.Texture;
import ru.prirora.launcher.gui.render.transform.Placement;

public class StyledInputField extends HintTextField {
    final InputDialog dialog;

    @Override
    protected void styleTextField(JTextField textField) {
        // The superclass styling runs first, so every setting below overrides it.
        super.styleTextField(textField);
        textField.setFont(ScreenMetrics.deriveFontWithScale(Fonts.PRIMARY, FontStyle.REGULAR, FontSize.INPUT));
        textField.setHorizontalAlignment(SwingConstants.CENTER);
        // The padding is 8 on top and 10 on the left before scaling, with none on the bottom or
        // right.
        textField.setBorder(new EmptyBorder(ScreenMetrics.scaleInsets(new Insets(8, 10, 0, 0))));
        textField.setForeground(new Color(-2239803));
        textField.setCaretColor(Color.WHITE);
        textField.setSelectionColor(Color.BLACK);
        textField.setSelectedTextColor(Color.WHITE);
        // Each call to this method adds another Enter listener to the text field it is given.
        textField.addKeyListener(new EnterKeyAdapter(this));
    }

    public StyledInputField(InputDialog dialog, int columns, boolean secret) {
        super(columns, secret);
        this.dialog = dialog;
        // The same scaled size is used for preferred, minimum and maximum, so layouts can neither
        // stretch nor squeeze the field.
        Dimension size = ScreenMetrics.scaleDimension(new Dimension(300, 56));
        setPreferredSize(size);
        setMinimumSize(size);
        setMaximumSize(size);
        // The texture gets a scaled 160 by 56 placement, then scaled insets of 5 on every side
        // bound to this field.
        getModel().withTexture(Texture.load(AbstractLayoutManager.unmask(LookupException.unmaskLow(ResourceKeys.resolveKey(Account.decode(""))))))
                  .then(new Placement().withSize(ScreenMetrics.scaleDimension(new Dimension(160, 56))))
                  .then(new Placement().withInsets(ScreenMetrics.scaleInsets(new Insets(5, 5, 5, 5))).forComponent(this));
    }
}
