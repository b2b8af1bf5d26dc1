/*
 * Styled panel built from a header stacked above a body, both supplied by subclasses, that can be
 * made to drag its whole window by the header. The constructor calls the two factory methods in
 * order and places what they return, and setDraggable adds or removes one mouse listener on the
 * header.
 */
package ru.prirora.launcher.dialog.panel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import ru.prirora.launcher.core.CoreStrings;
import ru.prirora.launcher.options.OptionStrings;
import ru.prirora.launcher.settings.SettingsStrings;
import ru.prirora.launcher.text.TextCipher;
import ru.prirora.launcher.components.StyledPanel;
import ru.prirora.launcher.ui.layout.AbstractLayoutManager;
import ru.prirora.launcher.ui.theme.support.ThemeStrings;
import ru.prirora.launcher.ui.util.UiStrings;
import ru.prirora.launcher.ui.util.UiText;

public abstract class DraggablePanel extends StyledPanel {

	private MouseAdapter dragListener = null;
	
	private final JComponent header, body;
	
	/**
	 * Called from this constructor, before any subclass field initializers have run.
	 */
	protected abstract JComponent createHeader();
	protected abstract JComponent createBody();
	
	public JComponent getHeader() {
		return header;
	}
	
	public JComponent getBody() {
		return body;
	}
	
	public DraggablePanel() {
		super();
		// Children go in the order they are added: the header on top, the body below it
		setLayout(new BorderLayout() {
			@Override
			public void addLayoutComponent(Component comp, Object constraints) {
				// The passed constraint is ignored: the first child goes to NORTH and any later
				// one to CENTER, so the header must be added before the body.
				super.addLayoutComponent(comp, getLayoutComponent(NORTH) == null ? NORTH : CENTER);
			}
		});
		add(this.header = createHeader(), CoreStrings.decode(TextCipher.decode(UiStrings.decode(SettingsStrings.decode("")))));
		add(this.body = createBody(), ThemeStrings.decode(UiText.decode(OptionStrings.decode(AbstractLayoutManager.decode("")))));
	}
	
	public boolean isDraggable() {
		return this.dragListener != null;
	}
	
	public void setDraggable(boolean value) {
		if (isDraggable() != value) {
			if (isDraggable()) {
				getHeader().removeMouseListener(this.dragListener);
				getHeader().removeMouseMotionListener(this.dragListener);
				this.dragListener = null;
			} else {
				this.dragListener = new MouseAdapter() {
					private Window window;
					private int offsetX, offsetY;
					
					 // Records where the press fell relative to the window's corner: a press at
					 // screen x 300 on a window at x 250 gives offset 50, so dragging to 400 puts
					 // the window at 350.
					 @Override public void mousePressed(MouseEvent e) { 
						 window = SwingUtilities.getWindowAncestor((Component)e.getSource());
						 window.requestFocus();
						 offsetX = e.getXOnScreen() - window.getX();
						 offsetY = e.getYOnScreen() - window.getY();
					 }

				     @Override public void mouseDragged(MouseEvent event) {
				    	 // Moves the window only while the drag source still belongs to the window
				    	 // found on press.
				    	 if (SwingUtilities.getWindowAncestor((Component)event.getSource()) == this.window) {
							 window.setLocation(event.getXOnScreen() - offsetX, event.getYOnScreen() - offsetY);				    		 
				    	 }
				     }
				};
				getHeader().addMouseListener(this.dragListener);
				getHeader().addMouseMotionListener(this.dragListener);
			}
		}
	}
	
}
