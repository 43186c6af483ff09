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
    var isSelected = false
}
