/*
 * Swing button delegate that installs defaults and a BasicButtonListener, then lays out and paints
 * a button from images and colours held by a StyledButton. Painting draws three layers: a
 * background image chosen by button state, then the icon image, then the text (through the HTML
 * view when one is set). The icon and text rectangles are static and filled by layoutText, which
 * paint, getBaseline and painting code read right after. So layout must run just before those
 * reads, and the rectangles are shared by every button using this class. The baseline offset field
 * shifts the painted text and is reset to zero on each paint.
 */
package ru.prirora.launcher.ui.background;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.MouseMotionListener;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.JComponent;
import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.ButtonUI;
import javax.swing.plaf.UIResource;
import javax.swing.plaf.basic.BasicButtonListener;
import javax.swing.plaf.basic.BasicHTML;
import javax.swing.text.View;

import ru.prirora.launcher.accounts.Profile;
import ru.prirora.launcher.update.download.Options;
import ru.prirora.launcher.config.Config;
import ru.prirora.launcher.screen.ScreenMetrics;
import ru.prirora.launcher.settings.Encoding;
import ru.prirora.launcher.settings.Scrambler;
import ru.prirora.launcher.sysinfo.Transcoder;
import ru.prirora.launcher.text.TextCodec;
import ru.prirora.launcher.ui.components.StyledButton;
import ru.prirora.launcher.dialog.model.ValueSource;
import ru.prirora.launcher.dialog.model.Holder;
import ru.prirora.launcher.gui.render.Texture;
import ru.prirora.launcher.ui.images.KeyCodec;
import ru.prirora.launcher.gui.render.painter.Renderer;

import sun.swing.SwingUtilities2;

/**
 * Button UI delegate that paints the state icons and colours supplied by a
 * {@link StyledButton}.
 */
public class CustomButtonUI extends ButtonUI {

    // Shared by all layout and paint calls.
    private static Rectangle iconRect = new Rectangle();
    /**
     * Area inside the button's insets that layoutText lays out into.
     */
    private static Rectangle viewRect = new Rectangle();
    private static Rectangle textRect = new Rectangle();

    private static final String propertyPrefix = "";

    /**
     * Offset added to the text position when painting.
     */
    private int baselineOffset = 0;
    /**
     * Offset restored by {@link #restoreDefaultBaseline()}, read from the UI defaults.
     */
    protected int defaultTextGap = 0;

    /**
     * Installs the UI for the component {@code c}.
     *
     * @param c the component where this UI delegate is being installed
     */
    public void installUI(JComponent c) {
        // Not opaque, so Swing does not fill the background and the state image drawn in paint is
        // the only fill.
        c.setOpaque(false);
        installDefaults((AbstractButton) c);
        installListeners((AbstractButton) c);
        // Must follow installListeners, because keyboard actions are added through the listener
        // that findBasicListener finds among the mouse motion listeners.
        installKeyboardActions((AbstractButton) c);
        installExtra((AbstractButton) c);

        // Stores an HTML View as a client property when the text is HTML; computeBaseline, paint
        // and the min/max size methods read that view back.
        BasicHTML.updateRenderer(c, ((AbstractButton) c).getText());
        c.setCursor(new Cursor(Cursor.HAND_CURSOR));
    }

    /**
     * Installs the UI defaults for the button.
     */
    protected void installDefaults(AbstractButton b) {
        String pp = getPrefix();
        // UIManager.getInt yields 0 when the key holds no Integer, so the restored baseline offset
        // then stays zero.
        defaultTextGap = UIManager.getInt(pp + Transcoder.decode(Config.decode(Options.decode(TextCodec.decode("")))));
        // A margin set by the application (not a UIResource) is kept; only a null or look-and-feel
        // margin is replaced.
        if (b.getMargin() == null || (b.getMargin() instanceof UIResource)) {
            b.setMargin(UIManager.getInsets(pp + KeyCodec.decode(Profile.decode(Scrambler.decode(Encoding.decode(""))))));
        }

        LookAndFeel.installColorsAndFont(b, pp + Transcoder.decode(Config.decode(Options.decode(TextCodec.decode("")))),
                pp + "",
                pp + "");

        b.setRolloverEnabled(true);
        // The 4-pixel gap between icon and text is passed through ScreenMetrics.scaleValue to
        // scale with the display.
        b.setIconTextGap(ScreenMetrics.scaleValue(4));
    }

