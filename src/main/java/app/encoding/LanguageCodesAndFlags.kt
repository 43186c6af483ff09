/*
 * Both lists are rebuilt from LanguageRepository on every read, so entry i of one matches entry i
 * of the other.
 */
package app.encoding

/**
 * LanguageRepository's codes and flags as two lists in the same order, as the history rows look
 * flags up by language code.
 */
object LanguageCodesAndFlags {
    val languageCodes: List<String> get() = LanguageRepository.getLanguages().map { it.code }

    val iconResIds: List<Int> get() = LanguageRepository.getLanguages().map { it.flag }
}
