/*
 * Keeps one holder per tracked component, seeded from the popup's current children. It also
 * registers listeners on the popup for added children and for visibility changes. A mouse enter
 * marks only the entered component hovered, and an exit clears that one component. Both then queue
 * refresh, which sets each button's armed state from its hover flag and repaints every tracked
 * component. This class never removes a holder.
 */
package ru.prirora.launcher.login;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JPopupMenu;

import ru.prirora.launcher.callback.Callback;
import ru.prirora.launcher.ui.DesktopUtils;

/**
 * Follows the mouse over the items of a popup menu, and over the components it is told of, and
 * marks the one under it.
 */
class ComponentTracker {
    final ComponentHoverListener hoverListener = new ComponentHoverListener(this);
    private final List<ComponentHolder> holders = new ArrayList<ComponentHolder>();

    ComponentTracker(JPopupMenu popup) {
        for (Component component : popup.getComponents()) {
            track(component);
        }
        popup.addContainerListener(new ContainerAddListener(this));
        popup.addPopupMenuListener(new PopupVisibilityListener(this));
    }

    void track(Component component) {
        // Duplicates are ignored, so a component seen at construction and again later still gets
        // one holder.
        if (find(component) == null) {
            holders.add(new ComponentHolder(component));
        }
    }

    private ComponentHolder find(Component component) {
        // Matching is left to ComponentMatcher; the first holder it accepts is returned, or null
        // when none does.
        ComponentMatcher matcher = new ComponentMatcher(this, component);
        for (ComponentHolder holder : holders) {
            if (matcher.test(holder)) {
                return holder;
            }
        }
        return null;
    }

    void onEnter(Component component) {
        for (ComponentHolder holder : holders) {
            // Every holder whose component is not the entered one is cleared in the same pass.
            holder.setHovered(holder.getComponent() == component);
        }
        // Refresh is queued through DesktopUtils.runLater rather than called directly.
        DesktopUtils.runLater(new RefreshTask(this));
    }

    void onExit(Component component) {
        // An exit from an untracked component still queues a refresh.
        ComponentHolder holder = find(component);
        if (holder != null) {
            holder.setHovered(false);
        }
        DesktopUtils.runLater(new RefreshTask(this));
    }

    void forEachComponent(Callback<ComponentHolder> callback) {
        for (ComponentHolder holder : holders) {
            callback.call(holder);
        }
    }

    // Shows each button under the mouse as armed
    void refresh() {
        for (ComponentHolder holder : holders) {
            if (holder.getComponent() instanceof AbstractButton) {
                ((AbstractButton) holder.getComponent()).getModel().setArmed(holder.isHovered());
            }
            holder.getComponent().repaint();
        }
    }
}
