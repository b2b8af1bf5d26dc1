/*
 * A LabeledItem whose label text comes from a resource looked up by a fixed resolved key, with the
 * caller's message passed as the second argument.
 */
package ru.prirora.launcher.ui.dialog;

import ru.prirora.launcher.accounts.Credentials;
import ru.prirora.launcher.geometry.Bounds;
import ru.prirora.launcher.resources.Resources;
import ru.prirora.launcher.ui.components.LabeledItem;
import ru.prirora.launcher.ui.text.codec.TextCodec;

public class TitledItem extends LabeledItem {
    public TitledItem(String message) {
        super(Resources.resolve(Credentials.decode(Bounds.unscramble(Bounds.decode(TextCodec.unmask(""))))), message);
    }
}
