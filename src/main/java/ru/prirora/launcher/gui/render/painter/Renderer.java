/*
 * Builds one paint layer: compose() gives a base picture, and each step added by then() is applied
 * to it in order, so getImage() returns the final picture or null. withTexture and then notify
 * every registered RepaintListener so views can redraw. Subclasses such as Sequence override
 * compose to build the base from child layers instead of the stored picture.
 */
package ru.prirora.launcher.gui.render.painter;

import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;

import ru.prirora.launcher.gui.render.Texture;
import ru.prirora.launcher.ui.resource.listener.RepaintListener;

/**
 * One paint layer: a picture and the steps that place it, giving the image to paint.
 */
public class Renderer {
    private Texture texture;
    /**
     * Applied in the order added; each step receives the previous step's result.
     */
    private final List<UnaryOperator<Texture>> steps = new ArrayList<UnaryOperator<Texture>>();
    private final List<RepaintListener> listeners = new ArrayList<RepaintListener>();

    public Renderer withTexture(Texture texture) {
        this.texture = texture;
        changed();
        return this;
    }

    public Renderer then(UnaryOperator<Texture> step) {
        steps.add(step);
        changed();
        return this;
    }

    public Renderer addListener(RepaintListener listener) {
        listeners.add(listener);
        return this;
    }

    // A layer is enabled while it has a picture to paint
    public boolean isEnabled() {
        // Checks only the base picture before any steps, so a step that returns null does not
        // disable the layer.
        return compose() != null;
    }

    public int getChildCount() {
        return 0;
    }

    public Renderer getChild(int index) {
        // A plain layer has no children, so any index throws, matching a child count of zero.
        throw new IndexOutOfBoundsException("no child " + index);
    }

    protected Texture compose() {
        return texture;
    }

    public Texture getImage() {
        Texture image = compose();
        for (UnaryOperator<Texture> step : steps) {
            // A step may return null (Region does for an empty crop), and the loop then stops so
            // later steps never receive null.
            if (image == null) {
                break;
            }
            image = step.apply(image);
        }
        return image;
    }

    protected void changed() {
        for (RepaintListener listener : listeners) {
            listener.repaint();
        }
    }
}
