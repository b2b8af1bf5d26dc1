/*
 * A slider painted by ThemedSliderUI from a map of renderers built for its orientation.
 * createRenderers first fills the map with empty renderers. It then combines stored entries into
 * composites laid out three by one for horizontal sliders or one by three for vertical ones.
 * Finally it builds a sequence whose texture is split into a body and an end piece. Track and
 * thumb are placeholder components created lazily in updateUI.
 */
package ru.prirora.launcher.components;

import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;
import javax.swing.JSlider;

import ru.prirora.launcher.Launcher;
import ru.prirora.launcher.accounts.Profile;
import ru.prirora.launcher.dialog.model.Holder;
import ru.prirora.launcher.dialog.model.ValueMap;
import ru.prirora.launcher.dialog.model.ValueSource;
import ru.prirora.launcher.ui.background.ThemedSliderUI;
import ru.prirora.launcher.gui.render.Keys;
import ru.prirora.launcher.gui.render.Texture;
import ru.prirora.launcher.gui.render.painter.Composite;
import ru.prirora.launcher.gui.render.painter.Renderer;
import ru.prirora.launcher.gui.render.painter.Renderers;
import ru.prirora.launcher.gui.render.painter.Sequence;
import ru.prirora.launcher.gui.render.transform.Images;
import ru.prirora.launcher.gui.render.transform.Region;
import ru.prirora.launcher.screen.Names;
import ru.prirora.launcher.settings.ProfileProperties;
import ru.prirora.launcher.callback.Callback;
import ru.prirora.launcher.util.text.Labels;
import ru.prirora.launcher.util.text.Tags;

public class ImageSlider extends JSlider {

    /**
     * Set in the constructor after the superclass constructor returns, so it is still null while
     * the first updateUI runs.
     */
    protected ValueSource<Renderer> renderers;

    private JComponent thumbComponent;
    private JComponent trackComponent;

    public JComponent getTrackComponent() {
        return trackComponent;
    }

    @Override
    public void updateUI() {
        // The superclass constructor calls updateUI, and these fields have no initializers that
        // would reset them afterwards; the null checks keep the same components across later
        // look-and-feel changes.
        if (trackComponent == null) trackComponent = new BlankComponent();
        if (thumbComponent == null) thumbComponent = new BlankComponent();
        setUI(new ThemedSliderUI(this));
    }

    @Override
    public ThemedSliderUI getUI() {
        return (ThemedSliderUI) super.getUI();
    }

    public ImageSlider(int min, int max, int value) {
        this(HORIZONTAL, min, max, value);
    }

    @SuppressWarnings("unused")
    public JComponent getThumbComponent() {
        return thumbComponent;
    }

    public ImageSlider(int orientation) {
        this(orientation, 0, 100, 50);
    }

    public ImageSlider(int orientation, int min, int max, int value) {
        super(orientation, min, max, value);
        // The orientation is fixed into the renderers here; setOrientation on JSlider does not
        // rebuild them.
        this.renderers = createRenderers(orientation == HORIZONTAL);
    }

    public ValueSource<Renderer> getRenderers() {
        return renderers;
    }

