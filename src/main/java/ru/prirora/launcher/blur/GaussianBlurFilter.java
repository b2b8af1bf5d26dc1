/*
 * Blurs an image with a separable Gaussian kernel. createKernel builds a normalized one-row kernel
 * from sigma. blur keeps that kernel until sigma changes, stores the rounded radius as a pass
 * count, and calls filter. filter copies the ARGB pixels into an int array and runs convolve
 * repeatedly. Each convolve call blurs rows and writes the result transposed, so two calls blur
 * both axes and restore the original orientation.
 */
package ru.prirora.launcher.blur;

import java.awt.image.BufferedImage;
import java.awt.image.Kernel;

public class GaussianBlurFilter extends AbstractBlurFilter implements BlurFilter
{
    public static final float PI = 3.14159265F;
    private float sigma;
    private BufferedImage cachedImage;

    /**
     * Returns a 1 x (2*ceil(sigma)+1) kernel whose weights sum to 1. The Gaussian uses sigma/3 as
     * its spread, so the end taps sit about three of those widths from the centre.
     */
    public static Kernel createKernel(float sigma)
    {
        int radius = (int)Math.ceil(sigma);
        int rows = radius * 2 + 1;
        float[] matrix = new float[rows];
        float sigma2 = sigma / 3.0F;
        float sigma22 = 2.0F * sigma2 * sigma2;
        float sigmaPi2 = (float)Math.sqrt(2.0F * PI * sigma2);
        // Taps farther than sigma from the centre are zeroed. Example: sigma 2.5 gives radius 3
        // and 7 taps; at row ±3 the distance is 9, which is above 6.25, so the two outer taps are
        // 0 and only 5 contribute.
        float radius2 = sigma * sigma;
        float total = 0.0F;
        for (int row = -radius; row <= radius; row++)
        {
            float distance = row * row;
            int i = row + radius;
            if (distance > radius2)
                matrix[i] = 0.0F;
            else
                matrix[i] = (float)Math.exp(-distance / sigma22) / sigmaPi2;

            total += matrix[i];
        }
        // Dividing by the total keeps overall brightness unchanged. It also cancels the constant
        // divisor sigmaPi2, so only the exponential shape matters.
        for (int i = 0; i < rows; i++)
            matrix[i] /= total;

        return new Kernel(rows, 1, matrix);
    }

    /**
     * Relies on the kernel, radius and alpha fields that blur sets. Here radius is the number of
     * repeated pass pairs, and a radius of 0 copies the pixels unchanged.
     */
    @Override
    public BufferedImage filter(BufferedImage src, BufferedImage dst)
    {
        int width = src.getWidth();
        int height = src.getHeight();
        if (dst == null)
            dst = createCompatibleDestImage(src, null);
        int[] inPixels = new int[width * height];
        int[] outPixels = new int[width * height];
        src.getRGB(0, 0, width, height, inPixels, 0, width);
        for (int i = 0; i < radius; i++)
        {
            // Each convolve blurs along rows and writes transposed. The second call, with width
            // and height swapped, therefore blurs the original columns and leaves the result in
            // inPixels in the original layout.
            convolve(kernel, inPixels, outPixels, width, height, alpha, CLAMP_EDGES);
            convolve(kernel, outPixels, inPixels, height, width, alpha, CLAMP_EDGES);
        }
        dst.setRGB(0, 0, width, height, inPixels, 0, width);
        return dst;
    }

    @Override
    public BufferedImage blur(BufferedImage image, float radius, float sigma)
    {
        // The kernel is rebuilt only on the first call or when sigma changes; repeat calls with
        // the same sigma reuse it.
        if (kernel == null || this.sigma != sigma)
            kernel = createKernel(sigma);
        this.radius = Math.round(radius);
        this.sigma = sigma;
        if (cachedImage != null && (cachedImage.getWidth() != image.getWidth() || cachedImage.getHeight() != image.getHeight()))
            cachedImage = null;
        // filter gets a null destination, so every call allocates a new compatible image, which
        // then replaces cachedImage.
        cachedImage = filter(image, null);
        return cachedImage;
    }

    /**
     * Applies the horizontal kernel to each row of a width x height pixel array and stores the
     * output column-major: pixel (x, y) lands at x*height + y, which is the transposed image.
     * Callers swap width and height on the next call to blur the other axis.
     */
    public static void convolve(Kernel kernel, int[] inPixels, int[] outPixels, int width, int height, boolean alpha, int edgeAction)
    {
        float[] matrix = kernel.getKernelData(null);
        int cols = kernel.getWidth();
        int cols2 = cols / 2;
        int y = 0;
        while (y < height)
        {
            int index = y;
            int obase = y * width;
            int x = 0;
            while (x < width)
            {
                float r = 0.0F;
                float g = 0.0F;
                float b = 0.0F;
                float a = 0.0F;
                int moffset = cols2;
                for (int col = -cols2; col <= cols2; col++)
                {
                    float f = matrix[moffset + col];
                    // Zero taps, such as those createKernel drops beyond sigma, are skipped
                    // without reading a pixel.
                    if (f != 0.0F)
                    {
                        int ix = x + col;
                        int p;
                        if (ix < 0)
                            if (edgeAction == CLAMP_EDGES)
                                p = inPixels[obase + 0];
                            else if (edgeAction == WRAP_EDGES)
                                p = inPixels[obase + (ix + width) % width];
                            else
                                p = inPixels[obase + ix];
                        else
                        if (ix >= width)
                            if (edgeAction == CLAMP_EDGES)
                                p = inPixels[obase + width - 1];
                            else if (edgeAction == WRAP_EDGES)
                                p = inPixels[obase + (ix + width) % width];
                            else
                                p = inPixels[obase + ix];
                        else
                            p = inPixels[obase + ix];
                        // Each channel is unpacked from the packed ARGB int and added in, weighted
                        // by the tap.
                        a += f * (p >> 24 & 255);
                        r += f * (p >> 16 & 255);
                        g += f * (p >> 8 & 255);
                        b += f * (p & 255);
                    }
                }
                // Adding 0.5 before truncation rounds to the nearest value. With alpha false, the
                // output pixel is forced opaque.
                int ia = alpha ? clamp((int)(a + 0.5D)) : 255;
                int ir = clamp((int)(r + 0.5D));
                int ig = clamp((int)(g + 0.5D));
                int ib = clamp((int)(b + 0.5D));
                outPixels[index] = ia << 24 | ir << 16 | ig << 8 | ib;
                index += height;
                x++;
            }
            y++;
        }
    }
}
