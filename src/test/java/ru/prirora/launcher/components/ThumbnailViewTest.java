/*
 * After signing in, finds the player's head view, checks that the profile's skin is 64 pixels
 * wide, paints the view into an offscreen image on the event thread, and expects the view and each
 * of its renderer layers to be 48 pixels after screen scaling.
 */
package ru.prirora.launcher.components;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.image.BufferedImage;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import ru.prirora.launcher.StandIns;
import ru.prirora.launcher.dialog.model.ValueMap;
import ru.prirora.launcher.gui.render.painter.Renderer;
import ru.prirora.launcher.screen.ScreenMetrics;

class ThumbnailViewTest {

    @Test
    void thePlayersHeadIsBuiltFromTheSkinAndPainted() throws Exception {
        StandIns.signIn();
        ThumbnailView view = StandIns.findInWindows(ThumbnailView.class);
        assertEquals(64, view.getSettings().getProfile().getSkin().getWidth());
        BufferedImage painted = new BufferedImage(view.getWidth(), view.getHeight(), BufferedImage.TYPE_INT_ARGB);
        SwingUtilities.invokeAndWait(() -> view.paint(painted.createGraphics()));
        // The expected size goes through the same scaling call, so the test does not depend on one
        // fixed pixel count.
        int size = ScreenMetrics.scaleValue(48);
        assertEquals(size, view.getWidth());
        for (Renderer layer : ((ValueMap<Renderer>) view.getRenderers()).values()) {
            assertEquals(size, layer.getImage().getWidth());
        }
    }
}
