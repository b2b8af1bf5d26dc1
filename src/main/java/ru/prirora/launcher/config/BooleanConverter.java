package ru.prirora.launcher.config;

import ru.prirora.launcher.ValueConverter;

// Reads "true" (in any case) as true, any other text as false, and no text as no value
class BooleanConverter implements ValueConverter<Boolean> {

	@Override
	public Boolean convert(final Config config, final Setting node) {
		final String value = node.getValue();
		return value.isEmpty() ? null : Boolean.valueOf(value.trim());
	}
}
