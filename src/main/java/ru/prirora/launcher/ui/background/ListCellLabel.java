/*
 * Serves as a single reusable renderer for JList cells. For each cell, the list sets the selection
 * colours, the icon or text, the font and the enabled state on this label, then paints it. The
 * overrides of invalidate, validate, revalidate, the repaint variants and the primitive
 * firePropertyChange overloads are empty. Configuring the label for each cell therefore triggers
 * no layout, repaint requests or primitive change events. Only text changes, plus font or
 * foreground changes while a computed client property is set, still reach listeners.
 */
package ru.prirora.launcher.ui.background;

import java.awt.Color;
import java.awt.Component;
import java.awt.Rectangle;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

import ru.prirora.launcher.core.CoreStrings;
import ru.prirora.launcher.settings.GameProfile;
import ru.prirora.launcher.ui.resources.text.TextResources;
import ru.prirora.launcher.ui.util.UiStrings;

/**
 * Label component that is used as list cell renderer
 */
public class  ListCellLabel extends JLabel implements ListCellRenderer	{

	public ListCellLabel()	{
		setOpaque(true);
	}

	@Override
	public void invalidate()	{
	}

	@Override
	public boolean isOpaque()	{
		// Reports non-opaque when the background equals the grandparent component's background and
		// that component is opaque, so painting the same colour again is skipped.
		Color back = getBackground();
		Component p = getParent();
		if (p != null) {
			p = p.getParent();
		}
		boolean colorMatch = ((back != null) && (p != null) &&
				back.equals(p.getBackground()) &&
				p.isOpaque());
		return !colorMatch && super.isOpaque();
	}

	@Override
	public void revalidate()	{
	}

	@Override
	public void validate()	{
	}

	@Override
	public void repaint()	{
	}

	@Override
	public void repaint(long tm, int x, int y, int width, int height)	{
	}

	@Override
	public void repaint(Rectangle r)	{
	}
	
	@Override
	public void firePropertyChange(String propertyName, int oldValue, int newValue)	{
	}
	@Override
	public void firePropertyChange(String propertyName, float oldValue, float newValue)	{
	}
	@Override
	public void firePropertyChange(String propertyName, boolean oldValue, boolean newValue)	{
	}
	@Override
	public void firePropertyChange(String propertyName, byte oldValue, byte newValue)	{
	}
	@Override
	public void firePropertyChange(String propertyName, char oldValue, char newValue)	{
	}
	@Override
	public void firePropertyChange(String propertyName, long oldValue, long newValue)	{
	}
	@Override
	public void firePropertyChange(String propertyName, double oldValue, double newValue)	{
	}
	@Override
	public void firePropertyChange(String propertyName, short oldValue, short newValue) {
	}
	@Override
	protected void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
		// Strings get interned...
		if (propertyName == "text"
				|| ((propertyName == "font" || propertyName == "foreground") && oldValue != newValue && getClientProperty(CoreStrings.unmask(TextResources.decode(GameProfile.unmask(UiStrings.decode("")))))!= null)) {
			super.firePropertyChange(propertyName, oldValue, newValue);
		}
	}

	@Override
	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus)	{
		// Orientation is copied from the list so the label lays itself out right-to-left when the
		// list does.
		setComponentOrientation(list.getComponentOrientation());			
		// Colours are reset on every call because the same instance is reused for every row;
		// otherwise a selected row's colours would leak into the next cell.
		if (isSelected)	{
			setBackground(list.getSelectionBackground());
			setForeground(list.getSelectionForeground());
		}
		else 	{
			setBackground(list.getBackground());
			setForeground(list.getForeground());
		}

		// An Icon value is shown as an image with empty text. Any other value shows its toString,
		// and null shows empty text with no icon.
		if (value instanceof Icon)	{
			setIcon((Icon)value);
			setText("");
		}
		else 		{
			setIcon(null);
			setText((value == null) ? "" : value.toString());
		}			

		setEnabled(list.isEnabled());
		setFont(list.getFont());		

		// Returns this same instance each time, so the caller must finish painting one cell before
		// requesting the next.
		return this;
	}
}
