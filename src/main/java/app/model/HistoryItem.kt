/*
 * Holds one saved translation plus alias properties for the history screens; each alias forwards
 * to a constructor field.
 */
package app.model

/**
 * One saved translation, as TranslationHistoryDb reads it back from a row of its trans table.
 * isSelected marks the row picked in the history list.
 */
data class HistoryItem(
    val id: Int,
    val toLang: String,
    val fromLang: String,
    val originalText: String?,
    val translatedText: String?,
    val fromLangCode: String?,
    val toLangCode: String?,
    val fromSpeak: String?,
    val toSpeak: String?,
    val category: String?,
) {
    /**
     * Left out of equals and copy, so a copied item starts unselected.
     */
    var isSelected = false

    // The names the history screen and its adapter read: the row shows the original text over
    // its translation, with the flags of both language codes; copy and share take the translation.
    var isChecked: Boolean
        get() = isSelected
        set(value) {
            // isChecked and isSelected are one flag, so setting either one shows through the
            // other.
            isSelected = value
        }
    /**
     * text and subtitle both give the translation, and a null field comes through as null.
     */
    val text: String? get() = translatedText
    val title: String? get() = originalText
    val subtitle: String? get() = translatedText
    val sourceCode: String? get() = fromLangCode
    val targetCode: String? get() = toLangCode
}
