/*
 * Keeps the screen size read once at class load and an integer UI scale factor, and applies that
 * factor to fonts and AWT geometry. Each scale method multiplies by the current factor, writes the
 * result into the object passed in and returns that same object, so scaling one object twice
 * multiplies twice.
 */
package ru.prirora.launcher.screen;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;

import ru.prirora.launcher.resources.font.FontSize;
import ru.prirora.launcher.resources.font.FontStyle;

public class ScreenMetrics {

    private static int screenWidth = 0;
    private static int screenHeight = 0;
    private static int scale = 1;

    static {
        // Without a display, getScreenSize throws HeadlessException and class initialization
        // fails; the size is never read again.
        Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
        screenWidth = (int) d.getWidth();
        screenHeight = (int) d.getHeight();
        scale = 1;
    }

    public static Font deriveFont(Font font, FontStyle style, int size) {
        // The int from scaleValue widens to float, so deriveFont(int, float) is called; at scale
        // 2, size 12 becomes 24.
        return font.deriveFont(style.getStyle(), scaleValue(size));
    }

    public static Dimension scaleDimension(Dimension d) {
        d.setSize(scaleValue(d.width), scaleValue(d.height));
        return d;
    }

    public static Rectangle scaleRectangle(Rectangle r) {
        r.setBounds(scaleValue(r.x), scaleValue(r.y), scaleValue(r.width), scaleValue(r.height));
        return r;
    }

    public static Point scalePoint(Point point) {
        point.setLocation(scaleValue(point.x), scaleValue(point.y));
        return point;
    }

    public static Insets scaleInsets(Insets insets) {
        insets.set(scaleValue(insets.top), scaleValue(insets.left), scaleValue(insets.bottom), scaleValue(insets.right));
        return insets;
    }

    public static int getScale() {
        return scale;
    }

    public static void setScale(int scale) {
        ScreenMetrics.scale = scale;
    }

    public static int getScreenWidth() {
        return screenWidth;
    }

    public static int getScreenHeight() {
        return screenHeight;
    }

    public static int scaleValue(int value) {
        return (value) * scale;
    }

    public static Font deriveFontWithScale(Font font, FontStyle style, FontSize fontSize) {
        return deriveFont(font, style, fontSize.getSize());
    }
}
