/*
 * A contract for a colour record that also carries long stamps, some of them looked up by index,
 * together with a count, a code and a name.
 */
package ru.prirora.launcher.ui.dialog.view;

import java.awt.Color;

public interface ColorAttributes {
    int getAlpha();

    Color getColor();

    void setRed(int value);

    void setGreen(int value);

    long getStamp();

    int getCount();

    void setStamp(long value);

    String getCode();

    long getStampFor(int index);

    void setCode(String code);

    String getName();
}
