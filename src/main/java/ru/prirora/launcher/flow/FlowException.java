package ru.prirora.launcher.flow;

// A task of a chain failed; the message is shown to the player
public class FlowException extends RuntimeException {
    public FlowException(String message) {
        super(message);
    }

    public FlowException(String message, Throwable cause) {
        super(message, cause);
    }

    public static String unscrambleA(String s) {
        return s;
    }

    public static String unscrambleB(String s) {
        return s;
    }

    public static String unscrambleD(String s) {
        return s;
    }
}