    /**
     * Returns the prefix of the UI defaults keys.
     */
    protected String getPrefix() {
        // An empty prefix leaves the defaults keys as they are; subclasses can override it to read
        // other keys.
        return "";
    }

    protected void installExtra(AbstractButton b) {
    }

    /**
     * Installs the listeners for the specified AbstractButton.
     */
    protected void installListeners(AbstractButton b) {
        BasicButtonListener listener;

        // A subclass may return null from createBasicListener, and then no listener or keyboard
        // action is installed.
        if ((listener = createBasicListener(b)) != null) {
            b.addMouseListener(listener);
            b.addMouseMotionListener(listener);
            b.addFocusListener(listener);
            b.addPropertyChangeListener(listener);
            b.addChangeListener(listener);
        }
    }

    /**
     * Installs the keyboard actions for the specified AbstractButton.
     */
    protected void installKeyboardActions(AbstractButton b) {
        BasicButtonListener listener = findBasicListener(b);
        if (listener != null) {
            listener.installKeyboardActions(b);
        }
    }

    public void uninstallUI(JComponent c) {
        c.setOpaque(true);
        // Keyboard actions are removed before the listeners because findBasicListener needs the
        // listener still attached.
        uninstallKeyboardActions((AbstractButton) c);
        removeListeners((AbstractButton) c);

        // Empty text clears the HTML view client property set at install.
        BasicHTML.updateRenderer(c, "");
    }

    protected void uninstallKeyboardActions(AbstractButton b) {
        BasicButtonListener listener = findBasicListener(b);
        if (listener != null) {
            listener.uninstallKeyboardActions(b);
        }
    }

    protected void removeListeners(AbstractButton b) {
        BasicButtonListener listener;

        if ((listener = findBasicListener(b)) != null) {
            b.removeMouseListener(listener);
            b.removeMouseMotionListener(listener);
            b.removeFocusListener(listener);
            b.removeChangeListener(listener);
            b.removePropertyChangeListener(listener);
        }
    }

    // ********************************
    //         Create Listeners
    // ********************************
    protected BasicButtonListener createBasicListener(AbstractButton b) {
        return new BasicButtonListener(b);
    }


    public int getBaseline(JComponent c, int width, int height) {
        // The result is discarded; the super call only checks its arguments and throws on a
        // negative width or height.
        super.getBaseline(c, width, height);
        AbstractButton b = (AbstractButton) c;
        String text = b.getText();
        if (text == null || "".equals(text)) {
            // No text, no baseline
            return -1;
        }

        // layout the text and icon
        FontMetrics fm = b.getFontMetrics(b.getFont());
        // Fills the static textRect that the next statement reads.
        layoutText(b, fm, width, height);

        return computeBaseline(
                c, textRect.y, fm.getAscent(), textRect.width, textRect.height);
    }

    /**
     * With an HTML view, the baseline is the view's own baseline measured from the text top, and a
     * negative value (no baseline) is passed through. Without one it is the text top plus the font
     * ascent, e.g. y 10 and ascent 12 give 22.
     */
    static int computeBaseline(JComponent c, int y, int fontAscent,
                               int width, int height) {
        View v = (View) c.getClientProperty(KeyCodec.decode(Config.decode(Options.decode(TextCodec.decode("")))));
        if (v != null) {
            int baseline = BasicHTML.getHTMLBaseline(v, width, height);
            if (baseline < 0) {
                return baseline;
            }
            return y + baseline;
        }
        return y + fontAscent;
    }

