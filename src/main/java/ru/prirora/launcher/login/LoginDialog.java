/*
 * Builds the launcher's login panel and runs sign-in. The constructor lays out an absolutely
 * positioned body: two InputFields, a link button placed inside the password field, a login
 * button, a remember checkbox and a second link button. It then fills them from its arguments. The
 * login button and Enter in either field both call login(). login() checks the fields, stores the
 * remember choice in the launcher settings, starts an AuthFlow chain for a GameProfile and shows a
 * modal InfoDialogContent wired to that chain's callback.
 */
package ru.prirora.launcher.login;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import ru.prirora.launcher.Launcher;
import ru.prirora.launcher.config.Setting;
import ru.prirora.launcher.flow.Chain;
import ru.prirora.launcher.flow.FlowException;
import ru.prirora.launcher.flow.auth.AuthFlow;
import ru.prirora.launcher.screen.ScreenMetrics;
import ru.prirora.launcher.screen.TextWrapper;
import ru.prirora.launcher.settings.GameProfile;
import ru.prirora.launcher.text.TextMapper;
import ru.prirora.launcher.text.TextResolver;
import ru.prirora.launcher.text.TextTranslator;
import ru.prirora.launcher.text.keys.TextKeys;
import ru.prirora.launcher.window.CommandListener;
import ru.prirora.launcher.components.Anchor;
import ru.prirora.launcher.components.ImageCheckBox;
import ru.prirora.launcher.ui.components.StyledButton;
import ru.prirora.launcher.components.UndecoratedDialog;
import ru.prirora.launcher.ui.components.paint.BackgroundPainter;
import ru.prirora.launcher.ui.dialog.StyledPanelFactory;
import ru.prirora.launcher.ui.dialog.view.InfoDialogContent;
import ru.prirora.launcher.resources.font.Fonts;
import ru.prirora.launcher.resources.font.FontSize;
import ru.prirora.launcher.resources.font.FontStyle;
import ru.prirora.launcher.ui.skin.Texts;
import ru.prirora.launcher.gui.render.Texture;
import ru.prirora.launcher.gui.render.transform.Placement;
import ru.prirora.launcher.update.download.Options;

