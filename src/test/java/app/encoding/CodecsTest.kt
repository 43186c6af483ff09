/*
 * Plain JVM checks of the text converters: byte and code-point encodings, case changes that depend
 * on the locale, and styled-font mappings.
 */
package app.encoding

import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Locale

class CodecsTest {

    @Test
    fun binaryHexAndOctalWorkOnUtf8BytesOrChars() {
        // 'A' is one UTF-8 byte and 'é' is two, giving three 8-bit groups, each followed by a
        // space.
        assertEquals("01000001 11000011 10101001 ", BinaryEncoder.toBinary("Aé"))
        assertEquals("0a c3 a9 e2 82 ac ", HexEncoder.toHex("\né€"))
        assertEquals("", HexEncoder.toHex(""))
        // Octal works per character, not per UTF-8 byte: 'A' is 65, written 101, and 'é' is 233,
        // written 351.
        assertEquals("101 351 ", OctalEncoder.toOctal("Aé"))
        // The surrogate pair is joined into one code point, and no space follows the last number.
        assertEquals("97 128512", CodePoints.joinCodePoints("a\uD83D\uDE00"))
    }

    @Test
    fun caseFollowsTheDeviceLocale() {
        val saved = Locale.getDefault()
        try {
            Locale.setDefault(Locale.US)
            // In US English, 'ß' upper-cases to "SS".
            assertEquals("STRASSE É", CaseConverter.toUpperCase("straße é"))
            Locale.setDefault(Locale.forLanguageTag("tr"))
            // In Turkish, 'I' lowers to dotless 'ı'. Any combining dot left over from 'İ' is
            // stripped before comparing.
            assertEquals("ıi", CaseConverter.toLowerCase("Iİ").replace("\u0307", ""))
        } finally {
            Locale.setDefault(saved)
        }
    }

    @Test
    fun fontStylesMapTheBaseAlphabetAndPassOtherCharacters() {
        val variants = FontVariantGenerator.generateVariants("aé")
        // There are 14 variants and the first is the input unchanged. Style 10 is superscript, and
        // 'é' passes through unchanged.
        assertEquals(14, variants.size)
        assertEquals("aé", variants[0])
        assertEquals("ᵃé", variants[10])
        assertEquals(SuperscriptFormatter.toSuperscript("az"), FontVariantGenerator.mapWithStyle("az", 10))
        assertEquals(SubscriptFormatter.toSubscript("az"), FontVariantGenerator.mapWithStyle("az", 11))
        // The text is reversed and each mapped letter is flipped; 'é' and the space pass through.
        assertEquals("é qɐ", UpsideDownFormatter.toUpsideDown("ab é"))
    }
}
