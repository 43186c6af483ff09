/*
 * Rebuilds the names list on every call; nothing is cached here.
 */
package app.encoding

/** The language names in LanguageRepository's order, indexed by a language's list position. */
object LanguageNames {
    fun getNames(): List<String> = LanguageRepository.getLanguages().map { it.name }
}
