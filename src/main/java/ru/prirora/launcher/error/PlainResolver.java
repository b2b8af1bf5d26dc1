package ru.prirora.launcher.error;

// Leaves text as it is, both ways
class PlainResolver extends Resolver {
    @Override
    public String resolveKey(String prop, Object value) {
        return prop;
    }

    @Override
    public String resolveValue(String key, Object value) {
        return key;
    }
}
