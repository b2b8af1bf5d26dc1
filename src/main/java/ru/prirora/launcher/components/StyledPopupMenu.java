package ru.prirora.launcher.components;

import javax.swing.JPopupMenu;

import ru.prirora.launcher.accounts.Unmasker;
import ru.prirora.launcher.core.text.TextMask;
import ru.prirora.launcher.dialog.model.ValueMap;
import ru.prirora.launcher.dialog.model.ValueSource;
import ru.prirora.launcher.ui.background.IconPopupMenuUI;
import ru.prirora.launcher.ui.resource.paint.PaintModel;
import ru.prirora.launcher.ui.resource.paint.Paints;
import ru.prirora.launcher.ui.DesktopUtils;

public class StyledPopupMenu extends JPopupMenu
{
	protected ValueSource<PaintModel> model = createModel();

	@Override
	public IconPopupMenuUI getUI()
	{
		return (IconPopupMenuUI)super.getUI();
	}
	@Override
	public void updateUI()
	{
		setUI(new IconPopupMenuUI());
	}
	public ValueSource<PaintModel> getModel()
	{
		return model;
	}
	protected static ValueSource<PaintModel> createModel()
	{
		ValueMap source = new ValueMap<>();
		source.put(TextMask.restore(TextMask.unmask(Unmasker.unmask(DesktopUtils.unmask("")))), Paints.create());
		return source;
	}
	public StyledPopupMenu()
	{
		this(null);
	}
	public StyledPopupMenu(String label)
	{
		super(label);
	}
}
