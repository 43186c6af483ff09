/*
 * Four one-way notifications; only onSpeechResult carries data, the recognised text.
 */
package translation

/**
 * What AiTranslatorActivity hears from its base while a prompt is dictated, and when coins allow
 * input again.
 */
interface SpeechCallbacks {
    fun onRecordingStarted()
    fun onSpeechResult(result: String)
    fun onListeningStopped()
    fun onCoinsAvailable()
}
