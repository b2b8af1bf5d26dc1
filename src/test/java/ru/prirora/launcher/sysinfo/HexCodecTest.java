/*
 * Checks that HexCodec writes bytes and numbers as lowercase hex and parses them back, including
 * input with separators and input that is too long.
 */
package ru.prirora.launcher.sysinfo;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class HexCodecTest {

    @Test
    void bytesAreWrittenAndReadBackAsHex() {
        assertEquals("000fab7f", HexCodec.appendHexBytes(new StringBuilder(), new byte[] { 0, 15, (byte) 0xab, 127 }).toString());
        assertEquals(0x000fab7fL, HexCodec.parseLong("000fab7f"));
        assertEquals("fffe", HexCodec.appendHex(new StringBuilder(), (short) -2).toString());
        // With a digit count of 3, only the low three digits of 0x12345 are written, giving 345. A
        // short of -2 prints all four digits, fffe.
        assertEquals("345", HexCodec.appendHex(new StringBuilder(), 0x12345L, 3).toString());
    }

    @Test
    void parsingSkipsSeparatorsAndStopsAtTheTypeWidth() {
        // Non-hex separators are skipped, and parsing stops at the type's width. A short takes
        // four digits, so De-Ad-Be-Ef gives 0xDEAD, and a long's 16 digits drop the last 1 of the
        // 17 given.
        assertEquals(0x1A, HexCodec.parseShort("00:1A:ff"));
        assertEquals((short) 0xDEAD, HexCodec.parseShort("De-Ad-Be-Ef"));
        assertEquals(0x123456789abcdef0L, HexCodec.parseLong("123456789ABCDEF01"));
    }
}
