/*
 * Declares suspending translation calls that take either Language values or raw language codes and
 * return the translated text as a String.
 */
package app.translate

import app.model.Language

interface TranslateRepository {
    suspend fun translateTextWithLanguages( text: String, fromLang: Language, toLang: Language ): String

    suspend fun translateWithLangCodes( text: String, fromLangCode: String, toLangCode: String ): String

    suspend fun translateText( text: String, fromLang: Language, toLang: Language): String

}
