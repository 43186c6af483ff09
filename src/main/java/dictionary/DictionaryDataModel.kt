/*
 * Holds parsed definitions, synonyms and examples; the fetch code appends each text to both the
 * plain list and its Temp twin.
 */
package dictionary

data class DictionaryDataModel(
    val apiModelListDef: MutableList<String> = mutableListOf(),
    val apiModelListSyn: MutableList<String> = mutableListOf(),
    val apiModelListExp: MutableList<String> = mutableListOf(),
    val apiModelListDefTemp: MutableList<String> = mutableListOf(),
    val apiModelListSynTemp: MutableList<String> = mutableListOf(),
    val apiModelListExpTemp: MutableList<String> = mutableListOf()
)
