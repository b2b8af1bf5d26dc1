/*
 * Reads and writes a block of ARGB pixels, straight from the raster for int ARGB and RGB
 * images and through getRGB/setRGB for the others.
 */
package ru.prirora.launcher.blur;

import java.awt.image.BufferedImage;

public final class ImagePixels
{
    private ImagePixels()
    {
    }

    private static boolean isIntRgb(BufferedImage image)
    {
        int type = image.getType();
        return type == BufferedImage.TYPE_INT_ARGB || type == BufferedImage.TYPE_INT_RGB;
    }

    public static int[] getPixels(BufferedImage image, int x, int y, int width, int height, int[] pixels)
    {
        if (isIntRgb(image))
            return (int[])image.getRaster().getDataElements(x, y, width, height, pixels);
        return image.getRGB(x, y, width, height, pixels, 0, width);
    }

    public static void setPixels(BufferedImage image, int x, int y, int width, int height, int[] pixels)
    {
        if (isIntRgb(image))
            image.getRaster().setDataElements(x, y, width, height, pixels);
        else
            image.setRGB(x, y, width, height, pixels, 0, width);
    }
}
