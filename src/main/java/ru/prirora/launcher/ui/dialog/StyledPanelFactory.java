/*
 * A DraggablePanel base whose header is a title bar with minimise and close buttons and whose body
 * is a transparent panel with no layout manager, so subclasses position children by hand. The
 * static createStyledButton overloads build those buttons and others. The one-argument form sets
 * two colour states, a texture and scaled padding. The three-argument form removes the padding and
 * fixes a scaled size with the text centred over the picture. getTitleBar casts the header, so it
 * works only when createHeader returns a TitleBar.
 */
package ru.prirora.launcher.ui.dialog;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

import ru.prirora.launcher.accounts.Account;
import ru.prirora.launcher.error.LookupException;
import ru.prirora.launcher.settings.GameProfile;
import ru.prirora.launcher.resources.ResourceKeys;
import ru.prirora.launcher.screen.ScreenMetrics;
import ru.prirora.launcher.ui.layout.AbstractLayoutManager;
import ru.prirora.launcher.dialog.panel.DraggablePanel;
import ru.prirora.launcher.dialog.panel.TitleBar;
import ru.prirora.launcher.resources.font.Fonts;
import ru.prirora.launcher.resources.font.FontSize;
import ru.prirora.launcher.resources.font.FontStyle;
import ru.prirora.launcher.gui.render.Texture;
import ru.prirora.launcher.ui.paint.filter.Filters;
import ru.prirora.launcher.gui.render.transform.Placement;
import ru.prirora.launcher.ui.components.StyledButton;
import ru.prirora.launcher.ui.text.codec.TextCodec;
import ru.prirora.launcher.window.WindowActions;

public abstract class StyledPanelFactory extends DraggablePanel {
    public static StyledButton createStyledButton(String text) {
        StyledButton button = new StyledButton(text);
        // The key chosen here also selects the renderer below, and the key set on the next line is
        // built from the same expression as the texture path that renderer loads.
        button.getColors().get(Account.unmask(TextCodec.decode(LookupException.unmask(GameProfile.decode("")))))
                .setCurrent(new Color(-2239803));
        button.getColors().get(ResourceKeys.decode(TextCodec.decode(AbstractLayoutManager.reveal(Filters.decode("")))))
                .setCurrent(new Color(-557537));
        button.getRenderers().get(Account.unmask(TextCodec.decode(LookupException.unmask(GameProfile.decode("")))))
                .withTexture(Texture.load(ResourceKeys.decode(TextCodec.decode(AbstractLayoutManager.reveal(Filters.decode(""))))))
                .then(new Placement().withSize(ScreenMetrics.scaleDimension(new Dimension(128, 64))))
                .then(new Placement().withInsets(ScreenMetrics.scaleInsets(new Insets(5, 5, 5, 5))).forComponent(button));
        // Before scaling, the padding is 14 on top, 30 on each side and 10 at the bottom.
        button.setBorder(new EmptyBorder(ScreenMetrics.scaleInsets(new Insets(14, 30, 10, 30))));
        button.setFont(ScreenMetrics.deriveFontWithScale(Fonts.PRIMARY, FontStyle.REGULAR, FontSize.BODY));
        return button;
    }

    protected StyledPanelFactory() {
        super();
    }

    protected StyledPanelFactory(String title) {
        this();
        // The no-argument constructor runs first, and getTitleBar then relies on the header being
        // a TitleBar.
        getTitleBar().getLabel().setText(title);
    }

    public TitleBar getTitleBar() {
        // If a subclass's createHeader returns anything other than a TitleBar, this cast throws
        // ClassCastException.
        return (TitleBar) getHeader();
    }

    // A title bar with the buttons that minimise and close the window
    @Override
    protected JComponent createHeader() {
        TitleBar titleBar = new TitleBar();
        StyledButton minimise = createStyledButton("_", 24, 24);
        minimise.addActionListener(WindowActions.minimizeListener);
        StyledButton close = createStyledButton("x", 24, 24);
        close.addActionListener(WindowActions.closeListener);
        // The buttons are added in this order: minimise first, then close.
        titleBar.getButtons().addButton(minimise).addButton(close);
        return titleBar;
    }

    // A button of a fixed size whose text lies over its picture
    public static StyledButton createStyledButton(String text, int width, int height) {
        // Starts from the fully styled one-argument button, then removes its padding border so the
        // fixed size holds only the picture.
        StyledButton button = createStyledButton(text);
        button.setBorder(null);
        // The title bar asks for 24 by 24, which is scaled for the screen here.
        button.setPreferredSize(ScreenMetrics.scaleDimension(new Dimension(width, height)));
        button.setHorizontalTextPosition(SwingConstants.CENTER);
        return button;
    }

    @Override
    protected JComponent createBody() {
        // With a null layout, children keep exactly the bounds given to them with setSize and
        // setLocation.
        JPanel body = new JPanel((LayoutManager) null);
        body.setOpaque(false);
        return body;
    }
}
