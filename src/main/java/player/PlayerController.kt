/*
 * Starts speaking text in a language, reporting status codes, and stops playback.
 */
package player

interface PlayerController {
    fun stopMediaPlayer()
    suspend fun startTextSpeaking(text: String, lang: String, callback: (Int) -> Unit)
}
