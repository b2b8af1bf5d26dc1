/*
 * Blurs an image with repeated box (moving-average) passes. blur rounds its two parameters into
 * fields, then filter runs blurPass in pairs. Each pass averages along rows and writes the result
 * transposed, so a pair blurs both axes and restores orientation. passes is the number
 * of pass pairs, and boxRadius is the box radius used in both directions.
 */
package ru.prirora.launcher.blur;

import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

public class BoxBlurFilter extends AbstractBlurFilter implements BlurFilter
{
    private int boxRadius;
    private int passes;
    private BufferedImage cachedImage;

    public BoxBlurFilter()
    {
    }

    @Override
    public Rectangle2D getBounds2D(BufferedImage src)
    {
        // The output has the same bounds as the source, and getPoint2D maps each point to itself,
        // because blurring moves no pixels.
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

    @Override
    public BufferedImage filter(BufferedImage src, BufferedImage dst)
    {
        int width = src.getWidth();
        int height = src.getHeight();
        if (dst == null)
            dst = createCompatibleDestImage(src, null);
        int[] inPixels = new int[width * height];
        int[] outPixels = new int[width * height];
        ImagePixels.getPixels(src, 0, 0, width, height, inPixels);
        // With passes 0, no pass runs and the source pixels are copied unchanged.
        for (int i = 0; i < passes; i++)
        {
            blurPass(inPixels, outPixels, width, height, boxRadius);
            blurPass(outPixels, inPixels, height, width, boxRadius);
        }
        ImagePixels.setPixels(dst, 0, 0, width, height, inPixels);
        return dst;
    }

    @Override
    public BufferedImage blur(BufferedImage image, float passes, float boxRadius)
    {
        this.passes = Math.round(passes);
        this.boxRadius = Math.round(boxRadius);
        if (cachedImage != null && (cachedImage.getWidth() != image.getWidth() || cachedImage.getHeight() != image.getHeight()))
            cachedImage = null;
        cachedImage = filter(image, null);
        return cachedImage;
    }

    /**
     * Running-sum box blur: each output is the mean of 2*radius+1 neighbours. Each step updates
     * the sums in constant time by adding the pixel entering the window and removing the one
     * leaving it. Output is written transposed, since outIndex steps by height.
     */
    private void blurPass(int[] inPixels, int[] outPixels, int width, int height, int radius)
    {
        int tableSize = radius * 2 + 1;
        int a;
        int r;
        int g;
        int b;
        // Lookup table that turns a channel sum into its mean; a sum never exceeds 255*tableSize.
        // Example: radius 1 gives tableSize 3, and a sum of 300 maps to 100.
        int[] divide = new int[256 * tableSize];
        for (int i = 0; i < 256 * tableSize; i++)
            divide[i] = i / tableSize;

        int inIndex = 0;
        for (int y = 0; y < height; y++)
        {
            int outIndex = y;
            a = r = g = b = 0;
            // The first window reads indices clamped to the row, so positions before x=0 repeat
            // the first pixel.
            for (int i = -radius; i <= radius; i++)
            {
                int rgb = inPixels[inIndex + clamp(i, 0, width - 1)];
                a += rgb >> 24 & 255;
                r += rgb >> 16 & 255;
                g += rgb >> 8 & 255;
                b += rgb & 255;
            }
            for (int x = 0; x < width; x++)
            {
                outPixels[outIndex] = (divide[a] << 24 | divide[r] << 16 | divide[g] << 8 | divide[b]);
                int i1 = x + radius + 1;
                int i2 = x - radius;
                // Clamping repeats the last and first pixels past the row ends, matching how the
                // first window was filled.
                if (i1 > width - 1)
                    i1 = width - 1;
                if (i2 < 0)
                    i2 = 0;
                int rgb1 = inPixels[inIndex + i1];
                int rgb2 = inPixels[inIndex + i2];
                // Alpha is shifted before masking because its byte holds the sign bit. Red and
                // green are masked first and only their difference is shifted, which is exact
                // because both masked values are multiples of 65536 or 256.
                a += (rgb1 >> 24 & 255) - (rgb2 >> 24 & 255);
                r += ((rgb1 & 16711680) - (rgb2 & 16711680) >> 16);
                g += ((rgb1 & 65280) - (rgb2 & 65280) >> 8);
                b += (rgb1 & 255) - (rgb2 & 255);
                outIndex += height;
            }
            inIndex += width;
        }
    }
}
