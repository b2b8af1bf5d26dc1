package ru.prirora.launcher.error;

// Leaves text as it is, both ways
class PlainResolver extends Resolver {
    @Override
    public String decrypt(String text, Object value) {
        return text;
    }

    @Override
    public String encrypt(String text, Object value) {
        return text;
    }
}
