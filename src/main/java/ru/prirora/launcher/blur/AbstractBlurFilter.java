/*
 * Base of the blur filters: a BufferedImageOp that moves no pixels, with the kernel, pass count
 * and edge handling the convolving filters share, and the clamping helpers.
 */
package ru.prirora.launcher.blur;

import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.awt.image.ColorModel;
import java.awt.image.Kernel;

public abstract class AbstractBlurFilter implements BufferedImageOp
{
    // Pixels past the edge repeat the edge pixel, or are taken from the other side
    public static final int CLAMP_EDGES = 1;
    public static final int WRAP_EDGES = 2;

    protected Kernel kernel;
    protected int radius;
    protected boolean alpha = true;

    @Override
    public BufferedImage createCompatibleDestImage(BufferedImage src, ColorModel destCM)
    {
        if (destCM == null)
            destCM = src.getColorModel();
        return new BufferedImage(destCM, destCM.createCompatibleWritableRaster(src.getWidth(), src.getHeight()),
                destCM.isAlphaPremultiplied(), null);
    }

    @Override
    public Rectangle2D getBounds2D(BufferedImage src)
    {
        return new Rectangle(0, 0, src.getWidth(), src.getHeight());
    }

    @Override
    public Point2D getPoint2D(Point2D srcPt, Point2D dstPt)
    {
        if (dstPt == null)
            dstPt = new Point2D.Double();
        dstPt.setLocation(srcPt.getX(), srcPt.getY());
        return dstPt;
    }

    @Override
    public RenderingHints getRenderingHints()
    {
        return null;
    }

    public static int clamp(int value)
    {
        return clamp(value, 0, 255);
    }

    public static int clamp(int value, int min, int max)
    {
        return value < min ? min : value > max ? max : value;
    }
}
