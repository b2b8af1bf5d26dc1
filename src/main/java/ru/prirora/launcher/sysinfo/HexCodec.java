/*
 * Static helpers that write lowercase hex digits to any Appendable and read hex text back into
 * numbers. Writers swallow IOException and return the same Appendable for chaining; readers skip
 * non-hex characters.
 */
package ru.prirora.launcher.sysinfo;

import java.io.IOException;

	public final class HexCodec {
		public static Appendable appendHex(Appendable b, short x, int len) {
			return appendHex(b, (long)x, len);
		}
		
		public static Appendable appendHex(Appendable b, int x, int len) {
			return appendHex(b, (long)x, len);
		}
		
		public static Appendable appendHex(Appendable b, long x, int len) {
			try {
				// Writes len nibbles, most significant first: x = 0x1A2 with len 4 gives 01a2. A
				// negative short is sign-extended, but only the low len nibbles print, so
				// (short)-1 gives ffff.
				for (int i = ((len << 2) - 4); i >= 0; i -= 4)
					b.append(HEX_DIGITS[(byte)(x >> i) & 0x0F]);
			} catch (IOException e) {}

			return b;
		}
		
		public static Appendable appendHex(Appendable b, int x) {
			return appendHex(b, (long)x, 8);
		}
		
		public static short parseShort(String s) {
			short ret = 0x00;
			char c;

			for (int i = 0, j = 0; i < s.length() && j < 4; i++) {
				c = s.charAt(i);

				// Accepts 0-9, A-F and a-f; subtracting '7' or 'W' maps 'A' and 'a' to 10. Other
				// characters are skipped and reading stops after four digits, so "0A:1b:ff" gives
				// 0x0A1B.
				if (c > '/' && c < ':') {
					ret = (short)((ret << 4) | (short)(c - '0'));
					j++;
				} else if (c > '@' && c < 'G') {
					ret = (short)((ret << 4) | (short)(c - '7'));
					j++;
				} else if (c > '`' && c < 'g') {
					ret = (short)((ret << 4) | (short)(c - 'W'));
					j++;
				}
			}

			return ret;
		}

		public static Appendable appendHex(Appendable b, long x) {
			return appendHex(b, x, 16);
		}
		
		public static Appendable appendHexBytes(Appendable b, byte[] bytes) {
			try {
				for (byte bt : bytes) {
					// Masking before shifting keeps the sign bit out, so byte -1 writes ff; each
					// byte gives two digits, so six bytes give twelve.
					b.append(HEX_DIGITS[((bt & 0xF0) >> 4)]);
					b.append(HEX_DIGITS[(bt & 0x0F)]);
				}
			} catch (IOException e) {}
			
			return b;
		}
		
		public static Appendable appendHex(Appendable b, short x) {
			return appendHex(b, (long)x, 4);
		}
		
		public static long parseLong(CharSequence s) {
			long ret = 0x00;
			char c;

			// Same rules as parseShort, but up to 16 digits fill a long.
			for (int i = 0, j = 0; i < s.length() && j < 16; i++) {
				c = s.charAt(i);

				if (c > '/' && c < ':') {
					ret = (ret << 4) | (long)(c - '0');
					j++;
				} else if (c > '@' && c < 'G') {
					ret = (ret << 4) | (long)(c - '7');
					j++;
				} else if (c > '`' && c < 'g') {
					ret = (ret << 4) | (long)(c - 'W');
					j++;
				}
			}

			return ret;
		}
		
		private static final char[] HEX_DIGITS = {
			'0', '1', '2', '3',
			'4', '5', '6', '7',
			'8', '9', 'a', 'b',
			'c', 'd', 'e', 'f',
		};
	}
