/*
 * A fixed-size information panel with a background texture, a centred icon along its top edge, and
 * a title label and detail label beneath it. All of these are placed at absolute scaled
 * coordinates inside a body that has no layout manager. Callers change the text through the
 * DialogCallback from getCallback: they set a title and a detail, then call refresh. The header is
 * an empty transparent panel, so this panel has no title bar buttons.
 */
package ru.prirora.launcher.ui.dialog.view;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Insets;
import java.util.Optional;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import ru.prirora.launcher.Launcher;
import ru.prirora.launcher.SettingBuilder;
import ru.prirora.launcher.accounts.Account;
import ru.prirora.launcher.accounts.Profile;
import ru.prirora.launcher.config.Config;
import ru.prirora.launcher.resources.ResourceLoader;
import ru.prirora.launcher.resources.text.Messages;
import ru.prirora.launcher.screen.ScreenMetrics;
import ru.prirora.launcher.ui.layout.AbstractLayoutManager;
import ru.prirora.launcher.ui.components.plaf.Codec;
import ru.prirora.launcher.dialog.model.Holder;
import ru.prirora.launcher.resources.font.Fonts;
import ru.prirora.launcher.resources.font.FontSize;
import ru.prirora.launcher.resources.font.FontStyle;
import ru.prirora.launcher.gui.render.Texture;
import ru.prirora.launcher.ui.paint.filter.Filters;
import ru.prirora.launcher.gui.render.transform.Placement;

public class InfoDialogContent extends BaseDialogContent {
    private SettingBuilder callback;
    private JLabel iconLabel;
    private static Optional<ImageIcon> cachedIcon;
    JLabel titleLabel;
    JLabel detailLabel;

    static {
        cachedIcon = null;
    }

    /**
     * Returns null if the resource lookup throws. If a later step throws, it returns the icon
     * unscaled. In both cases a warning is logged, and a JLabel given a null icon simply shows no
     * image.
     */
    private static ImageIcon loadScaledIcon() {
        ImageIcon icon = null;
        try {
            icon = ResourceLoader.instance.getIcon(Config.decode(Account.reveal(Profile.decode(Filters.decode("")))));
            int width = icon.getIconWidth();
            int height = icon.getIconHeight();
            if (height > 128) {
                // Integer division plus one always brings the height under 128. For example, a 300
                // by 200 icon gives a ratio of 300/128+1 = 3, so it becomes 66 by 100. A height of
                // exactly 128 is left as it is.
                int ratio = (height / 128) + 1;
                width /= ratio;
                height /= ratio;
            }
            // The screen scale is applied after the height reduction, and the width and height are
            // scaled separately.
            icon.setImage(icon.getImage().getScaledInstance(ScreenMetrics.scaleValue(width), ScreenMetrics.scaleValue(height), Image.SCALE_DEFAULT));
        } catch (Exception exception) {
            Launcher.getLogger().warn(Messages.decode(AbstractLayoutManager.decode(Holder.decode(Codec.PRIMARY.decode("")))), exception);
        }
        return icon;
    }

    @Override
    protected JComponent createBody() {
        JPanel body = new JPanel(null);
        body.setOpaque(false);
        return body;
    }

    public InfoDialogContent() {
        // The scaled 340 by 180 size matches the size given to the texture placement just below.
        Dimension size = ScreenMetrics.scaleDimension(new Dimension(340, 180));
        getModel().withTexture(Texture.load(Config.decode(Account.reveal(Holder.decode(Filters.decode(""))))))
                   .then(new Placement().withSize(ScreenMetrics.scaleDimension(new Dimension(340, 180))))
                   .then(new Placement().withInsets(ScreenMetrics.scaleInsets(new Insets(30, 30, 30, 30))).forComponent(this));
        setPreferredSize(size);
        // setSize gives the panel real bounds before any layout runs.
        setSize(size);
        // This must come after setPreferredSize, because the label widths and the icon's centring
        // read getPreferredSize().width.
        initLabels();
    }

    private void initLabels() {
        titleLabel = new JLabel();
        titleLabel.setForeground(new Color(60, 60, 60, 255));
        titleLabel.setFont(ScreenMetrics.deriveFontWithScale(Fonts.PRIMARY, FontStyle.REGULAR, FontSize.TITLE));
        titleLabel.setHorizontalAlignment(SwingConstants.CENTER);
        // Each label spans the full panel width and is one line of text high, so text wider than
        // the panel does not wrap.
        titleLabel.setSize(getPreferredSize().width, titleLabel.getFontMetrics(titleLabel.getFont()).getHeight());
        titleLabel.setLocation(0, ScreenMetrics.scaleValue(104));
        getBody().add(titleLabel);

        detailLabel = new JLabel();
        detailLabel.setForeground(new Color(60, 60, 60, 220));
        detailLabel.setFont(ScreenMetrics.deriveFontWithScale(Fonts.PRIMARY, FontStyle.REGULAR, FontSize.BODY));
        detailLabel.setHorizontalAlignment(SwingConstants.CENTER);
        detailLabel.setSize(getPreferredSize().width, detailLabel.getFontMetrics(detailLabel.getFont()).getHeight());
        // The detail line sits 31 scaled units below the title.
        detailLabel.setLocation(0, ScreenMetrics.scaleValue(135));
        getBody().add(detailLabel);

        iconLabel = new JLabel(loadScaledIcon());
        iconLabel.setSize(iconLabel.getPreferredSize());
        // This centres the icon horizontally. For example, with a panel 340 wide and an icon 100
        // wide, x is (340 - 100) / 2 = 120.
        iconLabel.setLocation((getPreferredSize().width - iconLabel.getWidth()) / 2, ScreenMetrics.scaleValue(0));
        getBody().add(iconLabel);
        // The callback keeps a reference to this panel, and its refresh writes into the two labels
        // created above.
        this.callback = new DialogCallback(this);
    }

    @Override
    public SettingBuilder getCallback() {
        return this.callback;
    }

    @Override
    protected JComponent createHeader() {
        // Replaces the inherited title bar, so this dialog has no minimise or close buttons.
        JPanel header = new JPanel();
        header.setOpaque(false);
        return header;
    }
}
