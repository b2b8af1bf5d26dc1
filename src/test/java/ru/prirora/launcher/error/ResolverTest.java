/*
 * Checks sealing text under a key: encrypting the same input twice gives different results,
 * decrypt restores it under the same key, and a wrong key, text that was never sealed or a cut-off
 * sealed string all throw LookupException.
 */
package ru.prirora.launcher.error;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class ResolverTest {

    @Test
    void textSealedUnderAKeyOpensOnlyUnderIt() {
        String sealed = Resolver.DEFAULT.encrypt("secret", "key");
        assertNotEquals(sealed, Resolver.DEFAULT.encrypt("secret", "key"));
        assertEquals("secret", Resolver.DEFAULT.decrypt(sealed, "key"));
        // FALLBACK opens what DEFAULT sealed, so both read the same format.
        assertEquals("secret", Resolver.FALLBACK.decrypt(sealed, "key"));
        assertThrows(LookupException.class, () -> Resolver.DEFAULT.decrypt(sealed, "other"));
        assertThrows(LookupException.class, () -> Resolver.DEFAULT.decrypt("not sealed text", "key"));
        assertThrows(LookupException.class, () -> Resolver.DEFAULT.decrypt(sealed.substring(0, 20), "key"));
        assertEquals("text", Resolver.SILENT.decrypt(Resolver.SILENT.encrypt("text", "key"), "key"));
    }
}
