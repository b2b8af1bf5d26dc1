package ru.prirora.launcher.login;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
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
import ru.prirora.launcher.dialog.model.Holder;
import ru.prirora.launcher.ui.dialog.StyledPanelFactory;
import ru.prirora.launcher.ui.dialog.view.InfoDialogContent;
import ru.prirora.launcher.resources.font.Fonts;
import ru.prirora.launcher.resources.font.FontSize;
import ru.prirora.launcher.resources.font.FontStyle;
import ru.prirora.launcher.ui.skin.Texts;
import ru.prirora.launcher.gui.render.Texture;
import ru.prirora.launcher.gui.render.painter.Renderer;
import ru.prirora.launcher.gui.render.transform.Placement;
import ru.prirora.launcher.update.download.Options;

public class LoginDialog
extends StyledPanelFactory {
    private InputField loginField;
    private InputField passwordField;
    private ImageCheckBox rememberBox;

    final void login() {
        String s = this.loginField.updateHintVisibility();
        String s2 = this.passwordField.updateHintVisibility();
        if (s.isEmpty() || s2.isEmpty()) {
            return;
        }
        this.grabFocus();
        Launcher.getInstance().getSettings().setRememberPassword(this.rememberBox.isSelected());
        InfoDialogContent link = new InfoDialogContent();
        AuthFlow.login(Chain.getCurrent(), new GameProfile(s, s2)).then(link.getCallback()).start();
        UndecoratedDialog.showAndCloseWith((Object) null, (Window) UndecoratedDialog.createDialogWithModality(Launcher.getInstance().getFrame(), link, true));
    }

    public LoginDialog() {
        this("", "", false);
    }

    protected void layoutComponents(JPanel link) {
        link.setLayout(null);
        this.setPreferredSize(ScreenMetrics.scaleDimension(new Dimension(0x226, 450)));
        Rectangle rectangle = ScreenMetrics.scaleRectangle(new Rectangle(0, 0, 454, 338));
        Dimension dimension = ScreenMetrics.scaleDimension(new Dimension(298, 56));
        Insets insets = ScreenMetrics.scaleInsets(new Insets(0, 22, 0, 22));
        this.loginField = new InputField(this, TextTranslator.translate(Options.lookup(FlowException.unscrambleD(TextResolver.resolve(TextKeys.of(""))))), 16, false);
        this.loginField.getModel().withTexture(Texture.load(TextMapper.map(TextWrapper.wrap(BackgroundPainter.Layer.of(Texts.of("")))))).then(new Placement().withSize(ScreenMetrics.scaleDimension(new Dimension(280, 56)))).then(new Placement().withInsets(ScreenMetrics.scaleInsets(new Insets(0, 30, 0, 30))).forComponent(this.loginField));
        this.loginField.setBorder(new EmptyBorder(insets));
        this.loginField.setLocation(rectangle.x + ScreenMetrics.scaleValue(53), rectangle.y + ScreenMetrics.scaleValue(62));
        this.loginField.setSize(dimension);
        link.add(this.loginField);
        this.passwordField = new InputField(this, TextTranslator.translate(Options.lookup(FlowException.unscrambleD(TextResolver.resolve(TextKeys.of(""))))), 16, true);
        this.passwordField.setLocation(rectangle.x + ScreenMetrics.scaleValue(53), rectangle.y + ScreenMetrics.scaleValue(124));
        this.passwordField.getModel().withTexture(Texture.load(TextMapper.map(TextWrapper.wrap(BackgroundPainter.Layer.of(Texts.of("")))))).then(new Placement().withSize(ScreenMetrics.scaleDimension(new Dimension(280, 56)))).then(new Placement().withInsets(ScreenMetrics.scaleInsets(new Insets(0, 30, 0, 30))).forComponent(this.passwordField));
        this.passwordField.setSize(dimension);
        this.passwordField.setBorder(new EmptyBorder(insets));
        StyledButton holder = new StyledButton(TextTranslator.translate(Options.lookup(FlowException.unscrambleD(TextResolver.resolve(TextKeys.of(""))))));
        ((Holder)holder.getColors().get(TextMapper.map(TextWrapper.wrap(BackgroundPainter.Layer.of(Texts.of("")))))).setCurrent(new Color(-2239803));
        ((Holder)holder.getColors().get(Options.lookup(FlowException.unscrambleD(TextResolver.resolve(TextKeys.of("")))))).setCurrent(new Color(-557537));
        holder.setBorder(new EmptyBorder(ScreenMetrics.scaleInsets(new Insets(6, 4, 4, 4))));
        holder.setFont(ScreenMetrics.deriveFontWithScale(Fonts.MAIN, FontStyle.BOLD, FontSize.SMALL));
        holder.setSize(holder.getUI().getPreferredSize(holder));
        holder.setLocation(this.passwordField.getWidth() - (ScreenMetrics.scaleValue(5) + holder.getWidth() + insets.right), insets.top + ScreenMetrics.scaleValue(12));
        holder.addActionListener(new CommandListener(Launcher.getInstance().getConfig().get(TextMapper.map(TextWrapper.wrap(BackgroundPainter.Layer.of(Texts.of("")))), Setting.stringConverter, null)));
        this.passwordField.setPadding(new Insets(0, 0, 0, holder.getWidth() + ScreenMetrics.scaleValue(8)));
        this.passwordField.add(holder, 0);
        link.add(this.passwordField);
        StyledButton link2 = StyledButton.create(Texture.load(Options.lookup(FlowException.unscrambleD(TextResolver.resolve(TextKeys.of(""))))), ScreenMetrics.scaleDimension(new Dimension(84, 80)));
        link2.setLocation(new Point(rectangle.x + ScreenMetrics.scaleValue(338), rectangle.y + ScreenMetrics.scaleValue(81)));
        link2.addActionListener(new ActionListener(){

            @Override
            public void actionPerformed(ActionEvent a) {
                LoginDialog.this.login();
            }
        });
        link.add(link2);
        this.rememberBox = ImageCheckBox.create(Texture.load(TextMapper.map(TextWrapper.wrap(BackgroundPainter.Layer.of(Texts.of(""))))), TextTranslator.translate(Options.lookup(FlowException.unscrambleD(TextResolver.resolve(TextKeys.of(""))))));
        this.rememberBox.setFont(ScreenMetrics.deriveFontWithScale(Fonts.MAIN, FontStyle.BOLD, FontSize.MEDIUM));
        ((Renderer)this.rememberBox.getRenderers().get(TextMapper.map(TextWrapper.wrap(BackgroundPainter.Layer.of(Texts.of("")))))).then(new Placement().withSize(ScreenMetrics.scaleDimension(new Dimension(24, 24))));
        this.rememberBox.setSize(this.rememberBox.getPreferredSize());
        this.rememberBox.setLocation(new Point(rectangle.x + (rectangle.width - this.rememberBox.getWidth()) / 2, rectangle.y + ScreenMetrics.scaleValue(208)));
        link.add(this.rememberBox);
        StyledButton link3 = new StyledButton(TextTranslator.translate(Options.lookup(FlowException.unscrambleD(TextResolver.resolve(TextKeys.of(""))))));
        link3.setPreferredSize(ScreenMetrics.scaleDimension(new Dimension(238, 65)));
        link3.setSize(link3.getPreferredSize());
        link3.setLocation(new Point(rectangle.x + (rectangle.width - link3.getWidth()) / 2, rectangle.y + ScreenMetrics.scaleValue(260)));
        link3.setFont(ScreenMetrics.deriveFontWithScale(Fonts.MAIN, FontStyle.BOLD, FontSize.LARGE));
        link3.setIconTextGap(ScreenMetrics.scaleValue(14));
        ((Renderer)link3.getRenderers().get(TextMapper.map(TextWrapper.wrap(BackgroundPainter.Layer.of(Texts.of("")))))).withTexture(Texture.load(Options.lookup(FlowException.unscrambleD(TextResolver.resolve(TextKeys.of("")))))).then(new Placement().forComponent(link3).withAnchor(Anchor.CENTER));
        ((Renderer)link3.getRenderers().get(TextMapper.map(TextWrapper.wrap(BackgroundPainter.Layer.of(Texts.of("")))))).withTexture(Texture.load(Options.lookup(FlowException.unscrambleD(TextResolver.resolve(TextKeys.of("")))))).then(new Placement().withSize(ScreenMetrics.scaleDimension(new Dimension(32, 32))).withAnchor(Anchor.CENTER));
        link3.addActionListener(new CommandListener(Launcher.getInstance().getConfig().get(TextMapper.map(TextWrapper.wrap(BackgroundPainter.Layer.of(Texts.of("")))), Setting.stringConverter, null)));
        link.add(link3);
    }

    public LoginDialog(String a, String a2, boolean a3) {
        super(TextTranslator.translate(Options.lookup(FlowException.unscrambleD(BackgroundPainter.Layer.of(TextKeys.of(""))))));
        this.setDraggable(true);
        this.setPreferredSize(ScreenMetrics.scaleDimension(new Dimension(0x226, 450)));
        this.setBorder(new EmptyBorder(ScreenMetrics.scaleInsets(new Insets(56, 48, 0, 48))));
        this.getTitleBar().hide();
        this.layoutComponents((JPanel) this.getBody());
        this.loginField.getTextField().setText(a);
        this.passwordField.getTextField().setText(a2);
        this.rememberBox.setSelected(a3);
    }

}
