/*
 * Progress bar painted by ImageProgressBarUI, whose look comes from a per-instance map of named
 * renderers. createModel stores an empty renderer under a decoded key and another under
 * "foreground". It then adds a Composite built from two renderers looked up in that same map,
 * under a key derived from a separately computed one.
 */
package ru.prirora.launcher.components;

import javax.swing.BoundedRangeModel;
import javax.swing.JProgressBar;

import ru.prirora.launcher.accounts.Transcoder;
import ru.prirora.launcher.core.Scrambler;
import ru.prirora.launcher.core.text.TextMask;
import ru.prirora.launcher.core.text.Translator;
import ru.prirora.launcher.dialog.model.ValueMap;
import ru.prirora.launcher.dialog.model.ValueSource;
import ru.prirora.launcher.ui.background.ImageProgressBarUI;
import ru.prirora.launcher.ui.resource.ResourceUtils;
import ru.prirora.launcher.gui.render.painter.Composite;
import ru.prirora.launcher.gui.render.painter.Renderer;
import ru.prirora.launcher.gui.render.painter.Renderers;
import ru.prirora.launcher.util.TextCipher;
import ru.prirora.launcher.geometry.Bounds;

public class StyledProgressBar extends JProgressBar
{
	/**
	 * Assigned after JProgressBar's constructor has already called updateUI, so paints is null
	 * while the UI is first installed.
	 */
	protected ValueSource<Renderer> paints = createModel();

	protected static ValueSource<Renderer> createModel()
	{
		ValueMap source = new ValueMap<>();
		// This key is never stored itself; it only feeds Bounds.unmask to name the composite
		// entry.
		String key = Transcoder.transcode(Scrambler.unscramble(TextMask.decode("")));
		source.put(ResourceUtils.decode(TextMask.unmask(Translator.translate(TextCipher.decipher("")))), Renderers.empty());
		source.put("foreground", Renderers.empty());
		// Both lookups run after the two puts above, so they can only find entries added by then;
		// a key with no entry passes whatever ValueMap.get returns into the Composite.
		source.put(Bounds.unmask(key), new Composite(
			2, 1, (Renderer)source.get(ResourceUtils.decode(Transcoder.transcode(Scrambler.unscramble(TextMask.decode(""))))),
			(Renderer)source.get("foreground")));
		return source;
	}

	public StyledProgressBar()
	{
		// Only this constructor clears opacity; the other constructors keep JProgressBar's
		// default.
		setOpaque(false);
	}

	public ValueSource<Renderer> getPaints()
	{
		return paints;
	}

	@Override
	public ImageProgressBarUI getUI()
	{
		return (ImageProgressBarUI)super.getUI();
	}

	public StyledProgressBar(int orient, int min, int max)
	{
		super(orient, min, max);
	}

	public StyledProgressBar(int orient)
	{
		super(orient);
	}

	public StyledProgressBar(BoundedRangeModel model)
	{
		super(model);
	}

	public StyledProgressBar(int min, int max)
	{
		super(min, max);
	}

	@Override
	public void updateUI()
	{
		setUI(new ImageProgressBarUI());
	}
}
