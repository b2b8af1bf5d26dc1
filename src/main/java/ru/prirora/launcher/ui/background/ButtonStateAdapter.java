package ru.prirora.launcher.ui.background;

import java.awt.Color;

import javax.swing.AbstractButton;

import ru.prirora.launcher.components.ImageCheckBox;
import ru.prirora.launcher.dialog.model.Holder;
import ru.prirora.launcher.dialog.model.ValueSource;
import ru.prirora.launcher.ui.resources.image.ImageModel;

public class ButtonStateAdapter extends ImageButtonUI {

	@Override
	protected ValueSource<Holder<Color>> getColorModel(AbstractButton button) {
		return ((ImageCheckBox)button).getColors();
	}

	@Override
	protected ValueSource<ImageModel> getStateModel(AbstractButton button) {
		return ((ImageCheckBox)button).getImages();
	}

}
