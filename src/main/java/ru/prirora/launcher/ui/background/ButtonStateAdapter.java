/*
 * Lets CustomButtonUI paint an ImageCheckBox from the checkbox's own colour and renderer maps.
 * Each lookup casts the painted button, so this UI only works on ImageCheckBox instances; any
 * other button type throws ClassCastException.
 */
package ru.prirora.launcher.ui.background;

import java.awt.Color;

import javax.swing.AbstractButton;

import ru.prirora.launcher.components.ImageCheckBox;
import ru.prirora.launcher.dialog.model.Holder;
import ru.prirora.launcher.dialog.model.ValueSource;
import ru.prirora.launcher.gui.render.painter.Renderer;

public class ButtonStateAdapter extends CustomButtonUI {

	@Override
	protected ValueSource<Holder<Color>> getColorMap(AbstractButton button) {
		return ((ImageCheckBox)button).getColors();
	}

	@Override
	protected ValueSource<Renderer> getStateMap(AbstractButton button) {
		return ((ImageCheckBox)button).getRenderers();
	}

}
