/*
 * Contract for looking up a word in a language, giving a nullable model.
 */
package dictionary

interface DictionaryRepository {
    suspend fun fetchDictionary(word: String, langCode: String): DictionaryDataModel?
}
