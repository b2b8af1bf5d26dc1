/*
 * Pairs a Resolver with a value that is passed to it as the key on every encrypt or decrypt call,
 * and offers three shared preset pairs built when the class loads. Both operations first check
 * that a resolver is set and throw LookupException if it is not, then hand the text and the stored
 * value to that resolver. The setters return the same instance, which is how each preset is
 * assembled in a single expression.
 */
package ru.prirora.launcher.error;

import ru.prirora.launcher.resources.assets.entries.EntryKeys;
import ru.prirora.launcher.resources.options.OptionMask;
import ru.prirora.launcher.resources.render.graphics.GraphicsKeys;
import ru.prirora.launcher.runtime.env.EnvCodec;
import ru.prirora.launcher.sysinfo.EnvironmentHolder;
import ru.prirora.launcher.update.UpdateCodec;

public class Lookup {

    public static final Lookup DEFAULT_VALUE = new Lookup()
			.setResolver(Resolver.DEFAULT)
            .setValue(EntryKeys.unmaskHigh(
                    EntryKeys.unmaskLow(
                            UpdateCodec.unmaskShifted(
                                    EnvCodec.unmaskMixed("")
                            )
                    )
            )
    );
	/**
	 * Reads the machine id from EnvironmentHolder when Lookup is first loaded, so that holder must
	 * already be usable at that point, and the value is not refreshed later.
	 */
	public static final Lookup MACHINE_LOOKUP = new Lookup()
			.setResolver(Resolver.FALLBACK)
			.setValue(EnvironmentHolder.getInstance().getMachineId());

	public static final Lookup ALT_VALUE = new Lookup()
            .setResolver(Resolver.DEFAULT)
            .setValue(
                    EnvCodec.unmask(
                            OptionMask.unmaskMixed(
                                    GraphicsKeys.unmaskLow(
                                            UpdateCodec.unmaskHigh("")
                                    )
                            )
                    )
            );

	private Object value;
	private Resolver resolver;


	public String decrypt(String text) throws LookupException {
		return requireResolver(getResolver()).decrypt(text, getValue());
	}

	/**
	 * Guards both operations, so a Lookup built without setResolver fails with LookupException
	 * rather than a NullPointerException.
	 */
	private static Resolver requireResolver(Resolver resolver) {
		if (resolver == null) {
			throw new LookupException(EnvCodec.unmask(OptionMask.unmaskMixed(UpdateCodec.unmaskShifted(
					EnvCodec.unmaskMixed("")
			))));
		}

		return resolver;
	}

	public String encrypt(String text) throws LookupException {
		return requireResolver(getResolver()).encrypt(text, getValue());
	}

	public Object getValue() {
		return value;
	}

	public Lookup setValue(Object value) {
		this.value = value;
		return this;
	}

	public Resolver getResolver() {
		return resolver;
	}

	public Lookup setResolver(Resolver resolver) {
		this.resolver = resolver;
		return this;
	}

}
