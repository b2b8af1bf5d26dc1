/*
 * Popup menu painted by IconPopupMenuUI. Its model is a map of named renderers, holding one empty
 * renderer under a decoded key. hideFor lets the menu's invoker close it once the pointer is no
 * longer over the menu.
 */
package ru.prirora.launcher.components;

import java.awt.Component;
import java.awt.MouseInfo;
import java.awt.Point;

import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import ru.prirora.launcher.accounts.Unmasker;
import ru.prirora.launcher.core.text.TextMask;
import ru.prirora.launcher.dialog.model.ValueMap;
import ru.prirora.launcher.dialog.model.ValueSource;
import ru.prirora.launcher.ui.background.IconPopupMenuUI;
import ru.prirora.launcher.gui.render.painter.Renderer;
import ru.prirora.launcher.gui.render.painter.Renderers;
import ru.prirora.launcher.ui.DesktopUtils;

public class StyledPopupMenu extends JPopupMenu
{
	/**
	 * Assigned after JPopupMenu's constructor has already run updateUI, so the model is still null
	 * while the UI is first installed.
	 */
	protected ValueSource<Renderer> model = createModel();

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
	public ValueSource<Renderer> getModel()
	{
		return model;
	}
	/**
	 * Every call builds a fresh map, so each menu has its own renderers and changing one menu's
	 * model leaves the others unchanged.
	 */
	protected static ValueSource<Renderer> createModel()
	{
		ValueMap source = new ValueMap<>();
		source.put(TextMask.restore(TextMask.unmask(Unmasker.unmask(DesktopUtils.unmask("")))), Renderers.empty());
		return source;
	}
	public StyledPopupMenu()
	{
		// Delegates with a null label, so the menu starts without a title.
		this(null);
	}
	public StyledPopupMenu(String label)
	{
		super(label);
	}
	// Hides the menu the component opened once the mouse has left both of them
	public void hideFor(Component component)
	{
		// Only the component that opened the menu may close it; calls from any other component, or
		// while the menu is hidden, do nothing.
		if(getInvoker() != component || !isShowing()) return;
		Point mouse = MouseInfo.getPointerInfo().getLocation();
		// contains expects the menu's own coordinates, so the screen position of the pointer is
		// converted first.
		SwingUtilities.convertPointFromScreen(mouse, this);
		if(!contains(mouse)) setVisible(false);
	}
}
