/*
 * Exercises the painter pipeline on a 4x2 picture that is red on its left half and blue on its
 * right. One test splits the picture between two empty renderers with a Composite. Another chains
 * placement and fill steps, then crops by region. The last paints a styled progress bar into an
 * offscreen image.
 */
package ru.prirora.launcher.gui.render.painter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

import ru.prirora.launcher.components.Anchor;
import ru.prirora.launcher.components.StyledProgressBar;
import ru.prirora.launcher.gui.render.Texture;
import ru.prirora.launcher.gui.render.transform.Fill;
import ru.prirora.launcher.gui.render.transform.Images;
import ru.prirora.launcher.gui.render.transform.Placement;
import ru.prirora.launcher.gui.render.transform.Region;

class RendererTest {

    // Red on the left half, blue on the right
    private static Texture halves() {
        BufferedImage image = new BufferedImage(4, 2, BufferedImage.TYPE_INT_ARGB);
        for (int x = 0; x < 4; x++) {
            for (int y = 0; y < 2; y++) {
                image.setRGB(x, y, x < 2 ? 0xffff0000 : 0xff0000ff);
            }
        }
        return Texture.of(image);
    }

    @Test
    void aCompositeGivesEachChildItsPartAndPutsThemBack() {
        Renderer left = Renderers.empty();
        Renderer right = Renderers.empty();
        // With 2 columns and 1 row over the 4x2 picture, each child is expected to get a 2x2
        // slice: left holds the red columns, right the blue ones. The whole picture comes back at
        // full width, so its pixel (3,0) is blue again.
        Texture whole = new Composite(2, 1, left, right).withTexture(halves()).getImage();
        assertEquals(0xffff0000, left.getImage().getImage().getRGB(1, 1));
        // Pixel (0,0) of the right slice is column 2 of the original, hence blue.
        assertEquals(0xff0000ff, right.getImage().getImage().getRGB(0, 0));
        assertEquals(2, left.getImage().getWidth());
        assertEquals(0xff0000ff, whole.getImage().getRGB(3, 0));
    }

    @Test
    void stepsPlaceThePictureInOrder() {
        // Centring the 4x2 picture in 8x4 leaves (8-4)/2 = 2 columns on each side and (4-2)/2 = 1
        // row above and below. So (2,1) is the first red pixel, and with a null fill texture the
        // corner (0,0) is expected to stay fully transparent.
        Texture placed = Renderers.empty().withTexture(halves())
                .then(new Placement().withSize(new Dimension(8, 4)).withAnchor(Anchor.CENTER))
                .then(new Fill().setTexture(null))
                .getImage();
        assertEquals(8, placed.getWidth());
        assertEquals(0, placed.getImage().getRGB(0, 0));
        assertEquals(0xffff0000, placed.getImage().getRGB(2, 1));

        Region region = new Region();
        region.setBounds(new Rectangle(3, 0, 5, 5));
        // Bounds from x=3 that are 5 wide reach past the 4-wide picture, so the crop is expected
        // to be clipped to the single column left.
        assertEquals(1, Images.crop(halves(), region).getWidth());
        region.setBounds(new Rectangle(10, 10, 1, 1));
        // Bounds wholly outside the picture are expected to give null, as is placing a renderer
        // that has no image.
        assertNull(Images.crop(halves(), region));
        assertNull(Renderers.empty().then(new Placement()).getImage());
    }

    @Test
    void aProgressBarMadeWithARangePaintsItsLayers() {
        StyledProgressBar bar = new StyledProgressBar(0, 100);
        bar.setSize(50, 10);
        // The bar is built from a range and sized before painting. The test checks that a
        // foreground paint exists and that painting into a 50x10 offscreen image completes without
        // throwing.
        assertNotNull(bar.getPaints().get("foreground"));
        bar.paint(new BufferedImage(50, 10, BufferedImage.TYPE_INT_ARGB).createGraphics());
    }
}
