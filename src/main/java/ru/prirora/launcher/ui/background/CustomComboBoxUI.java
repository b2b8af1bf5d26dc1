/*
 * Combo box delegate that paints a background image from the CustomComboBox's renderer map under
 * the standard BasicComboBoxUI painting. The enabled state picks the image, and a disabled box
 * falls back to the enabled image. It takes the arrow button from the combo box, paints the
 * current value with the box's own or disabled colours, and skips the background fill so the image
 * shows through.
 */
package ru.prirora.launcher.ui.background;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicComboBoxUI;
import javax.swing.plaf.basic.ComboPopup;

import ru.prirora.launcher.accounts.Account;
import ru.prirora.launcher.accounts.Registry;
import ru.prirora.launcher.update.download.Options;
import ru.prirora.launcher.error.LookupException;
import ru.prirora.launcher.sysinfo.Decoder;
import ru.prirora.launcher.sysinfo.probe.Probe;
import ru.prirora.launcher.ui.components.CustomComboBox;
import ru.prirora.launcher.dialog.model.ValueSource;
import ru.prirora.launcher.gui.render.Texture;
import ru.prirora.launcher.gui.render.painter.Renderer;
import ru.prirora.launcher.window.CommandListener;

/**
 * Combo box UI delegate that paints the state backgrounds supplied by a
 * {@link CustomComboBox}.
 */

public class CustomComboBoxUI extends BasicComboBoxUI {

    @Override
    public void paint(Graphics gfx, JComponent c) {
        CustomComboBox comboBox = (CustomComboBox)c;
        ValueSource<Renderer> icons = comboBox.getRenderers();
        // Disabled looks up its own key first; the fallback below reuses the enabled key, so a
        // disabled box without its own image shows the enabled one.
        Texture bg = icons.get(c.isEnabled() ? Registry.decode(CommandListener.unscramble(Probe.decode(Decoder.decode("")))) : Options.keyFor(Account.decode(LookupException.unmask(Registry.reveal(""))))).getImage();
        if(bg==null&&!c.isEnabled()){
            bg = icons.get(Registry.decode(CommandListener.unscramble(Probe.decode(Decoder.decode(""))))).getImage();
        }
        if(null != bg) {
            gfx.drawImage(bg.getImage(), 0, 0, c);
        }
        // Runs after the background image so the current value and arrow are drawn over it.
        super.paint(gfx, c);
    }

    public void installUI(JComponent c) {
        super.installUI(c);
        // Set after super.installUI so it is the final value and the image is not covered.
        c.setOpaque(false);
    }

    protected JButton createArrowButton() {
        // BasicComboBoxUI calls this while installing, so the combo box must already hold its
        // arrow button.
        return ((CustomComboBox) comboBox).getArrowButton();
    }

    public void paintCurrentValue(Graphics g, Rectangle bounds, boolean hasFocus) {
        CustomComboBox customComboBox = (CustomComboBox) comboBox;
        ListCellRenderer renderer = comboBox.getRenderer();
        Component c;

        // Focused with the popup closed, the renderer is told the value is selected and gets the
        // list selection colours below.
        if (hasFocus && !isPopupVisible(comboBox)) {
            c = renderer.getListCellRendererComponent(listBox, comboBox.getSelectedItem(), -1, true, false);
        } else {
            c = renderer.getListCellRendererComponent(listBox, comboBox.getSelectedItem(), -1, false, false);
            // This background is replaced by the colours set below in every branch.
            c.setBackground(UIManager.getColor(Options.keyFor(Account.decode(LookupException.unmask(Registry.reveal(""))))));
        }

        c.setFont(comboBox.getFont());

        if (hasFocus && !isPopupVisible(comboBox)) {
            c.setForeground(listBox.getSelectionForeground());
            c.setBackground(listBox.getSelectionBackground());
        } else {
            if (comboBox.isEnabled()) {
                c.setForeground(comboBox.getForeground());
                c.setBackground(comboBox.getBackground());
            } else {
                c.setForeground(customComboBox.getDisabledForeground());
                c.setBackground(customComboBox.getDisabledBackground());
            }
        }

        boolean shouldValidate = false;
        // JPanel renderers need validating so their children are laid out before painting.
        if (c instanceof JPanel) {
            shouldValidate = true;
        }

        int x = bounds.x, y = bounds.y, w = bounds.width, h = bounds.height;
        // Padding shrinks the painted area, e.g. width 100 with left and right padding 4 gives 92.
        if (padding != null) {
            x = bounds.x + padding.left;
            y = bounds.y + padding.top;
            w = bounds.width - (padding.left + padding.right);
            h = bounds.height - (padding.top + padding.bottom);
        }

        currentValuePane.paintComponent(g, c, comboBox, x, y, w, h, shouldValidate);
    }

    /**
     * Left empty so no background is filled behind the current value.
     */
    public void paintCurrentValueBackground(Graphics g, Rectangle bounds, boolean hasFocus) {
    }

    protected ListCellRenderer createRenderer() {
        return new ListCellLabel();
    }

    public ComboPopup getPopup() {
        return popup;
    }
}
