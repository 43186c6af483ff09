/*
 * Reads text aloud through a remote text-to-speech URL, one short piece at a time.
 * startTextSpeaking checks the network, text and language, and reports a string resource id
 * through the callback when a check fails. Otherwise it splits the text into chunks on the IO
 * dispatcher and hands off to speakText. speakText plays chunks[currentIndex] via
 * playAudioFromUri, and each piece's completion bumps currentIndex and recurses until the list is
 * used up. mediaPlayer, isPlaying, currentIndex, chunks and progressJob are shared by all these
 * steps, and stopMediaPlayer resets them between pieces.
 */
package player

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.util.Log
import app.nativead.NativeAdManager
import app.nativead.NetworkChecker
import app.nativead.TtsUrlBuilder
import com.raltevo.all.languages.voice.text.document.free.translation.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.time.Duration.Companion.milliseconds

class MediaPlayerControllerImpl(
    val context: Context,
    private val coroutineScope: CoroutineScope,
    private val mainDispatcher: MainCoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher,
    private val internetController: NetworkChecker,
) : PlayerController {

    /**
     * Player for the piece now sounding; it is assigned inside a launched coroutine, so it stays
     * null until that coroutine runs.
     */
    private var mediaPlayer: MediaPlayer? = null
    private var listener: PlaybackListener? = null
    /**
     * Keeps the progress loop in getMediaProgress running; stopMediaPlayer clears it.
     */
    private var isPlaying = false
    private var currentIndex = 0
    private var chunks: ArrayList<String> = arrayListOf()
    private var progressJob: Job? = null

    override fun stopMediaPlayer() {
        isPlaying = false
        progressJob?.cancel()
        try {
            // The old player is captured as it, so the field can be nulled at once while stop,
            // reset and release run later in a launched coroutine.
            mediaPlayer?.let {
                coroutineScope.launch {
                    it.stop()
                    it.reset()
                    it.release()
                }
                mediaPlayer = null
            }
        } catch (e: Exception) {
            Log.d("MediaController", "stopMediaPlayer: ${e.message}")

        }
    }

    override suspend fun startTextSpeaking(text: String, lang: String, callback: (Int) -> Unit) {
        // The checks run in this order, and each failure reports a string resource id, not a 1 or
        // -1 status code, through the same callback.
        if (!internetController.isNetworkAvailable()) {
            callback(R.string.internet_not_available_please_connect)
            return
        }
        if (text.isEmpty()) {
            callback(R.string.no_translate_text_available)
            return
        }
        if (lang.isEmpty()) {
            callback(R.string.please_select_lang)
            return
        }

        val txt = context.getString(R.string.please_wait_your_text_synthesizing)
        NativeAdManager.showMessageToast(context, txt)

        chunks.clear()
        currentIndex = 0
        // Whitespace-only text passes the isEmpty check but splits into no chunks, so speakText
        // reports -1 straight away.
        chunks = splitStringIntoParts(text)
        speakText(lang, callback)
    }

    private fun getMediaProgress() {
        try {
            // Polls every millisecond until isPlaying turns false. Duration is read once when the
            // loop starts. The previous piece's loop is cancelled first, so only one runs.
            progressJob?.cancel()
            progressJob = CoroutineScope(mainDispatcher).launch {
                val duration: Int = mediaPlayer?.duration ?: 0
                while (isPlaying) {
                    val currentPosition: Int = mediaPlayer?.currentPosition ?: 0
                    delay(1.milliseconds)
                    listener?.onProgress(currentPosition, duration)
                }
            }
        } catch (e: Exception) {
            listener?.onError(e.message.toString())
        }
    }

    private fun playAudioFromUri(text: String, lang: String, callback: PlaybackListener?) {
        listener = callback
        val translateUri = Uri.parse(TtsUrlBuilder.buildUrl(text, lang))
        try {
            // This cancels the previous progress loop before isPlaying is set back to true.
            stopMediaPlayer()
            isPlaying = true
            coroutineScope.launch {
                try {
                    val player = MediaPlayer()
                    player.setDataSource(context, translateUri)
                    player.prepareAsync()
                    player.setOnPreparedListener {
                        try {
                            it.start()
                            callback?.onPrepared()
                            getMediaProgress()
                        } catch (e: Exception) {
                            callback?.onError(e.message.toString())
                        }
                    }
                    player.setOnCompletionListener {
                        // Releases the finished player before onCompletion starts the next piece,
                        // which builds a new one.
                        stopMediaPlayer()
                        callback?.onCompletion()
                    }
                    player.setOnErrorListener { _, what, extra ->
                        callback?.onError("$what, $extra")
                        // Returning true marks the error handled, so Android does not also call
                        // the completion listener and the sequence stops here.
                        true
                    }
                    mediaPlayer = player
                } catch (e: Exception) {
                    callback?.onError(e.message.toString())
                }
            }
        } catch (e: Exception) {
            callback?.onError(e.message.toString())
        }
    }

    private fun speakText(lang: String, callback: (Int) -> Unit) {
        if (currentIndex < chunks.size) {
            val text = chunks[currentIndex]
            Log.d("cvv", "speakText: $currentIndex")
            // Maps player events to the Int callback: 1 each time a piece starts, and -1 on error
            // or once every piece is done. onProgress keeps its empty default, so progress is not
            // passed on.
            playAudioFromUri(text, lang, callback = object : PlaybackListener {
                override fun onPrepared() {
                    callback.invoke(1)
                }

                override fun onCompletion() {
                    currentIndex++
                    speakText(lang, callback)
                }

                override fun onError(error: String) {
                    stopMediaPlayer()
                    callback.invoke(-1)
                }
            })
        } else {
            callback.invoke(-1)
        }
    }

    // Splits the text into parts of at most 12 words each.
    private suspend fun splitStringIntoParts(text: String): ArrayList<String> = withContext(ioDispatcher) {
        val parts: ArrayList<String> = arrayListOf()
        try {
            val trimmedText = text.trim()
            val words = trimmedText.split("\\s+".toRegex())

            var part = ""
            for (word in words) {
                part += if (part.isNotEmpty()) " $word" else word
                // Counts the words gathered so far; with 25 words this yields parts of 12, 12 and
                // 1 words.
                if (part.split("\\s+".toRegex()).size >= 12) {
                    parts.add(part)
                    part = ""
                }
            }
            if (part.isNotEmpty()) {
                parts.add(part)
            }
        } catch (_: Exception) {
        }
        // If splitting throws, the parts gathered before the failure come back.
        return@withContext parts
    }
}
