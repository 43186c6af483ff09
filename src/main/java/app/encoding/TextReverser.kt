/*
 * Reverses a string and keeps no state.
 */
package app.encoding

/**
 * "Reverser" (position 4 of AppConfig.conversionTypes): the text read backwards, by code point,
 * so a character outside the BMP stays whole.
 */
object TextReverser {
    /**
     * Example: "ab" followed by U+1F600 gives U+1F600 then "ba"; empty text gives empty text.
     */
    fun reverse(text: String): String {
        val points = text.codePoints().toArray()
        points.reverse()
        return String(points, 0, points.size)
    }
}
