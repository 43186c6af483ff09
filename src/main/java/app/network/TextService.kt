package app.network

import android.text.Spanned

interface TextService {

    /**
     * NetworkClient returns null when the request fails.
     */
    suspend fun getText(url: String) : String?
    fun fromHtml(text : String?): Spanned?

}
