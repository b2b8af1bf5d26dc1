/*
 * Contract for filters that return a blurred version of an image.
 */
package ru.prirora.launcher.blur;

import java.awt.image.BufferedImage;

public interface BlurFilter
{
    public BufferedImage blur(BufferedImage image, float radius, float sigma);
}
