/*
 * Both directions derive the key the same way from the lookup value's text, so decrypting works
 * only with the value used to encrypt. The stored form puts the random 12-byte nonce before the
 * ciphertext and its 128-bit tag, all in one Base64 string.
 */
package ru.prirora.launcher.error;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts text with AES-GCM under a key made from the lookup's value (SHA-256 of its text);
 * the result is Base64 of the nonce and the sealed bytes.
 */
class AesResolver extends Resolver {
    private static final int NONCE_BYTES = 12;
    private static final int TAG_BITS = 128;
    /**
     * One generator, shared by every call, makes the nonces.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    private static SecretKeySpec keyOf(Object value) throws GeneralSecurityException {
        // The 32-byte SHA-256 digest gives an AES-256 key.
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(String.valueOf(value).getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(digest, "AES");
    }

    @Override
    public String decrypt(String text, Object value) throws LookupException {
        try {
            ByteBuffer sealed = ByteBuffer.wrap(Base64.getDecoder().decode(text.trim()));
            byte[] nonce = new byte[NONCE_BYTES];
            // Takes the first 12 bytes as the nonce; shorter input throws
            // BufferUnderflowException, which is caught below as a RuntimeException.
            sealed.get(nonce);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, keyOf(value), new GCMParameterSpec(TAG_BITS, nonce));
            // Decrypts from offset 12 to the end of the decoded bytes; a wrong key or altered
            // bytes fail the tag check and throw.
            return new String(cipher.doFinal(sealed.array(), NONCE_BYTES, sealed.remaining()), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | RuntimeException e) {
            // Bad Base64, too-short input and a failed tag all reach the caller as one
            // LookupException.
            throw new LookupException(e.toString(), e);
        }
    }

    @Override
    public String encrypt(String text, Object value) throws LookupException {
        try {
            byte[] nonce = new byte[NONCE_BYTES];
            // A fresh nonce on each call, so the same text encrypts to different output every
            // time.
            RANDOM.nextBytes(nonce);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, keyOf(value), new GCMParameterSpec(TAG_BITS, nonce));
            byte[] sealed = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            // 5 bytes of text give 12 + 5 + 16 = 33 bytes before Base64: nonce, ciphertext, then
            // the tag that doFinal appends.
            return Base64.getEncoder().encodeToString(ByteBuffer.allocate(NONCE_BYTES + sealed.length).put(nonce).put(sealed).array());
        } catch (GeneralSecurityException e) {
            throw new LookupException(e.toString(), e);
        }
    }
}