    /**
     * Returns an enum indicating how the baseline of the button changes
     * as the size changes.
     */
    public Component.BaselineResizeBehavior getBaselineResizeBehavior(
            JComponent c) {
        super.getBaselineResizeBehavior(c);
        // A client property under this key makes the baseline behaviour OTHER whatever the
        // alignment.
        if (c.getClientProperty(KeyCodec.decode(Profile.decode(Scrambler.decode(Encoding.decode(""))))) != null) {
            return Component.BaselineResizeBehavior.OTHER;
        }
        // TOP keeps the ascent constant, BOTTOM the descent, and CENTER keeps an offset from the
        // centre.
        switch (((AbstractButton) c).getVerticalAlignment()) {
            case AbstractButton.TOP:
                return Component.BaselineResizeBehavior.CONSTANT_ASCENT;
            case AbstractButton.BOTTOM:
                return Component.BaselineResizeBehavior.CONSTANT_DESCENT;
            case AbstractButton.CENTER:
                return Component.BaselineResizeBehavior.CENTER_OFFSET;
        }
        // Not valid, we don't know what the baseline will be
        return Component.BaselineResizeBehavior.OTHER;
    }

    // ********************************
    //             Layout
    // ********************************
    private String layoutText(AbstractButton b, FontMetrics fm,
                              int width, int height) {
        // Resets the icon and text rectangles and sets viewRect to the size minus insets. For
        // example, width 100 with left 5 and right 5 gives x 5 and width 90. layoutCompoundLabel
        // then places the state-map icon and the text and returns the text, shortened if it does
        // not fit.
        String text = b.getText();
        Texture icon = getStateMap(b).get(KeyCodec.decode(Config.decode(Options.decode(TextCodec.decode(""))))).getImage();

        Insets i = b.getInsets();
        iconRect.x = iconRect.y = iconRect.width = iconRect.height = 0;
        textRect.x = textRect.y = textRect.width = textRect.height = 0;
        viewRect.x = i.left;
        viewRect.y = i.top;
        viewRect.width = width - (i.right + viewRect.x);
        viewRect.height = height - (i.bottom + viewRect.y);

        return SwingUtilities.layoutCompoundLabel(b,
                fm, text, icon,
                b.getVerticalAlignment(), b.getHorizontalAlignment(),
                b.getVerticalTextPosition(), b.getHorizontalTextPosition(),
                viewRect, iconRect, textRect,
                b.getText() == null ? 0 : b.getIconTextGap());
    }

    public Dimension getPreferredSize(JComponent c) {
        return computePreferredSize((AbstractButton) c);
    }

    /**
     * Returns the preferred size of UI as determined by the AbstractButton.
     */
    public Dimension computePreferredSize(AbstractButton c) {
        // Returning null when the button has children lets JComponent fall back to the layout
        // manager's preferred size.
        if (c.getComponentCount() > 0) {
            return null;
        }
        Texture icon = getStateMap(c).get(KeyCodec.decode(Config.decode(Scrambler.decode(Encoding.decode(""))))).getImage();
        String text = c.getText();
        FontMetrics fm = c.getFontMetrics(c.getFont());
        Rectangle iconR = new Rectangle();
        Rectangle textR = new Rectangle();
        // A Short.MAX_VALUE view keeps the text from being clipped, so the union of icon and text
        // rectangles plus insets is the full natural size.
        Rectangle viewR = new Rectangle(Short.MAX_VALUE, Short.MAX_VALUE);
        SwingUtilities.layoutCompoundLabel(
                c, fm, text, icon,
                c.getVerticalAlignment(), c.getHorizontalAlignment(),
                c.getVerticalTextPosition(), c.getHorizontalTextPosition(),
                viewR, iconR, textR, text == null ? 0 : c.getIconTextGap());
        Rectangle r = iconR.union(textR);

        Insets i = c.getInsets();
        r.width += i.left + i.right;
        r.height += i.top + i.bottom;
        return r.getSize();
    }

    public Dimension getMinimumSize(JComponent c) {
        Dimension d = getPreferredSize(c);
        View v = (View) c.getClientProperty(Transcoder.decode(Config.decode(Scrambler.decode(Encoding.decode("")))));
        if (v != null) {
            // Narrows the width by how much the HTML view can shrink below its preferred span;
            // getMaximumSize widens it by how much the view can grow.
            d.width -= v.getPreferredSpan(View.X_AXIS) -
                    v.getMinimumSpan(View.X_AXIS);
        }
        return d;
    }

    public Dimension getMaximumSize(JComponent c) {
        Dimension d = getPreferredSize(c);
        View v = (View) c.getClientProperty(Transcoder.decode(Profile.decode(Options.decode(TextCodec.decode("")))));
        if (v != null) {
            d.width += v.getMaximumSpan(View.X_AXIS) -
                    v.getPreferredSpan(View.X_AXIS);
        }
        return d;
    }

