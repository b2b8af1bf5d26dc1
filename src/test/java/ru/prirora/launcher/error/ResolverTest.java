package ru.prirora.launcher.error;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class ResolverTest {

    @Test
    void textSealedUnderAKeyOpensOnlyUnderIt() {
        String sealed = Resolver.DEFAULT.resolveValue("secret", "key");
        assertNotEquals(sealed, Resolver.DEFAULT.resolveValue("secret", "key"));
        assertEquals("secret", Resolver.DEFAULT.resolveKey(sealed, "key"));
        assertEquals("secret", Resolver.FALLBACK.resolveKey(sealed, "key"));
        assertThrows(LookupException.class, () -> Resolver.DEFAULT.resolveKey(sealed, "other"));
        assertThrows(LookupException.class, () -> Resolver.DEFAULT.resolveKey("not sealed text", "key"));
        assertThrows(LookupException.class, () -> Resolver.DEFAULT.resolveKey(sealed.substring(0, 20), "key"));
        assertEquals("text", Resolver.SILENT.resolveKey(Resolver.SILENT.resolveValue("text", "key"), "key"));
    }
}
