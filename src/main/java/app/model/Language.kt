/*
 * Describes one language entry. Equality covers the five constructor values but not the selection
 * mark.
 */
package app.model

/**
 * One translation language of LanguageRepository: its display name, its place in the list, its
 * flag drawable, the translation code and the speech-recognition locale ("" when there is none).
 * isSelected marks the row picked in a language list.
 */
data class Language(
    val name: String,
    val position: Int,
    val flag: Int,
    val code: String,
    val speechCode: String,
) {
    /**
     * Starts false for each new instance, and copy() does not carry it over.
     */
    var isSelected = false

    // The conversation page reads the flag as flagRes.
    val flagRes: Int get() = flag
}
