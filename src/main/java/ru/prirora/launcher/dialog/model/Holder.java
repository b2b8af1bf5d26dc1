package ru.prirora.launcher.dialog.model;

public class Holder<T> {
	
	private T initial;
	private T current;
	
	public void restore() {
		this.current = this.initial;
	}
	
	public static <T> Holder<T> ofValue(T value) {
		return new Holder<T>(value, value);
	}

	public static <T> Holder<T> ofPair(T current, T initial) {
		return new Holder<T>(current, initial);
	}

	public static <T> Holder<T> empty() {
		return new Holder<T>(null, null);
	}
	
	public T getCurrent() {
		return current;
	}
	
	public void setCurrent(T current) {
		this.current = current;
	}
	
	private Holder(T current, T initial) {
		this.current = current;
		this.initial = initial;
	}

	/**
	 * XOR-decodes the text from the last character backwards,
	 * alternating between the keys 110 and 28.
	 */
	public static String decodeWith110And28(String text) {
		int length = text.length();
		char[] chars = new char[length];
		int index = length - 1;
		while (index >= 0) {
			chars[index] = (char) (text.charAt(index) ^ 110);
			index--;
			if (index < 0) {
				break;
			}
			chars[index] = (char) (text.charAt(index) ^ 28);
			index--;
		}
		return new String(chars);
	}

	/**
	 * XOR-decodes the text from the last character backwards,
	 * alternating between the keys 115 and 79.
	 */
	public static String decodeWith115And79(String text) {
		int length = text.length();
		char[] chars = new char[length];
		int index = length - 1;
		while (index >= 0) {
			chars[index] = (char) (text.charAt(index) ^ 115);
			index--;
			if (index < 0) {
				break;
			}
			chars[index] = (char) (text.charAt(index) ^ 79);
			index--;
		}
		return new String(chars);
	}

	/**
	 * XOR-decodes the text from the last character backwards,
	 * alternating between the keys 74 and 19.
	 */
	public static String decodeWith74And19(String text) {
		int length = text.length();
		char[] chars = new char[length];
		int index = length - 1;
		while (index >= 0) {
			chars[index] = (char) (text.charAt(index) ^ 74);
			index--;
			if (index < 0) {
				break;
			}
			chars[index] = (char) (text.charAt(index) ^ 19);
			index--;
		}
		return new String(chars);
	}

	/**
	 * XOR-decodes the text from the last character backwards,
	 * alternating between the keys 42 and 91.
	 */
	public static String decodeWith42And91(String text) {
		int length = text.length();
		char[] chars = new char[length];
		int index = length - 1;
		while (index >= 0) {
			chars[index] = (char) (text.charAt(index) ^ 42);
			index--;
			if (index < 0) {
				break;
			}
			chars[index] = (char) (text.charAt(index) ^ 91);
			index--;
		}
		return new String(chars);
	}

	public static String decode(String s) {
		return s;
	}

	public static String decodeSecond(String s) {
		return s;
	}

	public static String decodeThird(String s) {
		return s;
	}

	public static String unmask(String s) {
		return s;
	}
}
