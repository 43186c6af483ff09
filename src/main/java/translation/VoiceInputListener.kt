/*
 * Four notifications with no return value; only onSpeechResult passes data, the recognised text.
 */
package translation

/**
 * What MelveTraChatActivity hears from its base while a message is dictated, and when input is
 * unlocked.
 */
interface VoiceInputListener {
    fun onInputUnlocked()
    fun onListening()
    fun onIdle()
    fun onSpeechResult(result: String)
}
