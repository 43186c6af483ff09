/*
 * Keeps the code in memory only, so it is "en" again whenever the process starts.
 */
package chatlanguage

/** The language code picked in AiChatLanguageActivity's list, until it is saved. */
object LanguageSettings {
    private var selectedLanguage = "en"

    fun getSelectedLanguage() = selectedLanguage

    fun setSelectedLanguage(code: String) {
        selectedLanguage = code
    }
}
