/*
 * Translates text by trying up to three remote translation endpoints in turn and returning the
 * first non-empty result. The translate method URL-encodes the inputs, queries a JSON endpoint,
 * then a second JSON endpoint, then scrapes a mobile HTML page. Every step appends to a single
 * StringBuilder, and the method returns once that builder holds text. getText performs each GET
 * with the shared headers and turns any failure into an empty string, which translate reads as "no
 * answer". extractValueAfter and htmlToSpanned serve only the HTML step, and cancellation is
 * checked between the steps so a cancelled coroutine returns whatever has been gathered so far.
 */
package app.translation2

import app.repository.ServerHitRepository
import app.model.LanguageEntry
import app.network.ServerAddresses
import app.network2.ApiClient
import app.network2.ApiResult
import app.network2.RequestConfigurer
import app.network2.RequestKind
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.util.Log
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.statement.HttpResponse
import java.net.URLEncoder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener

/**
 * All network and parsing work runs on the injected dispatcher, so the caller's context is never
 * blocked by it.
 */
internal class ServerHit(val dispatcher: CoroutineDispatcher) : ServerHitRepository {
    /**
     * Shared by every getText call and passed to RequestConfigurer on each request.
     */
    private val headers: Map<String, String> = mapOf(
        "Accept-Charset" to "UTF-8",
        "User-Agent" to "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1; SV1; .NET CLR 1.1.4322; .NET CLR 2.0.50727; .NET CLR 3.0.04506.30)",
    )
    /**
     * Returns an empty string in four cases: the coroutine is cancelled before starting, encoding
     * fails, every endpoint yields nothing, or parsing fails before any text is appended.
     */
    override suspend fun translate(text: String, toLanguage: LanguageEntry, fromLanguage: LanguageEntry): String {
        return withContext(dispatcher) {
            val stringBuilder = StringBuilder()
            if (!isActive) return@withContext stringBuilder.toString()
            var toCode: String?
            var fromCode: String?
            // When set, only the HTML endpoint is tried.
            var skipJsonApis = false
            val query: String
            try {
                // If either language needs web translation, both JSON endpoints are skipped and
                // only the mobile HTML page at the end is queried.
                if (toLanguage.requiresWebTranslation() || fromLanguage.requiresWebTranslation()) {
                    skipJsonApis = true
                }
                // Encoding makes the codes and text safe to place in the query string; for
                // example, "Hello world" becomes "Hello+world".
                toCode = URLEncoder.encode(toLanguage.code(), "UTF-8")
                fromCode = URLEncoder.encode(fromLanguage.code(), "UTF-8")
                query = URLEncoder.encode(text, "UTF-8")
            } catch (e: Exception) {
                // Any failure here, including one from code(), ends the call with an empty result
                // before any request is made.
                e.printStackTrace()
                return@withContext stringBuilder.toString()
            }
            try {
                if (!skipJsonApis && isActive) {
                    val gtxUrl: String =
                        String.format("${ServerAddresses.translate}/translate_a/single?&client=gtx&sl=%s&tl=%s&q=%s&dt=t", *arrayOf<Any?>(fromCode, toCode, query))
                    val gtxResponse: String = getText(gtxUrl)
                    if (!TextUtils.isEmpty(gtxResponse) && isActive) {
                        try {
                            // The expected body is a nested array whose first element lists
                            // segments, and index 0 of each segment holds translated text. For
                            // example, [[["Hola","Hello"]]] yields "Hola". Segments that are empty
                            // or read as the text "null" are skipped.
                            val jSONArray: JSONArray = JSONArray(gtxResponse).getJSONArray(0)
                            val length: Int = jSONArray.length()
                            for (i in 0 until length) {
                                val segment: JSONArray = jSONArray.getJSONArray(i)
                                val string: String = segment.getString(0)
                                if (!TextUtils.isEmpty(string) && string != "null") {
                                    stringBuilder.append(string)
                                }
                            }
                        } catch (parseError: Exception) {
                            // If parsing fails midway, the segments already appended stay in the
                            // builder and are returned by the next check.
                            parseError.printStackTrace()
                        }
                    }
                }
                // The first endpoint that produces any text wins, and the remaining endpoints are
                // not contacted.
                if (stringBuilder.isNotEmpty()) {
                    return@withContext stringBuilder.toString()
                }
                if (!skipJsonApis && isActive) {
                    val clientsUrl = String.format(
                        "${ServerAddresses.translateClients}/translate_a/t?client=dict-chrome-ex&sl=%s&tl=%s&q=%s&dt=t",
                        *arrayOf<Any?>(fromCode, toCode, query)
                    )
                    val clientsResponse = getText(clientsUrl)
                    if (!TextUtils.isEmpty(clientsResponse) && isActive) {
                        try {
                            // The second endpoint's body may parse to an object or an array, so
                            // each shape is handled separately below.
                            val nextValue = JSONTokener(clientsResponse).nextValue()
                            if (nextValue is JSONObject) {
                                // Object form: each entry in "sentences" that has a "trans" key
                                // contributes that string, joined with no separator.
                                if (nextValue.has("sentences")) {
                                    val sentences = nextValue.getJSONArray("sentences")
                                    val sentenceCount = sentences.length()
                                    for (i in 0 until sentenceCount) {
                                        val sentence: JSONObject? = sentences.getJSONObject(i)
                                        if (sentence == null || !sentence.has("trans")) {
                                            continue
                                        } else {
                                            stringBuilder.append(sentence.getString("trans"))
                                        }
                                    }
                                }
                            } else {
                                var index = 0
                                    // Array form: each item is either a string or an array whose
                                    // first element is the text. For example, ["a",["b","x"]]
                                    // yields "ab".
                                    if (nextValue is JSONArray) {
                                        val partCount = nextValue.length()
                                        while (index < partCount) {
                                            // An item may itself be an array whose first element is the text.
                                            val item = nextValue.get(index)
                                            stringBuilder.append(if (item is JSONArray) item.getString(0) else nextValue.getString(index))
                                            index++
                                        }
                                    } else {
                                        // For any other parsed value, only a Kotlin list is
                                        // handled: string elements, and the first element of
                                        // nested lists when it is a string, are appended, and all
                                        // other elements are ignored.
                                        val list = nextValue as? ArrayList<*>
                                        if (list != null) {
                                            val size = list.size
                                        for (i in 0 until size) {
                                            val element = list.get(i)
                                            if (element is ArrayList<*>) {
                                                if (element.size > 0) {
                                                    val first = element.get(0)
                                                    if (first is String) {
                                                        stringBuilder.append(first)
                                                    }
                                                }
                                            } else {
                                                val part = element as? String
                                                if (part != null) {
                                                    stringBuilder.append(part)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (parseError: Exception) {
                            parseError.printStackTrace()
                        }
                    }
                }
                if (stringBuilder.isNotEmpty()) {
                    return@withContext stringBuilder.toString()
                }
                if (!isActive) {
                    return@withContext stringBuilder.toString()
                }
                // The HTML page is the last fallback, and it is also the only source used when the
                // JSON endpoints are skipped.
                val mobileUrl = String.format(
                    "${ServerAddresses.translate}/m?hl=en&ie=UTF-8&prev=_m&sl=%s&tl=%s&q=%s",
                    fromCode,
                    toCode,
                    query
                )
                val page = getText(mobileUrl)
                if (TextUtils.isEmpty(page)) {
                    // The builder is still empty at this point, so an empty page gives an empty
                    // result.
                    return@withContext stringBuilder.toString()
                }
                if (!isActive) {
                    return@withContext stringBuilder.toString()
                }
                try {
                    // Each marker ends with the closing ">" of an element's opening tag, so the
                    // text that follows it up to the next "<" is that element's content.
                    val list = listOf<String>(
                        "class=\"t0\">",
                        "class=\"o1\">",
                        "class=\"result-container\">"
                    )
                    val firstValue = extractValueAfter(page, list[0])
                    // A t0 value equal to either of these two strings counts as no match.
                    // Otherwise the t0 text, a newline and then any o1 text are appended, so t0
                    // "Hola" with o1 "Hello" gives "Hola\nHello".
                    if (firstValue != null && !listOf("html>", "E html>").contains(firstValue)) {
                        val secondValue = extractValueAfter(page, list[1])
                        stringBuilder.append(htmlToSpanned(firstValue).toString() + "\n")
                        if (secondValue != null) {
                            stringBuilder.append(htmlToSpanned(secondValue))
                        }
                    }
                    // The result-container text is appended whether or not the t0 branch ran, so
                    // the output can contain both sets of text.
                    val resultValue = extractValueAfter(page, list.get(2))
                    if (resultValue != null) {
                        stringBuilder.append(htmlToSpanned(resultValue))
                    }
                } catch (ignored: Exception) {
                }
            } catch (e: Exception) {
                // Errors from building URLs or from requests end the chain, and the method returns
                // whatever was gathered up to that point.
                e.printStackTrace()
            }
            return@withContext stringBuilder.toString()
        }
    }

    /**
     * Issues a GET through ApiClient with the shared headers and returns the body. Client errors,
     * server errors and any other exception all become an Error result, so this method returns ""
     * instead of throwing.
     */
    suspend fun getText(url: String): String = withContext(dispatcher) {
                val result = try {
                    val response: HttpResponse = ApiClient.execute(
                        RequestKind.Get,
                        url,
                        block = RequestConfigurer(
                            headers = headers,
                            kind = RequestKind.Get,
                            implName = "translate"
                        )
                    )
                    val body: String = response.body()
                    // The full response body is written to the debug log on every success.
                    Log.d(
                        "makeNetworkRequest",
                        "Network requestedImpl:" + "translate" + " Response:" + body

                    )
                    app.network2.ApiResult.Success(body)
                } catch (e: ClientRequestException) {
                    app.network2.ApiResult.Error(e.message)
                } catch (e2: ServerResponseException) {
                    app.network2.ApiResult.Error(e2.message)
                } catch (e3: Exception) {
                    app.network2.ApiResult.Error(e3.message ?: "Unknown error")
                }
                // Starts empty so that any Error result, or a null value, reaches the caller as
                // "", the signal translate checks with TextUtils.isEmpty.
                var responseText = ""
                if (result is app.network2.ApiResult.Success) {
                    Log.d("cvv", "getAResponse: " + result.value + " ")
                    val value = result.value as String?
                    if (value != null) {
                        responseText = value
                    }
                } else {
                    Log.d(
                        "cvv",
                        "getAResponse: " + java.lang.String.valueOf(result.message) + " "
                    )
                }
        responseText
    }

    /**
     * Uses only the first occurrence of the marker and returns the text up to the next "<". For
     * example, <div class="t0">Hola</div> with the marker class="t0"> gives "Hola". The result is
     * null only when the marker is absent. A marker at the very end of the page gives "", because
     * split always returns at least one element.
     */
    private fun extractValueAfter(html: String, marker: String): String? {
        return if (html.contains(marker)) {
            html.substring(html.indexOf(marker) + marker.length).split("<").getOrNull(0)
        } else null
    }

    /**
     * On API 24 and later, the flags overload is used with 0. Older versions use the
     * single-argument form. In both cases entities such as &amp; are decoded.
     */
    fun htmlToSpanned(html: String?): Spanned? {
        // The result is converted back to plain text when appended to the builder, so any markup
        // is lost and only the decoded characters remain.
        return if (Build.VERSION.SDK_INT >= 24) {
            Html.fromHtml(html, 0)
        } else Html.fromHtml(html)
    }

}
