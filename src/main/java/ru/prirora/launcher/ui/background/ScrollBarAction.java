/*
 * Runs a scroll bar's named keyboard actions. actionPerformed matches the action name against six
 * keys and calls scroll with a direction code. scroll either moves the value by a unit or block
 * increment, or jumps to an end. The event source must be a JScrollBar.
 */
package ru.prirora.launcher.ui.background;

import java.awt.event.ActionEvent;

import javax.swing.JScrollBar;

import sun.swing.UIAction;

@SuppressWarnings("serial")
class ScrollBarAction extends UIAction {

	/**
	 * The keys are compared by reference in actionPerformed; string literals with equal text are
	 * interned by Java, so an action constructed with the same literal matches.
	 */
	private static final String minScrollKey = "minScroll";
	private static final String negativeUnitKey = "negativeUnitIncrement";
	private static final String negativeBlockKey = "negativeBlockIncrement";
	private static final String positiveBlockKey = "positiveBlockIncrement";
	private static final String positiveUnitKey = "positiveUnitIncrement";
	private static final String maxScrollKey = "maxScroll";


	// dir: -1 and 1 scroll backward and forward, 2 and 3 jump to minimum and maximum
	private void scroll(JScrollBar sb, int dir, boolean block) {
		int amount = 0;

		// Codes other than plus or minus one either jump or do nothing, then return; the block
		// flag is ignored for them.
		if( dir != -1 && dir != 1 ){
			if( dir == 2) { // scroll to minimum
				sb.setValue(sb.getMinimum());
			}
			else if( dir == 3) { // scroll to maximum
				// With the default model, setValue clamps to maximum minus extent, which is the
				// largest reachable value.
				sb.setValue(sb.getMaximum());
			}
			return;
		}

		if( block ) { // block scroll
			if( dir == -1 ) {
				// The increment for moving backward is negated; for example, a block increment of
				// 10 at value 50 leads to setValue(40).
				amount = -1 * sb.getBlockIncrement(-1);
			} else {
				amount = sb.getBlockIncrement(1);
			}
		}
		else { // unit scroll
			if( dir == -1 ) {
				amount = -1 * sb.getUnitIncrement(-1);
			} else {
				amount = sb.getUnitIncrement(1);
			}		
		}

		// With the default model, out-of-range results are clamped, so repeated scrolling stops at
		// the ends.
		sb.setValue(sb.getValue() + amount);
	}

	public void actionPerformed(ActionEvent evt) {
		JScrollBar scrollBar = (JScrollBar)evt.getSource();
		String key = getName();

		if (key == positiveUnitKey) {
			scroll(scrollBar, 1, false);
		} else if (key == positiveBlockKey) {
			scroll(scrollBar, 1, true);
		} else if (key == negativeUnitKey) {
			scroll(scrollBar, -1, false);
		} else if (key == negativeBlockKey) {
			scroll(scrollBar, -1, true);
		} else if (key == minScrollKey) {
			scroll(scrollBar, 2, true);
		} else if (key == maxScrollKey) {
			scroll(scrollBar, 3, true);
		}
	}

	ScrollBarAction(String name) {
		super(name);
	}
}
