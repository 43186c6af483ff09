/*
 * Robolectric tests for MediaPlayerControllerImpl.startTextSpeaking. One test checks that 25 words
 * play as pieces of 12, 12 and 1 words and are followed by a final event. The other checks the two
 * error reports for empty input. StandInServersRule points TtsUrlBuilder at StandInServers before
 * each test, so the URLs built here can be read. ShadowMediaPlayer needs media info for each URL
 * before a player opens it. The main looper only moves when the test idles it.
 */
package player

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import app.nativead.NetworkChecker
import app.nativead.TtsUrlBuilder
import com.raltevo.all.languages.voice.text.document.free.translation.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import standin.StandInServersRule
import standin.setOnline
import java.net.URL
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MediaPlayerControllerImplTest {
    @get:Rule
    val standIns = StandInServersRule()

    private val context = RuntimeEnvironment.getApplication()

    private fun controller(): MediaPlayerControllerImpl {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // setOnline runs before NetworkChecker wraps the ConnectivityManager, so the controller
        // sees validated Wi-Fi internet from the start.
        setOnline(context)
        return MediaPlayerControllerImpl(context, CoroutineScope(Dispatchers.Main), Dispatchers.Main, Dispatchers.IO, NetworkChecker(cm))
    }

    @Test
    fun speaksTheTextInPiecesOfTwelveWordsOneAfterAnother() {
        val words = (1..25).map { "word$it" }
        // Words 1–12, words 13–24, then word 25 alone.
        for (part in listOf(words.take(12), words.subList(12, 24), words.drop(24))) {
            val url = TtsUrlBuilder.buildUrl(part.joinToString(" "), "en")
            // each piece plays for as long as the audio the speech stand-in makes for it
            val millis = (URL(url).openStream().use { it.readBytes() }.size - 44) / 8
            // The byte count less 44, divided by 8, becomes the duration in ms (8044 bytes give
            // 1000 ms), with a 10 ms preparation delay; ShadowMediaPlayer throws on a data source
            // it has no info for.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, Uri.parse(url)), ShadowMediaPlayer.MediaInfo(millis, 10))
        }
        val events = mutableListOf<Int>()
        runBlocking { controller().startTextSpeaking(words.joinToString(" "), "en") { events.add(it) } }
        // Moves the main looper's clock 30 seconds, running posted tasks and the shadow players'
        // timed completions; all three pieces must finish within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        // One 1 for each of the three pieces, then a single -1 after the last.
        assertEquals(listOf(1, 1, 1, -1), events)
    }

    @Test
    fun missingTextOrLanguageIsReported() {
        val events = mutableListOf<Int>()
        runBlocking {
            // Each call gets a fresh controller, so the two cases cannot affect each other.
            controller().startTextSpeaking("", "en") { events.add(it) }
            controller().startTextSpeaking("hello", "") { events.add(it) }
        }
        // The looper is not idled here, so both reports must arrive before runBlocking returns.
        assertEquals(listOf(R.string.no_translate_text_available, R.string.please_select_lang), events)
    }
}
