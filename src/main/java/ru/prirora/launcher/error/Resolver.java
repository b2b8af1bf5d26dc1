/*
 * Base strategy for converting text to and from its encrypted form with a caller-supplied key
 * value; both methods here throw LookupException on every call, so a working resolver must
 * override them. Three shared instances are created once when the class loads, and the Lookup
 * presets use two of them.
 */
package ru.prirora.launcher.error;

import ru.prirora.launcher.resources.assets.remote.RemoteAssets;
import ru.prirora.launcher.resources.assets.text.AssetText;
import ru.prirora.launcher.resources.options.OptionKeys;
import ru.prirora.launcher.ui.text.TextMask;
import ru.prirora.launcher.update.UpdateKeys;
import ru.prirora.launcher.update.UpdateMask;

public class Resolver {
    public static final Resolver FALLBACK = new AesResolver();

	public static final Resolver SILENT = new PlainResolver();
	
	public static final Resolver DEFAULT = new SettingValueResolver();

    public String decrypt(String text, Object value) throws LookupException {
        throw new LookupException(OptionKeys.unmask(TextMask.unmaskHigh(AssetText.unmaskMixed(RemoteAssets.CODEC.unmaskMixed("")))));
    }

    public String encrypt(String text, Object value) throws LookupException {
        throw new LookupException(UpdateMask.unmaskSwapped(OptionKeys.unmaskMixed(UpdateKeys.unmaskLow(LookupException.unmaskHigh("")))));
    }
}
