/*
 * A GridBagConstraints subclass whose setters return this, so constraints can be built in one
 * chained expression. Instances come only from create or of. Both start from GridBagConstraints
 * defaults and then copy every public field of a given constraints object through copyFrom. Pair
 * setters such as setGrid do the assignment, and single-field setters such as setGridX pass the
 * other field's current value back into them. The static string transforms at the end use none of
 * this state.
 */
package ru.prirora.launcher.ui;

import java.awt.GridBagConstraints;
import java.awt.Insets;

public class GridBagHelper extends GridBagConstraints {

    /**
     * Copies all eleven public constraint fields from gbc through the setters; with null, nothing
     * changes and this is returned. insets is taken by reference, so afterwards this object and
     * gbc share one Insets instance, and changing its fields affects both.
     */
    public GridBagHelper copyFrom(GridBagConstraints gbc) {
        if (gbc != null) {
            setGrid(gbc.gridx, gbc.gridy);
            setSize(gbc.gridwidth, gbc.gridheight);
            setFill(gbc.fill);
            setIpad(gbc.ipadx, gbc.ipady);
            setWeight(gbc.weightx, gbc.weighty);
            setInsets(gbc.insets);
            setAnchor(gbc.anchor);
        }
        return this;
    }

    /**
     * The parameter shadows the field, so only gridx changes and the field gridy is passed through
     * as it is.
     */
    public GridBagHelper setGridX(int gridx) {
        return setGrid(gridx, gridy);
    }

    /**
     * Here gridx is the field and gridy the parameter, so only gridy changes.
     */
    public GridBagHelper setGridY(int gridy) {
        return setGrid(gridx, gridy);
    }

    public GridBagHelper setGrid(int gridx, int gridy) {
        this.gridx = gridx;
        this.gridy = gridy;
        return this;
    }

    /**
     * Keeps the current gridheight and replaces gridwidth, through the same shadowing pattern as
     * setGridX.
     */
    public GridBagHelper setGridWidth(int gridwidth) {
        return setSize(gridwidth, gridheight);
    }

    public GridBagHelper setGridHeight(int gridheight) {
        return setSize(gridwidth, gridheight);
    }

    public GridBagHelper setSize(int gridwidth, int gridheight) {
        this.gridwidth = gridwidth;
        this.gridheight = gridheight;
        return this;
    }

    public GridBagHelper setFill(int fill) {
        this.fill = fill;
        return this;
    }

    public GridBagHelper setIpadX(int ipadx) {
        return setIpad(ipadx, ipady);
    }

    public GridBagHelper setIpadY(int ipady) {
        return setIpad(ipadx, ipady);
    }

    public GridBagHelper setIpad(int ipadx, int ipady) {
        this.ipadx = ipadx;
        this.ipady = ipady;
        return this;
    }

    public GridBagHelper setWeightX(double weightx) {
        return setWeight(weightx, weighty);
    }

    public GridBagHelper setWeightY(double weighty) {
        return setWeight(weightx, weighty);
    }

    public GridBagHelper setWeight(double weightx, double weighty) {
        this.weightx = weightx;
        this.weighty = weighty;
        return this;
    }

    /**
     * Null becomes zero insets, matching the GridBagConstraints default, so insets is never left
     * null. A non-null argument is stored as given, not copied.
     */
    public GridBagHelper setInsets(Insets insets) {
        if (insets == null) {
            insets = new Insets(0, 0, 0, 0);
        }
        this.insets = insets;
        return this;
    }

    public GridBagHelper setAnchor(int anchor) {
        this.anchor = anchor;
        return this;
    }

    /**
     * Returns plain GridBagConstraints defaults, because of(null) makes copyFrom skip all copying.
     */
    public static GridBagHelper create() {
        return of(null);
    }

    public static GridBagHelper of(GridBagConstraints gbc) {
        return new GridBagHelper(gbc);
    }

    /**
     * Being private, this leaves create and of as the only ways to build one. The implicit super()
     * call sets the defaults before copyFrom runs.
     */
    private GridBagHelper(GridBagConstraints gbc) {
        copyFrom(gbc);
    }

    // Walks the string from the end, XOR-ing characters alternately with key0 and key1
    public static String xorDecodeI(String s) {
        int key0 = 2 ^ 5;
        final char[] result = new char[s.length()];
        int key1 = 5 << 4 ^ (2 ^ 5) << 1;
        // From the last index down, characters alternate between key0 and key1, two per pass, with
        // the break covering odd lengths. An empty string yields an empty string.
        for(int i = s.length() - 1; i >= 0; i--) {
            result[i] = (char) (s.charAt(i--) ^ key0);
            if(i < 0) {
                break;
            }
            result[i] = (char) (s.charAt(i) ^ key1);
        }
        return new String(result);
    }

    /**
     * Differs from xorDecodeI only in its two keys.
     */
    public static String xorDecodeJ(String s) {
        int key0 = 4 << 4 ^ 1;
        final char[] result = new char[s.length()];
        int key1 = 4 << 4 ^ 2 << 1;
        for(int i = s.length() - 1; i >= 0; i--) {
            result[i] = (char) (s.charAt(i--) ^ key0);
            if(i < 0) {
                break;
            }
            result[i] = (char) (s.charAt(i) ^ key1);
        }
        return new String(result);
    }

    /**
     * Same loop again. Applying it twice returns the input, since XOR with the same key undoes
     * itself.
     */
    public static String xorDecodeK(String s) {
        int key0 = 3 << 3 ^ 5;
        final char[] result = new char[s.length()];
        int key1 = (3 ^ 5) << 4 ^ 4 << 1;
        for(int i = s.length() - 1; i >= 0; i--) {
            result[i] = (char) (s.charAt(i--) ^ key0);
            if(i < 0) {
                break;
            }
            result[i] = (char) (s.charAt(i) ^ key1);
        }
        return new String(result);
    }

    /**
     * Same reverse loop, with the last character always taking key0.
     */
    public static String xorDecodeL(String s) {
        int key0 = (3 ^ 5) << 3 ^ 2;
        final char[] result = new char[s.length()];
        int key1 = (2 ^ 5) << 4 ^ (2 ^ 5);
        for(int i = s.length() - 1; i >= 0; i--) {
            result[i] = (char) (s.charAt(i--) ^ key0);
            if(i < 0) {
                break;
            }
            result[i] = (char) (s.charAt(i) ^ key1);
        }
        return new String(result);
    }
}
