/*
 * A suspending contract that translates all three lists in one batch.
 */
package app.repository

/**
 * Translates three lists (definitions, synonyms, examples) in one go; the result is the three
 * translations joined by "#@", and whether the longer "===" separator was used inside them.
 */
interface TranslateListRepository {
    /**
     * The source code comes before the target here, the reverse of ServerHitRepository.translate;
     * the pair must be awaited in a coroutine.
     */
    suspend fun translateListText(
        first_list: List<String>,
        second_list: List<String>,
        third_list: List<String>,
        type: Int,
        sourceLangCode: String,
        selectedLanguage: String
    ): Pair<String, Boolean>
}
