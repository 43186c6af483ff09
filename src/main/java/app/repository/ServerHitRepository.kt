/*
 * A suspending contract whose translate takes the target language before the source.
 */
package app.repository

import app.model.LanguageEntry

/** Translates text from one language to another through the translation server (ServerHit). */
interface ServerHitRepository {
    /**
     * Callers must await the translated string from a coroutine.
     */
    suspend fun translate(text: String, toLanguage: LanguageEntry, fromLanguage: LanguageEntry): String
}
