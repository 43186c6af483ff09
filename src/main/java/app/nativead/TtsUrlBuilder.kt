/*
 * Builds a Google Translate text-to-speech request URL from a text and a language code.
 */
package app.nativead

import java.net.URLEncoder

object TtsUrlBuilder {
    var baseUrl = "https://translate.google.com/translate_tts?ie="
    var charset = "UTF-8"
    var textParam = "&q="
    var targetLangParam = "&tl="
    var clientParam = "&client=tw-ob"

    fun buildUrl(speakText: String, langCode: String): String {
        // Only the text is URL-encoded, using charset, and langCode is appended as given. Changing
        // charset changes both the ie value and the encoding.
        return baseUrl +
                charset +
                textParam +
                URLEncoder.encode(speakText, charset) +
                targetLangParam +
                langCode +
                clientParam
    }
}
