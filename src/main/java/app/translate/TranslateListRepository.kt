/*
 * Declares the contract for turning three entry lists into one combined translated string.
 */
package app.translate

interface TranslateListRepository {
    suspend fun translateListText( apiModelListDef : MutableList<String>, apiModelListSyn : MutableList<String>, apiModelListExp : MutableList<String>, index: Int, fromLangCode: String, toLangCode: String): String
}
