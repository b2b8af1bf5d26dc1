/*
 * Checks that both blur filters soften a black-to-white edge while leaving pixels far from it
 * unchanged, and that a first argument of 0 leaves the edge sharp.
 */
package ru.prirora.launcher.blur;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

class BlurFilterTest {

    // Black on the left half, white on the right
    private static BufferedImage edge() {
        // Builds a 20 by 10 image with columns 0 to 9 opaque black and columns 10 to 19 opaque
        // white, so the edge lies between columns 9 and 10.
        BufferedImage image = new BufferedImage(20, 10, BufferedImage.TYPE_INT_ARGB);
        for (int x = 0; x < 20; x++) {
            for (int y = 0; y < 10; y++) {
                image.setRGB(x, y, x < 10 ? 0xff000000 : 0xffffffff);
            }
        }
        return image;
    }

    @ParameterizedTest
    @ValueSource(classes = { BoxBlurFilter.class, GaussianBlurFilter.class })
    void aSharpEdgeIsSoftenedAndTheRestKept(Class<? extends BlurFilter> type) throws Exception {
        BlurFilter filter = type.getDeclaredConstructor().newInstance();
        BufferedImage blurred = filter.blur(edge(), 1, 2);
        // Masking with 0xff keeps the blue channel, which on the grey pixels of a blurred black
        // and white edge measures brightness.
        int left = blurred.getRGB(9, 5) & 0xff;
        int right = blurred.getRGB(10, 5) & 0xff;
        assertTrue(left > 0 && left < right && right < 255, left + " " + right);
        // Columns 0 and 19 are far enough from the edge to stay pure black and pure white.
        assertEquals(0xff000000, blurred.getRGB(0, 5));
        assertEquals(0xffffffff, blurred.getRGB(19, 5));
        assertEquals(0xff000000, filter.blur(edge(), 0, 2).getRGB(9, 5));
    }
}
