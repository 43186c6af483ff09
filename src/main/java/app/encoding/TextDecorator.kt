/*
 * Builds ornamented copies of the input, one per pattern, in the list's order.
 */
package app.encoding

/**
 * "Decorate text": the text split into its characters and put back together with ornaments, one
 * variant per pattern. Blank text gives no variants.
 */
object TextDecorator {
    // Each pattern is (before, between characters, after).
    private val patterns = listOf(
        Triple("★彡 ", "", " 彡★"),
        Triple("", "♥", ""),
        Triple("", " ", ""),
        Triple("【", "】【", "】"),
        Triple("•´¯`•. ", "", " .•´¯`•"),
        Triple("꧁", "", "꧂"),
        Triple("", "·", ""),
        Triple("♪♫ ", "", " ♫♪"),
        Triple("『", "』『", "』"),
        Triple("✿ ", " ✿ ", " ✿")
    )

    /**
     * Example: "ab" gives "★彡 ab 彡★", then "a♥b", and so on, ten strings in all. Inner spaces
     * count as characters, so "a b" with "·" gives "a· ·b".
     */
    fun decorate(text: String): ArrayList<String> {
        val result = arrayListOf<String>()
        if (text.isBlank()) return result
        // Splitting by code point keeps a character outside the BMP whole between ornaments.
        val chars = text.codePoints().toArray().map { String(intArrayOf(it), 0, 1) }
        for ((before, between, after) in patterns) {
            result.add(before + chars.joinToString(between) + after)
        }
        return result
    }
}
