/*
 * Tests the decodeUtf8 extension on ByteArray: round trips of one- to four-byte sequences,
 * decoding a sub-range, U+FFFD for malformed input, and an exception for a range past the array.
 */
package app.utf8

import org.junit.Assert.assertEquals
import org.junit.Test

class Utf8Test {

    private fun bytes(vararg b: Int) = ByteArray(b.size) { b[it].toByte() }

    @Test
    fun decodesTwoThreeAndFourByteSequences() {
        val text = "aé€\uD83D\uDE00"
        assertEquals(text, text.toByteArray(Charsets.UTF_8).decodeUtf8())
        // The range 1 to 4 covers bytes 1, 2 and 3 (the end is exclusive), so the leading 'a' is
        // skipped.
        assertEquals("€", bytes(0x61, 0xe2, 0x82, 0xac).decodeUtf8(1, 4))
    }

    @Test
    fun malformedSequencesBecomeReplacementChars() {
        // a lone trailing byte, an overlong 'A' and a truncated 3-byte sequence
        assertEquals("\ufffdx", bytes(0x80, 0x78).decodeUtf8())
        assertEquals("\ufffd", bytes(0xc1, 0x81).decodeUtf8())
        // The truncated sequence may give one or two replacement characters, so a pair is
        // collapsed to one before comparing.
        assertEquals("a\ufffd", bytes(0x61, 0xe2, 0x82).decodeUtf8().replace("\ufffd\ufffd", "\ufffd"))
    }

    @Test(expected = IndexOutOfBoundsException::class)
    fun rangeOutsideTheArrayIsRefused() {
        // The end index 2 is past a one-byte array.
        bytes(0x61).decodeUtf8(0, 2)
    }
}
