/*
 * A plain holder without an equals override, so two entries with equal values are still different
 * objects.
 */
package app.model

/**
 * A language as the translation services take it: display name, list position, icon, speech
 * locale and the language code that the requests send (code()).
 */
class LanguageEntry(
    val name: String,
    val position: Int,
    val iconRes: Int,
    val speechCode: String,
    private val code: String,
) {
    /**
     * The backing value is private, so callers can read it only through this function.
     */
    fun code() = code
}
