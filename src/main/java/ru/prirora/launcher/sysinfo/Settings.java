/*
 * A process-wide string map with non-empty keys; get falls back to the key itself when nothing is
 * stored, and putting null removes the entry.
 */
package ru.prirora.launcher.sysinfo;

import java.util.HashMap;

import ru.prirora.launcher.flow.FlowException;
import ru.prirora.launcher.ui.background.PropertyForwarder;

	public final class Settings {
		public static String get(String key) {
			return getOrDefault(key, key);
		}
		
		public static String getOrDefault(String key, String defValue) {
			checkKey(key);
			String val = values.get(key);
			return val == null? defValue: val;
		}
		
		public static void put(String key, String val) {
			checkKey(key);
			
			if (val != null)
				values.put(key, val);
			else values.remove(key);
		}
		
		private Settings() {}
		
		private static void checkKey(String key) {
			// Null or empty keys are rejected with IllegalArgumentException on every read and
			// write.
			if (key == null || key.isEmpty())
				throw new IllegalArgumentException(FlowException.unscrambleB(MessageDecoder.decode(PropertyForwarder.decodeStringB(StringDecoder.unpack("")))));
		}
		
		private static final HashMap<String,String> values = new HashMap<>();
	}
