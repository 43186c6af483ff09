/*
 * Callbacks for audio preparation, completion and errors; progress handling is optional.
 */
package player

interface PlaybackListener {
    fun onPrepared()
    fun onProgress(currentProgress: Int, duration: Int) {}
    fun onCompletion()
    fun onError(error: String)
}
