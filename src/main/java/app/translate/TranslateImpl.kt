/*
 * Translates text by calling remote translation endpoints through TextService and turning their
 * JSON or HTML replies into plain text. translateText cuts the input into pieces of about 4500
 * characters and translates each one through translateTextWithLanguages. It then joins the
 * results. translateWithLangCodes builds three request URLs from the same encoded codes and text,
 * and returns the text gathered by the first request that yields any. All work runs on the
 * injected dispatcher. Parse errors are swallowed, so a bad reply moves on to the next URL or ends
 * in an empty string.
 */
package app.translate

import android.text.TextUtils
import app.model.Language
import app.network.ServerAddresses
import app.network.TextService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener
import java.net.URLEncoder

class TranslateImpl constructor(
    private val networkRepository: TextService,
    private val coroutineDispatcher: CoroutineDispatcher
) : TranslateRepository {

    /**
     * Passes each Language's code on to translateWithLangCodes, so both entry points share one
     * request path.
     */
    override suspend fun translateTextWithLanguages(
        text: String,
        sourceLang: Language,
        targetLang: Language
    ): String {
        return translateWithLangCodes(text, sourceLang.code, targetLang.code)
    }

    override suspend fun translateWithLangCodes(
        text: String,
        sourceLangCode: String,
        targetLangCode: String
    ): String {
        // The block's last value becomes the result, and each return@withContext leaves the block
        // early with the text built so far.
        return withContext(coroutineDispatcher) {
            var translatedText: String?
            val stringBuilder = StringBuilder()
            var requestUrl: String
            var segmentText: String
            try {
                // All three URLs reuse these encoded values, so characters such as & or = in the
                // text cannot split the query; with UTF-8, "a b" encodes as "a+b".
                val urlEncodedTargetCode =
                    URLEncoder.encode(targetLangCode, "UTF-8")
                val urlEncodedSourceCode =
                    URLEncoder.encode(sourceLangCode, "UTF-8")
                val urlEncodedText = URLEncoder.encode(text, "UTF-8")
                // Each endpoint is only tried when the previous one gave no text.
                requestUrl = String.format(
                    "${ServerAddresses.translate}/translate_a/single?&client=gtx&sl=%s&tl=%s&q=%s&dt=t",
                    urlEncodedSourceCode,
                    urlEncodedTargetCode,
                    urlEncodedText
                )
                // translatedText is nullable, and TextUtils.isEmpty treats null the same as "".
                translatedText = networkRepository.getText(requestUrl)
                if (!TextUtils.isEmpty(translatedText)) {
                    try {
                        // Expects an outer array whose element 0 lists segments, each an array
                        // with the translated piece first; for [[["Hola","Hello"]]] the builder
                        // gets "Hola".
                        val json = JSONArray(translatedText)
                        val jsonFirst = json.getJSONArray(0)
                        for (i in 0 until jsonFirst.length()) {
                            segmentText = jsonFirst.getJSONArray(i).getString(0)
                            // org.json's getString turns a JSON null into the string "null", so
                            // such segments are skipped along with empty ones.
                            if (!TextUtils.isEmpty(segmentText) && segmentText != "null") {
                                stringBuilder.append(segmentText)
                            }
                        }
                    } catch (ignored: Exception) {
                    }
                }
                // Any text from the first reply ends the method here, and the other URLs are never
                // requested.
                if (stringBuilder.isNotEmpty()) {
                    return@withContext stringBuilder.toString()
                }
                requestUrl = String.format(
                    "${ServerAddresses.translateClients}/translate_a/t?client=dict-chrome-ex&sl=%s&tl=%s&q=%s&dt=t",
                    urlEncodedSourceCode,
                    urlEncodedTargetCode,
                    urlEncodedText
                )
                translatedText = networkRepository.getText(
                    requestUrl
                )
                if (!TextUtils.isEmpty(translatedText)) {
                    try {
                        // nextValue parses only the first JSON value, so the reply may be an
                        // object or an array, and each gets its own branch.
                        val objectOrArray = JSONTokener(translatedText).nextValue()
                        if (objectOrArray is JSONObject) {
                            val jsonObject = objectOrArray as JSONObject
                            // In the object shape, the pieces are the "trans" fields of the
                            // entries in "sentences", joined in order with no separator.
                            if (jsonObject.has("sentences")) {
                                val jsonSentences = jsonObject.getJSONArray("sentences")
                                for (i in 0 until jsonSentences.length()) {
                                    val translatedSentenceObject =
                                        jsonSentences.getJSONObject(i)
                                    if (translatedSentenceObject != null && translatedSentenceObject.has(
                                            "trans"
                                        )
                                    ) {
                                        stringBuilder.append(
                                            translatedSentenceObject.getString("trans")
                                        )
                                    }
                                }
                            }
                        } else if (objectOrArray is JSONArray) {
                            // An item that is not an array is appended through getString, which
                            // converts numbers or other values to their string form.
                            val jsonArray = objectOrArray as JSONArray
                            for (i in 0 until jsonArray.length()) {
                                // An item may itself be an array whose first element is the text.
                                val item = jsonArray.get(i)
                                stringBuilder.append(if (item is JSONArray) item.getString(0) else jsonArray.getString(i))
                            }
                        } else if (objectOrArray is ArrayList<*>) {
                            val arrayList = objectOrArray as ArrayList<*>
                            for (itemObject in arrayList) {
                                if (itemObject is ArrayList<*>) {
                                    val item = itemObject as ArrayList<*>
                                    if (item.size > 0) {
                                        val firstObject = item[0]
                                        if (firstObject is String) {
                                            stringBuilder.append(firstObject as String)
                                        }
                                    }
                                } else if (itemObject is String) {
                                    stringBuilder.append(itemObject as String)
                                }
                            }
                        }
                    } catch (ignored: Exception) {
                    }
                }
                if (stringBuilder.isNotEmpty()) {
                    return@withContext stringBuilder.toString()
                }
                requestUrl = String.format(
                    "${ServerAddresses.translate}/m?hl=en&ie=UTF-8&prev=_m&sl=%s&tl=%s&q=%s",
                    urlEncodedSourceCode,
                    urlEncodedTargetCode,
                    urlEncodedText
                )
                translatedText = networkRepository.getText(requestUrl)
                // Only empty text reaches this point, because any text from the earlier replies
                // returned above, so this returns "".
                if (translatedText == null || TextUtils.isEmpty(
                        translatedText
                    )
                ) {
                    return@withContext stringBuilder.toString()
                }
                // Markers in the HTML page that precede the translated text.
                val KEYS: List<String> =
                    listOf("class=\"t0\">", "class=\"o1\">", "class=\"result-container\">")
                var text: String?
                try {
                    text =
                        extractValue(translatedText, KEYS[0])
                    // A match that is exactly "html>" or "E html>" is not used, and the t0 and o1
                    // values are then not appended.
                    if (text != null && !listOf(
                            "html>",
                            "E html>"
                        )
                            .contains(text)
                    ) {
                        val parallel: String? =
                            extractValue(translatedText, KEYS[1])
                        // The t0 value is followed by a newline, then by the o1 value if that
                        // marker is present.
                        stringBuilder.append(
                            networkRepository.fromHtml(
                                text,
                            ).toString() + "\n"
                        )
                        if (parallel != null) {
                            stringBuilder.append(
                                networkRepository.fromHtml(
                                    parallel,
                                )
                            )
                        }
                    }
                    // This lookup runs whether or not t0 matched, so text from both markers can
                    // appear in the result.
                    text =
                        extractValue(translatedText, KEYS[2])
                    if (text != null) {
                        stringBuilder.append(
                            networkRepository.fromHtml(
                                text,
                            )
                        )
                    }
                } catch (ex: java.lang.Exception) {
                }
            } catch (e: Exception) {
                // Errors from encoding or the network end up here, and the method still returns
                // whatever text was built.
                e.printStackTrace()
            }
            stringBuilder.toString()
        }
    }

    /**
     * Unlike translateTextWithLanguages, this path splits long text into chunks first.
     */
    override suspend fun translateText(
        text: String,
        sourceLang: Language,
        targetLang: Language
    ): String {
        return this.getTranslation(text, sourceLang, targetLang)
    }

    // Returns the text after key up to the next '<', or null when key is absent.
    private fun extractValue(html: String, key: String): String? {
        // Only the first occurrence of key is used. For `<div class="t0">Hola</div>` with key
        // `class="t0">`, the text after the key is "Hola</div>", and the value is "Hola".
        return if (html.contains(key)) {
            val start = html.indexOf(key)
            val sub = html.substring(start + key.length)
            // If the key is directly followed by '<', the first split part is "" and not null.
            sub.split("<").getOrNull(0)
        } else null
    }

    private suspend fun getTranslation(
        text: String,
        sourceLang: Language,
        targetLang: Language
    ): String {
        return withContext(coroutineDispatcher) {
            val stringBuilder = StringBuilder()
            try {
                for (chunk in makeTextChunks(text)) {
                    // Once the coroutine is cancelled, the remaining chunks are passed over
                    // without requests, and the result keeps only the chunks finished before that.
                    if (!isActive) continue
                    var segment = ""
                    try {
                        // A thrown exception leaves segment as "", so that chunk adds nothing, and
                        // the other chunks still go ahead.
                        segment = translateTextWithLanguages(
                            chunk,
                            sourceLang,
                            targetLang
                        )
                    } catch (e: Exception) {
                    }
                    // Network error messages are not appended as translated text.
                    val lowercase: String = segment.lowercase()
                    // Only this check uses the lowercase copy, which makes the match
                    // case-insensitive, while appended text keeps its case.
                    if (lowercase.contains("javax.net.ssl") || lowercase.contains("java.net.unknownhostexception")) {
                        segment = ""
                    }
                    stringBuilder.append(segment)
                }
            } catch (ignored: Exception) {
            }
            stringBuilder.toString()
        }
    }

    // Splits the text into pieces of about 4500 characters, cutting at a space where possible.
    private suspend fun makeTextChunks(inputText: String): List<String> {
        return withContext(coroutineDispatcher) {
            // Each request carries at most this many characters of text, apart from the trailing
            // space added below.
            val charLimit = 4500
            val chunks: MutableList<String> = ArrayList()
            var index = 0
            while (index < inputText.length) {
                var end = (index + charLimit).coerceAtMost(inputText.length)
                // If the character just before end is already a space, the cut stays at end.
                // Otherwise the search goes back to the last space at or before end; lastIndexOf
                // includes end itself, so a space at index 4500 gives a 4500-character first
                // chunk.
                if (end < inputText.length && inputText.get(end - 1) != ' ') {
                    end = inputText.lastIndexOf(' ', end)
                    // With no space after index in the window, lastIndexOf returns -1 or a
                    // position not past index. Without this hard cut at index + 4500, index would
                    // never advance and the loop would not end.
                    if (end <= index) {
                        end = index + charLimit
                    }
                }
                // For "hello world", end is 11 and the chunk is "hello world ". Trimming and then
                // adding one space means every chunk ends in exactly one space.
                chunks.add(inputText.substring(index, end).trim() + " ")
                // The next chunk starts at end; a space there is trimmed off with the chunk.
                index = end
            }
            // Empty input skips the loop, so one empty chunk is added and a single request is
            // still made.
            if (chunks.isEmpty()) {
                chunks.add(inputText)
            }
            chunks
        }
    }
}