    protected static ValueSource<Renderer> createRenderers(boolean horizontal) {
        // Later entries fetch renderers already in the map through get, so the empty entries must
        // be stored before the composites and the sequence built from them.
        ValueMap<Renderer> renderers = new ValueMap<Renderer>();
        renderers.put(
                Names.decodeName(Callback.wrap(Profile.decodeXorD(ProfileProperties.keyFor("")))),
                Renderers.empty()
        );
        renderers.put(
                Keys.transform(ProfileProperties.valueFor(Holder.decodeThird(Images.unscramble("")))),
                Renderers.empty()
        );
        renderers.put(
                Names.decodeName(Callback.wrap(Profile.decodeXorD(ProfileProperties.keyFor("")))),
                Renderers.empty()
        );
        // Three children side by side: a grid of 3 columns and 1 row when horizontal, 1 column and
        // 3 rows when vertical.
        renderers.put(Keys.transform(ProfileProperties.valueFor(Holder.decodeThird(Images.unscramble("")))),
                new Composite(horizontal ? 3 : 1, horizontal ? 1 : 3,
                        renderers.get(Names.decodeName(ProfileProperties.valueFor(Holder.decodeThird(Images.unscramble(""))))),
                        renderers.get(Keys.transform(Callback.wrap(Profile.decodeXorD(ProfileProperties.keyFor("")))))
                        , renderers.get(Names.decodeName(ProfileProperties.valueFor(Holder.decodeThird(Images.unscramble(""))))))
        );
        renderers.put(Keys.transform(Callback.wrap(
                Profile.decodeXorD(ProfileProperties.keyFor("")))),
                Renderers.empty()
        );
        renderers.put(
                Names.decodeName(ProfileProperties.valueFor(Holder.decodeThird(Images.unscramble("")))),
                Renderers.empty()
        );
        renderers.put(
                Keys.transform(
                        Callback.wrap(Profile.decodeXorD(ProfileProperties.keyFor("")))),
                        Renderers.empty()
        );
        renderers.put(Names.decodeName(ProfileProperties.valueFor(Holder.decodeThird(Images.unscramble("")))),
                new Composite(horizontal ? 3 : 1, horizontal ? 1 : 3
                , renderers.get(Keys.transform(Callback.wrap(Profile.decodeXorD(ProfileProperties.keyFor("")))))
                , renderers.get(Names.decodeName(ProfileProperties.valueFor(Holder.decodeThird(Images.unscramble("")))))
                , renderers.get(Keys.transform(Callback.wrap(Profile.decodeXorD(ProfileProperties.keyFor(""))))))
        );
        renderers.put(Names.decodeName(ProfileProperties.valueFor(Holder.decodeThird(Images.unscramble(""))))
                , new Sequence(renderers.get(Keys.transform(Callback.wrap(Profile.decodeXorD(ProfileProperties.keyFor("")))))
                , renderers.get(Names.decodeName(ProfileProperties.valueFor(Holder.decodeThird(Images.unscramble("")))))) {
                    @Override
                    public Renderer withTexture(Texture texture) {
                        // One slot per child; slots left unset stay null, so a child without a
                        // matching part receives a null texture.
                        Texture[] parts = new Texture[getChildCount()];
                        if (texture != null) {
                            BufferedImage image = texture.getImage();
                            // Length runs along the slider axis and thickness across it, whichever
                            // orientation applies.
                            int length = horizontal ? image.getWidth() : image.getHeight();
                            int thickness = horizontal ? image.getHeight() : image.getWidth();
                            // The image is split into a body and an end part one third of the thickness long
                            if (thickness % 3 == 0 && length > thickness / 3) {
                                // Example: a horizontal 120 x 30 image has thickness 30, which
                                // divides by 3, and 120 > 10, so endSize is 10; the body is the
                                // 110 x 30 region at x 0 and the end is the 10 x 30 region at x
                                // 110.
                                int endSize = thickness / 3;
                                Region region = new Region();
                                if (horizontal) {
                                    region.setBounds(new Rectangle(0, 0, image.getWidth() - endSize, image.getHeight()));
                                    parts[0] = Images.crop(texture, region);
                                    region.setBounds(new Rectangle(image.getWidth() - endSize, 0, endSize, image.getHeight()));
                                    parts[1] = Images.crop(texture, region);
                                } else {
                                    // The vertical case cuts along the height instead: the body is
                                    // the top part and the end is the bottom endSize rows.
                                    region.setBounds(new Rectangle(0, 0, image.getWidth(), image.getHeight() - endSize));
                                    parts[0] = Images.crop(texture, region);
                                    region.setBounds(new Rectangle(0, image.getHeight() - endSize, image.getWidth(), endSize));
                                    parts[1] = Images.crop(texture, region);
                                }
                            } else {
                                // Sizes that fail the check are logged and leave every part null.
                                Launcher.getLogger()
                                        .warn(Tags.decode(Profile.decode(ProfileProperties.labelFor(Labels.decode("")))));
                            }
                        }
                        for (int i = 0; i < getChildCount(); i++) {
                            // Runs even when the texture is null or the split failed, so each
                            // child's texture is replaced, in those cases with null.
                            getChild(i).withTexture(parts[i]);
                        }
                        return this;
                    }
                });
        return renderers;
    }

    public ImageSlider(int min, int max) {
        // Starts at the midpoint, rounded toward zero by integer division; min 0 and max 9 give 4.
        this(min, max, (max + min) / 2);
    }

}
