/*
 * A 48 by 48 view, scaled to the screen, that shows a head image assembled from the profile's
 * skin. buildHead picks a layout set by the skin's shape and derives a pixel scale from its width.
 * It then copies regions of the skin into a 16-unit image through drawLayouts, drawLayout,
 * drawBounds and drawRegion, and each of these steps skips null input. The resulting texture goes
 * to one entry of the renderer map built in createRenderers and configured in the constructor.
 */
package ru.prirora.launcher.components;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;

import ru.prirora.launcher.ui.layout.AbstractLayoutManager;
import ru.prirora.launcher.dialog.model.ValueMap;
import ru.prirora.launcher.dialog.model.ValueSource;
import ru.prirora.launcher.gui.render.Texture;
import ru.prirora.launcher.gui.render.painter.Composite;
import ru.prirora.launcher.gui.render.painter.Renderer;
import ru.prirora.launcher.gui.render.painter.Renderers;
import ru.prirora.launcher.gui.render.painter.Sequence;
import ru.prirora.launcher.gui.render.transform.Fill;
import ru.prirora.launcher.gui.render.transform.Images;
import ru.prirora.launcher.gui.render.transform.Placement;
import ru.prirora.launcher.ui.GridBagHelper;
import ru.prirora.launcher.screen.ScreenMetrics;
import ru.prirora.launcher.settings.GameProfile;
import ru.prirora.launcher.settings.LauncherSettings;
import ru.prirora.launcher.settings.ProfileProperties;
import ru.prirora.launcher.geometry.Bounds;
import ru.prirora.launcher.geometry.Layout;
import ru.prirora.launcher.settings.geometry.Layouts;
import ru.prirora.launcher.util.Codec;
import ru.prirora.launcher.util.text.Tags;

public class ThumbnailView extends JComponent {

    /**
     * Initialized with the field declaration, so the map exists before the constructor body looks
     * entries up.
     */
    private final ValueSource<Renderer> renderers = createRenderers();

    private final LauncherSettings settings;

    private static void drawLayouts(
            Graphics2D graphics,
            BufferedImage image,
            Layouts geometries,
            String id,
            int x, int y,
            int scale
    ) {
        // Draws two layouts for each id, each found by appending a different suffix to the id, and
        // both in the FACE phase; a null layout set or id draws nothing.
        if (geometries != null && id != null) {
            drawLayout(graphics, image,
                    geometries.get(id + GameProfile.decodeXorB(AbstractLayoutManager.unmaskStringD(Bounds.unscrambleB(AbstractLayoutManager.unmaskStringB(""))))),
                    Phase.FACE, x, y, scale
            );
            drawLayout(graphics, image,
                    geometries.get(
                            id + Codec.decodeA(Tags.decodeC(GridBagHelper.xorDecodeK(ProfileProperties.keyFor("")))))
                    , Phase.FACE, x, y, scale
            );
        }
    }

    private static void drawBounds(
            Graphics2D graphics,
            BufferedImage image,
            Bounds bounds,
            int x, int y,
            int scale
    ) {
        if (bounds != null) {
            // Source position and size are the bounds multiplied by the scale; bounds that report
            // themselves as not visible are drawn mirrored.
            drawRegion(
                    graphics, image,
                    bounds.getX() * scale, bounds.getY() * scale,
                    bounds.getWidth() * scale, bounds.getHeight() * scale,
                    x, y, !bounds.isVisible()
            );
        }
    }

    private static ValueSource<Renderer> createRenderers() {
        // Entries are stored before the Sequence and Composite that fetch them, so the order of
        // these puts matters.
        ValueMap<Renderer> renderers = new ValueMap<Renderer>();
        String key = AbstractLayoutManager.unmaskStringD(Bounds.unscrambleB(AbstractLayoutManager.unmaskStringB("")));
        renderers.put(
                Codec.decodeA(Tags.decodeC(GridBagHelper.xorDecodeK(ProfileProperties.keyFor("")))),
                Renderers.empty()
        );
        renderers.put("", Renderers.empty());
        renderers.put(
                GameProfile.decodeXorB(AbstractLayoutManager.unmaskStringD(Bounds.unscrambleB(AbstractLayoutManager.unmaskStringB("")))),
                Renderers.empty()
        );
        renderers.put(Codec.decodeA(key),
                new Sequence(
                        renderers.get(GameProfile.decodeXorB(
                                Tags.decodeC(
                                        GridBagHelper.xorDecodeK(ProfileProperties.keyFor(""))))
                        ),
                        renderers.get(""),
                        renderers.get(Codec.decodeA(AbstractLayoutManager.unmaskStringD(Bounds.unscrambleB(AbstractLayoutManager.unmaskStringB(""))))))
        );
        // Two children laid out as a grid of 2 columns and 1 row.
        renderers.put(GameProfile.decodeXorB(Tags.decodeC(GridBagHelper.xorDecodeK(ProfileProperties.keyFor(""))))
                , new Composite(2, 1
                ,
                renderers.get(Codec.decodeA(AbstractLayoutManager.unmaskStringD(Bounds.unscrambleB(AbstractLayoutManager.unmaskStringB("")))))
                , renderers.get("")
        )
        );
        return renderers;
    }

