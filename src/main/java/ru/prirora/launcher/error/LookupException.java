/*
 * Unchecked exception for lookup failures, plus static helpers: four string decoders that XOR
 * characters with two fixed keys, and wrap, which turns any exception into this type. Because it
 * extends RuntimeException, the throws clauses that name it do not force callers to catch it.
 */
package ru.prirora.launcher.error;

public class LookupException extends RuntimeException {
	public LookupException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
		super(message, cause, enableSuppression, writableStackTrace);
	}

	public LookupException(String message, Throwable cause) {
		super(message, cause);
	}

	public LookupException(Throwable cause) {
		super(cause);
	}

	public LookupException(String message) {
		super(message);
	}

	// The decoders below walk the string from its end, XOR-ing characters
	// alternately with the first and the second key.
	public static String unmaskLow(String x) {
        int spare = 4 << 4 ^ 1;
        int length = x.length();
        char[] dst = new char[length];
        int secondKey = 5 << 4;
        // Shift binds tighter than ^ in Java, so each key is a shifted term XOR-ed with the
        // bracketed constant.
        int firstKey = 2 << 3 ^ (2 ^ 5);
        // For length 3, positions 2 and 0 use firstKey and position 1 uses secondKey; for length
        // 4, positions 3 and 1 use firstKey. The key for a character depends on its distance from
        // the end.
        int i = length - 1;
        while (i >= 0) {
            dst[i] = (char) (x.charAt(i) ^ firstKey);
            i--;
            if (i < 0) {
                break;
            }
            dst[i] = (char) (x.charAt(i) ^ secondKey);
            i--;
        }
        return new String(dst);
    }

    public static String unmaskHigh(String x) {
        int spare = 2 << 3 ^ 2;
        int length = x.length();
        char[] dst = new char[length];
        int secondKey = 5 << 3 ^ (2 ^ 5);
        int firstKey = 1 << 3 ^ 4;
        int i = length - 1;
        while (i >= 0) {
            dst[i] = (char) (x.charAt(i) ^ firstKey);
            i--;
            if (i < 0) {
                break;
            }
            dst[i] = (char) (x.charAt(i) ^ secondKey);
            i--;
        }
        return new String(dst);
    }

    public static String unmaskMixed(String x) {
        int spare = (3 ^ 5) << 4 ^ (3 << 2 ^ 1);
        int length = x.length();
        char[] dst = new char[length];
        int secondKey = (2 ^ 5) << 4 ^ 2 << 1;
        int firstKey = 2 << 3 ^ (3 ^ 5);
        int i = length - 1;
        while (i >= 0) {
            dst[i] = (char) (x.charAt(i) ^ firstKey);
            i--;
            if (i < 0) {
                break;
            }
            dst[i] = (char) (x.charAt(i) ^ secondKey);
            i--;
        }
        return new String(dst);
    }

    /**
     * Copies the message, the cause and the stack trace of e, but e itself is not set as the
     * cause, so its exception type is not kept; the copied trace still shows the original throw
     * site. A null argument throws NullPointerException.
     */
    public static LookupException wrap(final Exception e) {
        LookupException wrapped = new LookupException(e.getMessage(), e.getCause());
        wrapped.setStackTrace(e.getStackTrace());
        return wrapped;
    }

    public static String unmask(String x) {
        int spare = (3 ^ 5) << 3 ^ 3;
        int length = x.length();
        char[] dst = new char[length];
        int secondKey = 1 << 3 ^ 2;
        int firstKey = 4 << 4 ^ 2 << 1;
        int i = length - 1;
        while (i >= 0) {
            dst[i] = (char) (x.charAt(i) ^ firstKey);
            i--;
            if (i < 0) {
                break;
            }
            dst[i] = (char) (x.charAt(i) ^ secondKey);
            i--;
        }
        return new String(dst);
    }
}