    public void paint(Graphics g, JComponent c) {
        AbstractButton b = (AbstractButton) c;
        ButtonModel model = b.getModel();

        // Picks the state key: disabled first, then pressed while armed, then rollover, else the
        // initial key. Disabled therefore wins over pressed.
        String textIconGapKey = KeyCodec.decode(Profile.decode(Options.decode(Encoding.decode(""))));
        if (!model.isEnabled()) {
            textIconGapKey = Transcoder.decode(Config.decode(Scrambler.decode(TextCodec.decode(""))));
        } else if (model.isPressed() && model.isArmed()) {
            textIconGapKey = KeyCodec.decode(Profile.decode(Options.decode(Encoding.decode(""))));
        } else if (model.isRollover()) {
            textIconGapKey = Transcoder.decode(Config.decode(Scrambler.decode(TextCodec.decode(""))));
        }

        // Must run before the layers below, which paint into the rectangles it fills.
        String text = layoutText(b, SwingUtilities2.getFontMetrics(b, g), b.getWidth(), b.getHeight());
        // Clears any offset left from the last paint before paintIcon may change it.
        clearBaselineOffset();

        // The background goes first so the icon and text are drawn over it.
        paintIconForKey(g, b, textIconGapKey, viewRect);
        paintIcon(g, b, iconRect);
        if (text != null && !text.equals("")) {
            // An HTML view paints itself into textRect; otherwise paintText draws plain text in
            // the state's colour.
            View v = (View) c.getClientProperty(KeyCodec.decode(Profile.decode(Options.decode(Encoding.decode("")))));
            if (v != null) {
                v.paint(g, textRect);
            } else {
                paintText(g, b, textIconGapKey, textRect, text);
            }
        }
    }

    protected int getBaselineOffset() {
        return baselineOffset;
    }

    protected void restoreDefaultBaseline() {
        baselineOffset = defaultTextGap;
    }

    protected void clearBaselineOffset() {
        baselineOffset = 0;
    }

    /**
     * Starts from the default image and stops without drawing if there is none. A selected image
     * replaces it when the button is selected. A state image chosen for disabled, pressed or
     * rollover then replaces either one.
     */
    protected void paintIcon(Graphics g, AbstractButton b, Rectangle iconRect) {
        ButtonModel model = b.getModel();

        ValueSource<Renderer> iconSource = getStateMap(b);
        Texture icon = iconSource.get(Transcoder.decode(Profile.decode(Scrambler.decode(Encoding.decode(""))))).getImage();
        Texture stateIcon = null;
        if (null == icon) {
            return;
        }
        Texture selectedIcon = null;

        /* the button state - either selected or deselected */
        if (model.isSelected()) {
            selectedIcon = iconSource.get(KeyCodec.decode(Config.decode(Options.decode(TextCodec.decode(""))))).getImage();
            if (null != selectedIcon) {
                icon = selectedIcon;
            }
        }

        if (!model.isEnabled()) {
            // Disabled and selected tries its own entry first, then the selected image, then the
            // plain disabled entry.
            if (model.isSelected()) {
                stateIcon = iconSource.get(Transcoder.decode(Profile.decode(Scrambler.decode(Encoding.decode(""))))).getImage();
                if (null == stateIcon) {
                    stateIcon = selectedIcon;
                }
            }
            if (null == stateIcon) {
                stateIcon = iconSource.get(KeyCodec.decode(Config.decode(Options.decode(TextCodec.decode(""))))).getImage();
            }
        } else if (model.isPressed() && model.isArmed()) {
            stateIcon = iconSource.get(Transcoder.decode(Profile.decode(Scrambler.decode(Encoding.decode(""))))).getImage();
            if (null != stateIcon) {
                // A pressed image clears the text offset, so pressed text sits at its layout
                // position.
                clearBaselineOffset();
            }
        } else if (b.isRolloverEnabled() && model.isRollover()) {
            // Rollover on a selected button uses the same fallback order as the disabled case.
            if (model.isSelected()) {
                stateIcon = iconSource.get(KeyCodec.decode(Config.decode(Options.decode(TextCodec.decode(""))))).getImage();
                if (null == stateIcon) {
                    stateIcon = selectedIcon;
                }
            }
            if (null == stateIcon) {
                stateIcon = iconSource.get(Transcoder.decode(Profile.decode(Scrambler.decode(Encoding.decode(""))))).getImage();
            }
        }
        // A state icon, if any, replaces the default or selected icon
        if (null != stateIcon) {
            icon = stateIcon;
        }

        // Drawn at the icon rectangle's top-left at the image's own size, with the button as image
        // observer.
        g.drawImage(icon.getImage(), iconRect.x, iconRect.y, b);

    }

