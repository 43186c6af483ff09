/*
 * Encodes text to Morse one character at a time through a fixed lookup table, with no state.
 */
package app.encoding

/**
 * "Morse code" (position 10 of AppConfig.conversionTypes): International Morse, letters apart by
 * a space and words by " / "; a character Morse has no code for is left as it is.
 */
object MorseEncoder {
    /**
     * Keys are lowercase only; encode lowercases each character before the lookup, so "A" and "a"
     * give the same code.
     */
    private val codes = mapOf(
        'a' to ".-", 'b' to "-...", 'c' to "-.-.", 'd' to "-..", 'e' to ".", 'f' to "..-.",
        'g' to "--.", 'h' to "....", 'i' to "..", 'j' to ".---", 'k' to "-.-", 'l' to ".-..",
        'm' to "--", 'n' to "-.", 'o' to "---", 'p' to ".--.", 'q' to "--.-", 'r' to ".-.",
        's' to "...", 't' to "-", 'u' to "..-", 'v' to "...-", 'w' to ".--", 'x' to "-..-",
        'y' to "-.--", 'z' to "--..", '0' to "-----", '1' to ".----", '2' to "..---",
        '3' to "...--", '4' to "....-", '5' to ".....", '6' to "-....", '7' to "--...",
        '8' to "---..", '9' to "----.", '.' to ".-.-.-", ',' to "--..--", '?' to "..--..",
        '\'' to ".----.", '!' to "-.-.--", '/' to "-..-.", '(' to "-.--.", ')' to "-.--.-",
        '&' to ".-...", ':' to "---...", ';' to "-.-.-.", '=' to "-...-", '+' to ".-.-.",
        '-' to "-....-", '_' to "..--.-", '"' to ".-..-.", '$' to "...-..-", '@' to ".--.-."
    )

    /**
     * Any run of whitespace, line breaks included, becomes one " / " gap. Example: "  Hi there "
     * gives ".... .. / - .... . .-. .", and blank text gives "". A character with no code keeps
     * its original case.
     */
    fun encode(text: String): String =
        text.trim().split(Regex("\\s+")).filter { it.isNotEmpty() }.joinToString(" / ") { word ->
            word.map { codes[it.lowercaseChar()] ?: it.toString() }.joinToString(" ")
        }
}
