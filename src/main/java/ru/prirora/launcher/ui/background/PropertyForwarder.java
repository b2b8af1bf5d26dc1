/*
 * Relays each property change event to the current property listener of a ThemedScrollBarUI,
 * fetching that listener at event time. Also holds static string transforms that XOR characters in
 * alternating positions.
 */
package ru.prirora.launcher.ui.background;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public class PropertyForwarder implements PropertyChangeListener  {
	final ThemedScrollBarUI target;

	// XOR-decodes the string from its end with two alternating keys
	public static String decode(String s) {
		int seed = 5 << 4 ^ (2 ^ 5) << 1;
		int length = s.length();
		// The output has the input's length; for an empty input the loop never runs and an empty
		// string is returned.
		char[] chars = new char[length];
		int secondKey = 4 << 4 ^ 1;
		int index;
		int cursor = index = length - 1;
		int firstKey = 5 << 4 ^ (2 << 2 ^ 3);
		// Each pass writes the last unwritten position with firstKey and the one before it with
		// secondKey. For length 3, indexes 2 and 0 get firstKey and index 1 gets secondKey; the
		// break stops after index 0.
		for (; cursor >= 0; cursor = index) {
			int pos = index;
			char current = s.charAt(pos);
			index--;
			chars[pos] = (char) (current ^ firstKey);
			if (index < 0) {
				break;
			}
			int nextPos = index;
			index--;
			chars[nextPos] = (char) (s.charAt(nextPos) ^ secondKey);
		}
		return new String(chars);
	}

	// XOR-decodes the string from its end with two alternating keys
	public static String unmask(String s) {
		int seed = 1 << 3 ^ 3;
		int length = s.length();
		char[] chars = new char[length];
		int secondKey = (3 ^ 5) << 4 ^ (3 << 2 ^ 3);
		int index;
		int cursor = index = length - 1;
		int firstKey = 4 << 3 ^ 1;
		// Same alternation as decode but with its own key pair, so the two methods are not
		// interchangeable; the last character always gets firstKey.
		for (; cursor >= 0; cursor = index) {
			int pos = index;
			char decoded = (char) (s.charAt(pos) ^ firstKey);
			index--;
			chars[pos] = decoded;
			if (index < 0) {
				break;
			}
			int nextPos = index;
			char current = s.charAt(nextPos);
			index--;
			chars[nextPos] = (char) (current ^ secondKey);
		}
		return new String(chars);
	}

	public PropertyForwarder(ThemedScrollBarUI targetComponent) {
		target = targetComponent;		
	}
	
	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		// The listener is looked up on every event, so whichever listener target holds at that
		// moment receives it.
		target.getPropertyListener().propertyChange(evt);
	}

	public static String decodeStringB(String s) {
		// Returns its argument unchanged.
		return s;
	}
}