    protected void paintIconForKey(Graphics g, AbstractButton b, String key, Rectangle iconRect) {
        ValueSource<Renderer> iconSource = getStateMap(b);

        // Looks up the prefix joined with the state key. If missing, one key has an extra fallback
        // entry, and every key finally falls back to a default entry.
        Texture icon = iconSource.get(Transcoder.decode(Config.decode(Options.decode(TextCodec.decode("")))) + key).getImage();

        if (icon == null) {
            if (KeyCodec.decode(Profile.decode(Scrambler.decode(Encoding.decode("")))).equals(key)) {
                icon = iconSource.get(Transcoder.decode(Config.decode(Options.decode(TextCodec.decode(""))))).getImage();
            }
        }

        if(icon == null){
            icon = iconSource.get(KeyCodec.decode(Profile.decode(Scrambler.decode(Encoding.decode(""))))).getImage();
        }

        // The background is drawn over the whole component
        if (icon != null) {
            // Drawn unscaled from the top-left corner, so it covers the button only as far as the
            // image's size.
            g.drawImage(icon.getImage(), 0, 0, b);
        }
    }

    protected ValueSource<Holder<Color>> getColorMap(AbstractButton button){
        // Throws ClassCastException for a button that is not a StyledButton; getStateMap does the
        // same.
        StyledButton styledButton = (StyledButton)button;
        return styledButton.getColors();
    }

    protected ValueSource<Renderer> getStateMap(AbstractButton button){
        StyledButton styledButton = (StyledButton)button;
        return styledButton.getRenderers();
    }

    protected void paintText(Graphics g, AbstractButton button, String key, Rectangle textRectangle, String text) {
        FontMetrics fm = SwingUtilities2.getFontMetrics(button, g);
        int mnemonicIndex = button.getDisplayedMnemonicIndex();
        ValueSource<Holder<Color>> colorMap = getColorMap(button);
        // The colour is looked up by the state key. One key falls back to another entry, and any
        // key finally falls back to a default. With no colour at all, the text is not drawn.
        Color color = colorMap.get(key).getCurrent();
        if(null == color && Transcoder.decode(Profile.decode(Scrambler.decode(TextCodec.decode("")))).equals(key)){
            color = colorMap.get(KeyCodec.decode(Config.decode(Options.decode(Encoding.decode(""))))).getCurrent();
        }
        if(color == null){
            color = colorMap.get(Transcoder.decode(Profile.decode(Scrambler.decode(TextCodec.decode(""))))).getCurrent();
        }
        if (color != null) {
            g.setColor(color);
            // Baseline is the text top plus ascent plus the offset, e.g. textRect at (10, 4),
            // ascent 12 and offset 0 draw at (10, 16). The mnemonic character is underlined.
            SwingUtilities2.drawStringUnderlineCharAt(
                    button, g, text, mnemonicIndex,
                    textRectangle.x + getBaselineOffset(),
                    textRectangle.y + fm.getAscent() + getBaselineOffset());
        }
    }

    /**
     * Find the matching <code>BasicButtonListener</code> installed on
     * the button.
     *
     * @return a <code>BasicButtonListener</code> installed on the
     * specified component or null if no listener was found
     */
    private BasicButtonListener findBasicListener(AbstractButton b) {
        // Returns the first BasicButtonListener among the mouse motion listeners, or null.
        MouseMotionListener[] listeners = b.getMouseMotionListeners();
        if (listeners != null) {
            for (MouseMotionListener mouseListener : listeners) {
                if (mouseListener instanceof BasicButtonListener) {
                    return (BasicButtonListener) mouseListener;
                }
            }
        }
        return null;
    }

}
