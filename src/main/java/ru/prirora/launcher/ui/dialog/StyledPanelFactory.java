package ru.prirora.launcher.ui.dialog;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.border.EmptyBorder;

import ru.prirora.launcher.accounts.Account;
import ru.prirora.launcher.error.LookupException;
import ru.prirora.launcher.settings.GameProfile;
import ru.prirora.launcher.resources.ResourceKeys;
import ru.prirora.launcher.screen.ScreenMetrics;
import ru.prirora.launcher.components.StyledPanel;
import ru.prirora.launcher.ui.layout.AbstractLayoutManager;
import ru.prirora.launcher.dialog.panel.DraggablePanel;
import ru.prirora.launcher.dialog.model.Holder;
import ru.prirora.launcher.ui.font.FontFamily;
import ru.prirora.launcher.ui.font.FontSize;
import ru.prirora.launcher.ui.font.FontStyle;
import ru.prirora.launcher.ui.paint.Texture;
import ru.prirora.launcher.ui.paint.filter.Filters;
import ru.prirora.launcher.ui.paint.filter.InsetsFilter;
import ru.prirora.launcher.ui.paint.filter.ScaleFilter;
import ru.prirora.launcher.ui.paint.style.Style;
import ru.prirora.launcher.ui.text.codec.TextCodec;

public abstract class StyledPanelFactory extends DraggablePanel {
    public static StyledPanel createStyledPanel(String title) {
        StyledPanel panel = new StyledPanel(title);
        ((Holder) panel.getModel().get(Account.unmask(TextCodec.decode(LookupException.unmask(GameProfile.decode(""))))))
                .setCurrent(new Color(-2239803));
        ((Holder) panel.getModel().get(ResourceKeys.decode(TextCodec.decode(AbstractLayoutManager.reveal(Filters.decode(""))))))
                .setCurrent(new Color(-557537));
        ((Style) panel.getContent().get(Account.unmask(TextCodec.decode(LookupException.unmask(GameProfile.decode(""))))))
                .setBackground(Texture.fromPath(ResourceKeys.decode(TextCodec.decode(AbstractLayoutManager.reveal(Filters.decode(""))))))
                .add(new ScaleFilter().setSize(ScreenMetrics.scaleDimension(new Dimension(128, 64))))
                .add(new InsetsFilter().setPadding(ScreenMetrics.scaleInsets(new Insets(5, 5, 5, 5))).attachTo(panel));
        panel.setBorder(new EmptyBorder(ScreenMetrics.scaleInsets(new Insets(14, 30, 10, 30))));
        panel.setFont(ScreenMetrics.deriveFontWithScale(FontFamily.PRIMARY, FontStyle.REGULAR, FontSize.BODY));
        return panel;
    }
}
