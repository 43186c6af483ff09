/*
 * Drives NewTranslatorActivity and DocumentShowActivity through Robolectric. Each screen is built
 * from an Intent with setup(), so it is created, started and resumed before use. Before each test,
 * TranslationHistoryDb's static instance field is cleared by reflection and the app is marked
 * online, so every test opens its own database. waitUntil advances the main looper in 100 ms
 * slices until a condition holds, which lets background results reach the UI. row forces a layout
 * so a RecyclerView has view holders to click.
 */
package com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities

import android.app.Activity
import android.content.Intent
import android.media.MediaPlayer
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.storage.TranslationHistoryDb
import com.raltevo.all.languages.voice.text.document.free.translation.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import standin.StandInServersRule
import standin.setOnline
import java.io.File
import java.time.Duration

/** Screens from the old version, started by Intent on the real AppClass. */
@RunWith(RobolectricTestRunner::class)
class OldVersionScreensTest {
    @get:Rule
    val standIns = StandInServersRule()

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun online() {
        // Nulling the private static field keeps one test's database instance from being handed to
        // the next, because each Robolectric test gets a new application and new files.
        TranslationHistoryDb::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        setOnline(app)
    }

    private fun waitUntil(condition: () -> Boolean) {
        // The loop runs at most 300 rounds of 100 ms looper time, about 30 s. The condition is
        // checked only after each idle, never before the first. The 10 ms real sleep gives
        // background threads time to post to the main looper.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (condition()) return
            Thread.sleep(10)
        }
        fail("timed out")
    }

    /**
     * setClass replaces any component already on the passed Intent but keeps its extras.
     */
    private inline fun <reified T : Activity> start(intent: Intent = Intent()): T =
        Robolectric.buildActivity(T::class.java, intent.setClass(app, T::class.java)).setup().get()

    private fun RecyclerView.row(position: Int): View {
        // An unmeasured RecyclerView binds no rows, and findViewHolderForAdapterPosition would
        // then return null, so the !! would throw. Laying it out at 1080 by 4000 pixels binds the
        // rows that fit.
        measure(0, 0); layout(0, 0, 1080, 4000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun typedTextIsTranslatedKeptInTheCategoryHistoryAndShownInDetail() {
        // "Cat" selects the category the translation is stored under; the same "simple" string is
        // queried below.
        val screen = start<NewTranslatorActivity>(Intent().putExtra("Cat", "simple"))
        assertEquals("English" to "Spanish", screen.fromSpinner.text.toString() to screen.toSpinner.text.toString())
        screen.findViewById<EditText>(R.id.text).setText("good morning")
        screen.findViewById<View>(R.id.iv_translate).performClick()

        val list = screen.findViewById<RecyclerView>(R.id.mRecView)
        // The translation arrives off the main thread; the list reaching one row is taken as the
        // sign that it has been stored.
        waitUntil { list.adapter!!.itemCount == 1 }
        val saved = TranslationHistoryDb.getInstance(app)!!.getTransactionsByCategory("simple")!!.single()
        assertEquals("bueno mañana", saved.translatedText!!.trim())
        assertEquals(listOf("English", "Spanish", "en", "es"), listOf(saved.fromLang, saved.toLang, saved.fromLangCode, saved.toLangCode))
        // Tapping the stored row opens a dialog whose tv view shows the saved translation.
        list.row(0).performClick()
        assertEquals("bueno mañana", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv).text.toString().trim())
    }

    @Test
    fun aVoiceSourceSwappedToTheTargetSideKeepsItsFlagAndSavedIndex() {
        val screen = start<NewTranslatorActivity>(Intent().putExtra("Cat", "voice"))
        screen.fromSpinner.performClick()
        // Arabic: third in the voice list, fourth in the full list.
        ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.mRecView).row(2).performClick()
        assertEquals("Arabic", screen.fromSpinner.text.toString())
        // After the swap Arabic is on the target side. getToPos returns 3, not the tapped row 2,
        // so the saved index is in full-list terms.
        screen.swapButton.performClick()
        assertEquals(R.drawable.ic_arabic, shadowOf(screen.toFlag.drawable).createdFromResId)
        assertEquals(3, screen.preferences.getToPos())
    }

    @Test
    fun speechStoppedWhileItsPlayerIsBeingMadeNeverPlays() {
        // Every media source reports a 1000 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        val screen = start<NewTranslatorActivity>(Intent().putExtra("Cat", "simple"))
        // Collects each player as it is created, so its final state can be checked after
        // stopSpeech has run from inside creation.
        val made = ArrayList<MediaPlayer>()
        // The screen is left just as the speech thread makes its player.
        ShadowMediaPlayer.setCreateListener { player, _ -> made += player; screen.stopSpeech() }
        screen.speakText("good morning", "en-US")
        // Released, not left playing.
        waitUntil { made.isNotEmpty() && shadowOf(made.single()).state == ShadowMediaPlayer.State.END }
    }

    @Test
    fun aPickedDocumentIsReturnedAndDoneWithoutOneIsRefused() {
        // Two files go under external storage before the screen starts. Only one is expected in
        // the grid below.
        val docs = File(Environment.getExternalStorageDirectory(), "Docs").apply { mkdirs() }
        File(docs, "notes.txt").writeText("x")
        File(docs, "photo.jpg").writeText("x")
        val screen = start<DocumentShowActivity>()
        // Done with nothing picked shows a toast and leaves the screen open.
        screen.findViewById<View>(R.id.tv_done).performClick()
        assertEquals("No File Selected", ShadowToast.getTextOfLatestToast())
        assertFalse(screen.isFinishing)

        val grid = screen.findViewById<RecyclerView>(R.id.recView)
        // The grid fills in the background. Once it has rows it must hold exactly one, so
        // photo.jpg is not listed.
        waitUntil { grid.adapter!!.itemCount > 0 }
        assertEquals(1, grid.adapter!!.itemCount)
        grid.row(0).performClick()
        screen.findViewById<View>(R.id.tv_done).performClick()

        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // The result carries the picked file's absolute path under the "fPath" extra.
        assertEquals(File(docs, "notes.txt").absolutePath, shadowOf(screen).resultIntent.getStringExtra("fPath"))
    }
}
