/*
 * Suspending call that translates a list of input strings into an ApiResult.
 */
package translation

import app.network2.ApiResult

interface TranslationSource {
    suspend fun translate(inputText: List<String>): ApiResult<String?>?
}
