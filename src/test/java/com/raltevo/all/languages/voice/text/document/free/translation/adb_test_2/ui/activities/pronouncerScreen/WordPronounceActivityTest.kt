/*
 * Robolectric tests of the word pronouncer. A fresh WordPronounceActivity is built for each test,
 * since JUnit makes a new test instance per method. click idles the main looper after each tap so
 * that posted work runs. Speech is checked through the ShadowTextToSpeech of the activity's
 * textToSpeech. Strings come from the adb_test_2 R, view ids from the app's main R.
 */
package com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.pronouncerScreen

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Looper
import android.speech.RecognizerIntent
import android.speech.tts.TextToSpeech
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast

/** The word pronouncer: type, paste or dictate a text, then hear it. */
@RunWith(RobolectricTestRunner::class)
class WordPronounceActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val screen = Robolectric.buildActivity(WordPronounceActivity::class.java,
        Intent(app, WordPronounceActivity::class.java)).setup().get()
    private val input get() = screen.findViewById<android.widget.EditText>(com.raltevo.all.languages.voice.text.document.free.translation.R.id.et_input)
    private val tts: ShadowTextToSpeech get() = shadowOf(screen.textToSpeech)

    private fun click(id: Int) {
        screen.findViewById<android.view.View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aTextLongerThan5000CharactersIsCutThereWithItsToast() {
        // 5200 characters set at once end up as the first 5000, with the limit toast shown.
        input.setText("a".repeat(5200))

        assertEquals(5000, input.text.length)
        assertEquals(app.getString(R.string.character_limit_5000_reached), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aPastedTextIsSpokenInUsEnglish() {
        app.getSystemService(ClipboardManager::class.java).setPrimaryClip(ClipData.newPlainText("t", "good morning"))
        click(com.raltevo.all.languages.voice.text.document.free.translation.R.id.btn_paste)
        // Paste runs off the main thread; wait for it to land.
        var waits = 0
        // Up to 200 checks, 10 ms apart, until the pasted text appears.
        while (input.text.isBlank() && waits++ < 200) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() }
        // The listener the activity registered is called with SUCCESS, so the engine counts as
        // ready before speak is tapped.
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
        click(com.raltevo.all.languages.voice.text.document.free.translation.R.id.btn_speak)

        assertEquals("good morning", tts.lastSpokenText)
        assertEquals(java.util.Locale.US, tts.currentLanguage)
    }

    @Test
    fun aDictatedTextIsShownAndSpoken() {
        click(com.raltevo.all.languages.voice.text.document.free.translation.R.id.btn_mic)
        // The mic starts a recognizer activity for a result.
        val request = shadowOf(screen).nextStartedActivityForResult
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.intent.action)

        // Handing back one recognized phrase fills the input and speaks it, with no extra tap.
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("thank you")))

        assertEquals("thank you", input.text.toString())
        assertEquals("thank you", tts.lastSpokenText)
    }
}