    public ThumbnailView(LauncherSettings settings) {
        this.settings = settings;
        // Scaled once and reused for the placements below, so the renderers match the preferred
        // size.
        Dimension scaledSize = ScreenMetrics.scaleDimension(new Dimension(48, 48));
        setPreferredSize(scaledSize);
        setUI(new ThumbnailViewUI(this));
        // Both configurations below use the same computed key. The entry first gets a loaded
        // texture placed at the view's size. It then gets the generated head, centered at that
        // size, with a fill from a texture cropped to the same size.
        getRenderers().get(
                GameProfile.decodeXorB(
                        AbstractLayoutManager.unmaskStringD(
                Bounds.unscrambleB(ProfileProperties.keyFor(""))))
        )
                .withTexture(
                        Texture.load(
                                Codec.decodeA(Tags.decodeC(
                                        GridBagHelper.xorDecodeK(
                                                AbstractLayoutManager.unmaskStringB("")))))
                )
                .then(
                        new Placement()
                                .withSize(scaledSize)
                );
        getRenderers().get(
                GameProfile.decodeXorB(
                        AbstractLayoutManager.unmaskStringD(
                Bounds.unscrambleB(ProfileProperties.keyFor(""))))
        )
                .withTexture(buildHead(settings.getProfile()))
                .then(new Placement().withAnchor(Anchor.CENTER).withSize(scaledSize))
                .then(new Fill().setTexture(Images.crop(
                        Texture.load(
                                Codec.decodeA(Tags.decodeC(
                                        GridBagHelper.xorDecodeK(
                                                AbstractLayoutManager.unmaskStringB("")))))
                        , new Placement().withSize(scaledSize))));
    }

    public ValueSource<Renderer> getRenderers() {
        return renderers;
    }

    public LauncherSettings getSettings() {
        return settings;
    }

    private static void drawLayout(
            Graphics2D graphics,
            BufferedImage image,
            Layout geometry,
            Phase phase,
            int x, int y,
            int scale
    ) {
        if (geometry != null && phase != null) {
            // Bounds.fromLayout turns the layout and phase into a skin rectangle; a null layout or
            // phase skips drawing.
            drawBounds(graphics, image, Bounds.fromLayout(geometry, phase), x, y, scale);
        }
    }

    private static Texture buildHead(GameProfile profile) {
        // Falls back to a texture loaded by key when the profile has no skin.
        BufferedImage skin = profile.getSkin();
        if (skin == null) {
            skin = Texture.load(
                    GameProfile.decodeXorB(
                            Tags.decodeC(
                                    GridBagHelper.xorDecodeK(
                                            ProfileProperties.keyFor("")))))
                    .getImage();
        }
        // Square skins use the SQUARE layout set; any other shape uses RECTANGLE.
        Layouts geometries = skin.getHeight() == skin.getWidth() ?
                Layouts.SQUARE : Layouts.RECTANGLE;
        // Scale is the skin width in units of 64 pixels, so 64 gives 1 and 128 gives 2. The head
        // canvas is 16 units square, which is 32 x 32 pixels at scale 2. A skin narrower than 64
        // gives scale 0, and BufferedImage rejects a zero size with IllegalArgumentException.
        int scale = skin.getWidth() / 64;
        BufferedImage head = new BufferedImage(
                16 * scale, 16 * scale, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = head.createGraphics();
        // Every offset below is in skin units multiplied by scale; with scale 2, (X + 4, Y + 8)
        // becomes pixel (8, 20).
        int X = 0, Y = 2;
        drawLayouts(graphics, skin, geometries,
                Codec.decodeA(AbstractLayoutManager.unmaskStringD(Bounds.unscrambleB(AbstractLayoutManager.unmaskStringB("")))), (X + 4) * scale, (Y + 0) * scale, scale
        );
        drawLayouts(graphics, skin, geometries,
                GameProfile.decodeXorB(Tags.decodeC(GridBagHelper.xorDecodeK(ProfileProperties.keyFor("")))), (X + 4) * scale, (Y + 8) * scale, scale
        );
        drawLayouts(graphics, skin, geometries,
                Codec.decodeA(AbstractLayoutManager.unmaskStringD(Bounds.unscrambleB(AbstractLayoutManager.unmaskStringB("")))), (X + 0) * scale, (Y + 8) * scale, scale
        );
        drawLayouts(graphics, skin, geometries,
                GameProfile.decodeXorB(Tags.decodeC(GridBagHelper.xorDecodeK(ProfileProperties.keyFor("")))), (X + 12) * scale, (Y + 8) * scale, scale
        );
        drawLayouts(graphics, skin, geometries,
                Codec.decodeA(AbstractLayoutManager.unmaskStringD(Bounds.unscrambleB(AbstractLayoutManager.unmaskStringB("")))), (X + 4) * scale, (Y + 20) * scale, scale
        );
        drawLayouts(graphics, skin, geometries, GameProfile.decodeXorB(
                        Tags.decodeC(GridBagHelper.xorDecodeK(ProfileProperties.keyFor("")))
                )
                , (X + 8) * scale, (Y + 20) * scale, scale
        );
        // Releases the graphics context once all regions are drawn, before the image is wrapped as
        // a texture.
        graphics.dispose();
        return Texture.of(head);
    }

    private static void drawRegion(
            Graphics2D graphics, BufferedImage image,
            int u, int v,
            int w, int h,
            int x, int y,
            boolean mirrored
    ) {
        // Destination and source rectangles have the same size, so regions are copied without
        // stretching.
        int dx1 = x, dy1 = y,
                dx2 = x + w, dy2 = y + h,
                sx1 = u, sy1 = v,
                sx2 = u + w, sy2 = v + h;
        // Swapping the source x ends flips the region horizontally: with u = 8 and w = 8, source x
        // runs from 16 back to 8 into destination x to x + 8.
        if (mirrored) {
            sx1 = u + w;
            sx2 = u;
        }
        // A null observer suffices because the source is a BufferedImage whose pixels are already
        // in memory.
        graphics.drawImage(
                image,
                dx1, dy1, dx2, dy2,
                sx1, sy1, sx2, sy2,
                null
        );
    }

}