public class LoginDialog
extends StyledPanelFactory {
    /**
     * The three fields below stay null until layoutComponents runs, so nothing may touch them
     * before the constructor has called it.
     */
    private InputField loginField;
    private InputField passwordField;
    private ImageCheckBox rememberBox;

    /**
     * Both fields are read before the empty check, so each hint turns red even when only one field
     * is blank; with either blank nothing else happens.
     */
    final void login() {
        String login = this.loginField.updateHintVisibility();
        String password = this.passwordField.updateHintVisibility();
        if (login.isEmpty() || password.isEmpty()) {
            return;
        }
        // Focus moves to the dialog before the modal result dialog appears.
        this.grabFocus();
        // The checkbox state is written to settings on every submit attempt that gets past the
        // empty check, whether or not authentication later succeeds.
        Launcher.getInstance().getSettings().setRememberPassword(this.rememberBox.isSelected());
        InfoDialogContent content = new InfoDialogContent();
        // The content's callback is chained onto the auth flow before start(), so the flow's
        // result goes to the dialog that is shown next.
        AuthFlow.login(Chain.getCurrent(), new GameProfile(login, password)).then(content.getCallback()).start();
        // Shown modally over the launcher frame with a null first argument; the chain is already
        // running by this point.
        UndecoratedDialog.showAndCloseWith(null, UndecoratedDialog.createDialogWithModality(Launcher.getInstance().getFrame(), content, true));
    }

    /**
     * Empty login and password with remember unchecked.
     */
    public LoginDialog() {
        this("", "", false);
    }

    protected void layoutComponents(JPanel body) {
        // A null layout means every child below needs an explicit setSize and setLocation, or it
        // stays zero-sized and invisible.
        body.setLayout(null);
        this.setPreferredSize(ScreenMetrics.scaleDimension(new Dimension(550, 450)));
        // Reference frame for the child positions; each offset is scaled separately and added to
        // this rectangle's x and y.
        Rectangle rectangle = ScreenMetrics.scaleRectangle(new Rectangle(0, 0, 454, 338));
        Dimension dimension = ScreenMetrics.scaleDimension(new Dimension(298, 56));
        Insets insets = ScreenMetrics.scaleInsets(new Insets(0, 22, 0, 22));
        // 16 is the column count; false leaves the text visible.
        this.loginField = new InputField(this, TextTranslator.translate(Options.lookup(FlowException.unscrambleD(TextResolver.resolve(TextKeys.of(""))))), 16, false);
        this.loginField.getModel().withTexture(Texture.load(TextMapper.map(TextWrapper.wrap(BackgroundPainter.Layer.of(Texts.of("")))))).then(new Placement().withSize(ScreenMetrics.scaleDimension(new Dimension(280, 56)))).then(new Placement().withInsets(ScreenMetrics.scaleInsets(new Insets(0, 30, 0, 30))).forComponent(this.loginField));
        this.loginField.setBorder(new EmptyBorder(insets));
        // At scale 1 the fields sit at x 53, at y 62 and 124; with height 56 that leaves a 6 pixel
        // gap between them.
        this.loginField.setLocation(rectangle.x + ScreenMetrics.scaleValue(53), rectangle.y + ScreenMetrics.scaleValue(62));
        this.loginField.setSize(dimension);
        body.add(this.loginField);
        // true makes this the masked field.
        this.passwordField = new InputField(this, TextTranslator.translate(Options.lookup(FlowException.unscrambleD(TextResolver.resolve(TextKeys.of(""))))), 16, true);
        this.passwordField.setLocation(rectangle.x + ScreenMetrics.scaleValue(53), rectangle.y + ScreenMetrics.scaleValue(124));
        this.passwordField.getModel().withTexture(Texture.load(TextMapper.map(TextWrapper.wrap(BackgroundPainter.Layer.of(Texts.of("")))))).then(new Placement().withSize(ScreenMetrics.scaleDimension(new Dimension(280, 56)))).then(new Placement().withInsets(ScreenMetrics.scaleInsets(new Insets(0, 30, 0, 30))).forComponent(this.passwordField));
        this.passwordField.setSize(dimension);
        this.passwordField.setBorder(new EmptyBorder(insets));
        StyledButton passwordLinkButton = new StyledButton(TextTranslator.translate(Options.lookup(FlowException.unscrambleD(TextResolver.resolve(TextKeys.of(""))))));
        passwordLinkButton.getColors().get(TextMapper.map(TextWrapper.wrap(BackgroundPainter.Layer.of(Texts.of(""))))).setCurrent(new Color(-2239803));
        passwordLinkButton.getColors().get(Options.lookup(FlowException.unscrambleD(TextResolver.resolve(TextKeys.of(""))))).setCurrent(new Color(-557537));
        passwordLinkButton.setBorder(new EmptyBorder(ScreenMetrics.scaleInsets(new Insets(6, 4, 4, 4))));
        passwordLinkButton.setFont(ScreenMetrics.deriveFontWithScale(Fonts.MAIN, FontStyle.BOLD, FontSize.SMALL));
        // The button is sized from its UI's preferred size before it is positioned, because its
        // position depends on its width.
        passwordLinkButton.setSize(passwordLinkButton.getUI().getPreferredSize(passwordLinkButton));
        // Right-aligns the button inside the password field. At scale 1, with field width 298,
        // right inset 22 and button width 60: x = 298 - (5 + 60 + 22) = 211.
        passwordLinkButton.setLocation(this.passwordField.getWidth() - (ScreenMetrics.scaleValue(5) + passwordLinkButton.getWidth() + insets.right), insets.top + ScreenMetrics.scaleValue(12));
        // The click target is a string read from the launcher config through
        // Setting.stringConverter, with null as the fallback.
        passwordLinkButton.addActionListener(new CommandListener(Launcher.getInstance().getConfig().get(TextMapper.map(TextWrapper.wrap(BackgroundPainter.Layer.of(Texts.of("")))), Setting.stringConverter, null)));
        // Right padding of button width plus 8, so 68 for a 60 pixel button, keeps typed text from
        // running under the button.
        this.passwordField.setPadding(new Insets(0, 0, 0, passwordLinkButton.getWidth() + ScreenMetrics.scaleValue(8)));
        // Inserting at index 0 puts the button first in Swing's z-order, so it paints above the
        // field's own children.
        this.passwordField.add(passwordLinkButton, 0);
        body.add(this.passwordField);
        // An image button 84 by 80 at x 338, y 81 (at scale 1). It spans the vertical range of
        // both fields, beside them.
        StyledButton loginButton = StyledButton.create(Texture.load(Options.lookup(FlowException.unscrambleD(TextResolver.resolve(TextKeys.of(""))))), ScreenMetrics.scaleDimension(new Dimension(84, 80)));
        loginButton.setLocation(new Point(rectangle.x + ScreenMetrics.scaleValue(338), rectangle.y + ScreenMetrics.scaleValue(81)));
        // Same entry point as the Enter key in InputField.
        loginButton.addActionListener(new ActionListener(){

            @Override
            public void actionPerformed(ActionEvent event) {
                LoginDialog.this.login();
            }
        });
        body.add(loginButton);
        this.rememberBox = ImageCheckBox.create(Texture.load(TextMapper.map(TextWrapper.wrap(BackgroundPainter.Layer.of(Texts.of(""))))), TextTranslator.translate(Options.lookup(FlowException.unscrambleD(TextResolver.resolve(TextKeys.of(""))))));
        this.rememberBox.setFont(ScreenMetrics.deriveFontWithScale(Fonts.MAIN, FontStyle.BOLD, FontSize.MEDIUM));
        this.rememberBox.getRenderers().get(TextMapper.map(TextWrapper.wrap(BackgroundPainter.Layer.of(Texts.of(""))))).then(new Placement().withSize(ScreenMetrics.scaleDimension(new Dimension(24, 24))));
        // The size is taken from the preferred size first, so the centring on the next line uses
        // the real width.
        this.rememberBox.setSize(this.rememberBox.getPreferredSize());
        // Centred horizontally: at scale 1 with width 454 and a 120 pixel box, x = (454 - 120) / 2
        // = 167.
        this.rememberBox.setLocation(new Point(rectangle.x + (rectangle.width - this.rememberBox.getWidth()) / 2, rectangle.y + ScreenMetrics.scaleValue(208)));
        body.add(this.rememberBox);
        StyledButton linkButton = new StyledButton(TextTranslator.translate(Options.lookup(FlowException.unscrambleD(TextResolver.resolve(TextKeys.of(""))))));
        linkButton.setPreferredSize(ScreenMetrics.scaleDimension(new Dimension(238, 65)));
        linkButton.setSize(linkButton.getPreferredSize());
        // Centred the same way; 238 wide at scale 1 gives x = (454 - 238) / 2 = 108.
        linkButton.setLocation(new Point(rectangle.x + (rectangle.width - linkButton.getWidth()) / 2, rectangle.y + ScreenMetrics.scaleValue(260)));
        linkButton.setFont(ScreenMetrics.deriveFontWithScale(Fonts.MAIN, FontStyle.BOLD, FontSize.LARGE));
        linkButton.setIconTextGap(ScreenMetrics.scaleValue(14));
        linkButton.getRenderers().get(TextMapper.map(TextWrapper.wrap(BackgroundPainter.Layer.of(Texts.of(""))))).withTexture(Texture.load(Options.lookup(FlowException.unscrambleD(TextResolver.resolve(TextKeys.of("")))))).then(new Placement().forComponent(linkButton).withAnchor(Anchor.CENTER));
        linkButton.getRenderers().get(TextMapper.map(TextWrapper.wrap(BackgroundPainter.Layer.of(Texts.of(""))))).withTexture(Texture.load(Options.lookup(FlowException.unscrambleD(TextResolver.resolve(TextKeys.of("")))))).then(new Placement().withSize(ScreenMetrics.scaleDimension(new Dimension(32, 32))).withAnchor(Anchor.CENTER));
        // Like the inner link button, this opens a config-defined string target through
        // CommandListener.
        linkButton.addActionListener(new CommandListener(Launcher.getInstance().getConfig().get(TextMapper.map(TextWrapper.wrap(BackgroundPainter.Layer.of(Texts.of("")))), Setting.stringConverter, null)));
        body.add(linkButton);
    }

    /**
     * Pre-fills the fields and the checkbox so a caller can restore saved values.
     */
    public LoginDialog(String login, String password, boolean rememberPassword) {
        super(TextTranslator.translate(Options.lookup(FlowException.unscrambleD(BackgroundPainter.Layer.of(TextKeys.of(""))))));
        this.setDraggable(true);
        this.setPreferredSize(ScreenMetrics.scaleDimension(new Dimension(550, 450)));
        this.setBorder(new EmptyBorder(ScreenMetrics.scaleInsets(new Insets(56, 48, 0, 48))));
        // The title bar is hidden and setDraggable is on, so the dialog is moved by dragging.
        this.getTitleBar().hide();
        // This must come before the setText calls below, because it is what creates loginField,
        // passwordField and rememberBox.
        this.layoutComponents((JPanel) this.getBody());
        this.loginField.getTextField().setText(login);
        this.passwordField.getTextField().setText(password);
        this.rememberBox.setSelected(rememberPassword);
    }

}
