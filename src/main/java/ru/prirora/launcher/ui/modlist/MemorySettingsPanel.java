/*
 * Builds a memory-size editor from a text field above a slider, and keeps the two in step. Moving
 * the slider rewrites the text, and editing the text moves the slider through SizeFieldListener.
 * The static updating flag breaks the loop between them: SizeFieldListener sets it while pushing a
 * parsed number into the slider, and the slider's change listener skips rewriting the text while
 * it is set. The no-argument constructor takes its range from the launcher's minimum heap size and
 * the environment's memory limit, and its start value from the saved settings.
 */
package ru.prirora.launcher.ui.modlist;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.regex.Pattern;

import javax.swing.JComponent;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import ru.prirora.launcher.Launcher;
import ru.prirora.launcher.codec.CharShifter;
import ru.prirora.launcher.core.StringCoder;
import ru.prirora.launcher.screen.ScreenMetrics;
import ru.prirora.launcher.settings.LauncherSettings;
import ru.prirora.launcher.settings.ProfileProperties;
import ru.prirora.launcher.text.Rotator;
import ru.prirora.launcher.components.HintTextField;
import ru.prirora.launcher.components.ImageSlider;
import ru.prirora.launcher.resources.font.FontSize;
import ru.prirora.launcher.resources.font.FontStyle;
import ru.prirora.launcher.resources.font.Fonts;
import ru.prirora.launcher.gui.render.Texture;
import ru.prirora.launcher.gui.render.transform.Placement;
import ru.prirora.launcher.ui.GridBagHelper;
import ru.prirora.launcher.ui.util.Transposer;
import ru.prirora.launcher.sysinfo.EnvironmentHolder;
import ru.prirora.launcher.util.Scrambler;
import ru.prirora.launcher.util.TextCodec;
import ru.prirora.launcher.util.crypto.Decryptor;

class MemorySettingsPanel extends JComponent {
    /**
     * Text appended after the number in the field, computed once when the class loads.
     */
    private static final String suffix = TextCodec.fromBase64(ProfileProperties.readProperty(CharShifter.unshift(Transposer.transpose(StringCoder.fromHex("")))));
    /**
     * SizeFieldListener reads only the first match of this pattern in the field text.
     */
    static final Pattern numberPattern = Pattern.compile(Rotator.rotL(StringCoder.unmask(Scrambler.descramble(Decryptor.decrypt("")))));
    // Set while the text field drives the slider, so the slider does not rewrite the text
    static boolean updating = false;
    final HintTextField textPanel;
    final ImageSlider slider;

    public MemorySettingsPanel(int min, int max, int value) {
        setOpaque(false);
        // Clamps the start value into the range; for example, min 512, max 4096 and value 8000
        // gives 4096.
        value = Math.max(min, Math.min(max, value));
        this.textPanel = new HintTextField(8);
        this.textPanel.getTextField().setFont(ScreenMetrics.deriveFontWithScale(Fonts.DEFAULT, FontStyle.DEFAULT, FontSize.DEFAULT));
        this.textPanel.getTextField().setHorizontalAlignment(SwingConstants.CENTER);
        this.textPanel.getTextField().setBorder(new EmptyBorder(ScreenMetrics.scaleInsets(new Insets(3, 0, 0, 0))));
        this.textPanel.setPreferredSize(ScreenMetrics.scaleDimension(new Dimension(420, 45)));
        // Gives the text field a loaded background texture, placed at a scaled size of 400x30 with
        // scaled 8-pixel insets around the field.
        this.textPanel.getModel().withTexture(Texture.load(ProfileProperties.readProperty(StringCoder.unmask(Transposer.transpose(Decryptor.decrypt("")))))).then(new Placement().withSize(ScreenMetrics.scaleDimension(new Dimension(400, 30)))).then(new Placement().withInsets(ScreenMetrics.scaleInsets(new Insets(8, 8, 8, 8))).forComponent(this.textPanel));
        this.slider = new ImageSlider(ImageSlider.HORIZONTAL, min, max, value);
        // Slider renderers are fetched by computed keys. This one gets a texture sized 124x72, the
        // next call places a renderer over the track with insets, and the last places one over the
        // thumb.
        this.slider.getRenderers().get(Rotator.rotL(CharShifter.unshift(Scrambler.descramble(StringCoder.fromHex(""))))).withTexture(Texture.load(ProfileProperties.readProperty(StringCoder.unmask(Transposer.transpose(Decryptor.decrypt("")))))).then(new Placement().withSize(ScreenMetrics.scaleDimension(new Dimension(124, 72))));
        this.slider.getRenderers().get(Rotator.rotL(CharShifter.unshift(Scrambler.descramble(StringCoder.fromHex(""))))).then(new Placement().withInsets(ScreenMetrics.scaleInsets(new Insets(2, 4, 2, 4))).forComponent(this.slider.getTrackComponent()));
        this.slider.getRenderers().get(ProfileProperties.readProperty(StringCoder.unmask(Transposer.transpose(Decryptor.decrypt(""))))).then(new Placement().forComponent(this.slider.getThumbComponent()));
        this.slider.setPreferredSize(ScreenMetrics.scaleDimension(new Dimension(420, 24)));
        // The text field sits in row 0 and takes all the extra width, and the slider sits in row 1
        // with a scaled 5-pixel gap above it; both stretch horizontally.
        setLayout(new GridBagLayout());
        add(this.textPanel, GridBagHelper.create().setGrid(0, 0).setFill(GridBagConstraints.HORIZONTAL).setWeightX(1.0d));
        add(this.slider, GridBagHelper.create().setGrid(0, 1).setInsets(ScreenMetrics.scaleInsets(new Insets(5, 0, 0, 0))).setFill(GridBagConstraints.HORIZONTAL));
        this.textPanel.getTextField().getDocument().addDocumentListener(new SizeFieldListener(this));
        this.slider.addChangeListener(new ChangeListener() {
            @Override
            public void stateChanged(ChangeEvent e) {
                // Skipped while SizeFieldListener is setting the slider. Otherwise the text would
                // be rewritten from inside the document's own notification, which Swing rejects,
                // and half-typed input would be replaced.
                if (!MemorySettingsPanel.updating) {
                    MemorySettingsPanel.this.updateText();
                }
            }
        });
        // The slider got its value before this listener was added, so the text is filled once
        // here. The resulting document event makes SizeFieldListener parse the text back into the
        // slider.
        updateText();
    }

    public MemorySettingsPanel() {
        // The range runs from the launcher's minimum heap size to the environment's memory limit,
        // and the saved heap size is then clamped into it.
        this(LauncherSettings.MIN_HEAP_MB, EnvironmentHolder.getInstance().getMemoryLimitMb(), Launcher.getInstance().getSettings().getHeapSizeMb());
    }

    private void updateText() {
        // Sets the text to the slider value, then a computed separator, then suffix; this fires
        // SizeFieldListener, which reads the number back out.
        this.textPanel.getTextField().setText(getValue() + Rotator.rotL(CharShifter.unshift(Scrambler.descramble(StringCoder.fromHex("")))) + suffix);
    }

    /**
     * The slider, not the text, holds the value.
     */
    public int getValue() {
        return this.slider.getValue();
    }
}
