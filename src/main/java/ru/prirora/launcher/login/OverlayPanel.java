package ru.prirora.launcher.login;

import java.awt.GridLayout;
import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JFrame;
import javax.swing.JLayer;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import ru.prirora.launcher.components.StyledPanel;
import ru.prirora.launcher.dialog.model.Holder;
import ru.prirora.launcher.geometry.Bounds;
import ru.prirora.launcher.ui.GridBagHelper;
import ru.prirora.launcher.ui.background.CachedLayerUI;
import ru.prirora.launcher.ui.resources.Texts;

public abstract class OverlayPanel extends JPanel {

    private final StyledPanel layer;

    public OverlayPanel() {
        super(new GridLayout(1, 1));
        setOpaque(false);

        this.layer = StyledPanel.create(null);
        super.addImpl(new JLayer<>(layer, new CachedLayerUI()), Holder.decodeSecond(Texts.decodeSecond(Bounds.unscrambleB(GridBagHelper.xorDecodeJ("")))), 0);
        // Lets the enclosing frame be moved by dragging this panel
        MouseAdapter dragListener = new MouseAdapter() {
            private int dragOffsetX, dragOffsetY;
            private JFrame frame;

            @Override
            public void mousePressed(MouseEvent event) {
                frame = (JFrame) SwingUtilities.getWindowAncestor((Component) event.getSource());
                frame.requestFocus();
                dragOffsetX = event.getXOnScreen() - frame.getX();
                dragOffsetY = event.getYOnScreen() - frame.getY();
            }

            @Override
            public void mouseDragged(MouseEvent event) {
                if ((JFrame) SwingUtilities.getWindowAncestor((Component) event.getSource()) == frame) {
                    frame.setLocation(event.getXOnScreen() - dragOffsetX, event.getYOnScreen() - dragOffsetY);
                }
            }
        };
        addMouseListener(dragListener);
        addMouseMotionListener(dragListener);

        initLayer(layer);
    }

    protected abstract void initLayer(StyledPanel layer);

    @Override
    protected void addImpl(Component comp, Object constraints, int index) {
        getLayer().add(comp, constraints, index);
    }

    @Override
    public void remove(Component comp) {
        getLayer().remove(comp);
    }

    public StyledPanel getLayer() {
        return layer;
    }
}
