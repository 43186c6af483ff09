package app.network

import android.text.Spanned

interface TextService {

    /**
     * The return type is nullable, but NetworkClient returns an empty string rather than null.
     */
    suspend fun getText(url: String) : String?
    fun fromHtml(text : String?): Spanned?

}
