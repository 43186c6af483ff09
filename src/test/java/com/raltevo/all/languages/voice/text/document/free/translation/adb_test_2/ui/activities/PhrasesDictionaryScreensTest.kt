/*
 * Checks the phrase category grid, the translated phrase list, the dictionary lookup with its
 * recent words and bookmarks, and the full-screen dictionary view. Each screen is built from an
 * Intent and driven through its view binding. Requests go to the StandInServersRule servers, and a
 * test can make a single path fail. setOnline switches the app's network state. idleUntil
 * alternates looper time with short real sleeps so background work can post its results. On
 * timeout it returns silently, so the next assertion is what fails. texts lays a list out and
 * reads one string from each bound row.
 */
package com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.chat.ui.NumberedListAdapter
import app.chat.ui.PhraseAdapter
import com.google.android.material.card.MaterialCardView
import com.raltevo.all.languages.voice.text.document.free.translation.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.StandInServersRule
import standin.setOnline
import java.time.Duration

/** The phrase and dictionary screens, against the stand-in servers. */
@RunWith(RobolectricTestRunner::class)
class PhrasesDictionaryScreensTest {
    @get:Rule
    val standIns = StandInServersRule()

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Every test starts online; the category test turns the network off and back on itself.
     */
    @Before
    fun online() = setOnline(app)

    private inline fun <reified T : Activity> start(intent: Intent = Intent()): T =
        Robolectric.buildActivity(T::class.java, intent.setClass(app, T::class.java)).setup().get()

    /** Runs the main looper, letting the background requests land, until [done] holds. */
    private fun idleUntil(done: () -> Boolean) {
        // The condition is checked before any looper time passes, so a condition that is already
        // true returns at once. Otherwise each round adds 250 ms of looper time, about 30 s over
        // 120 rounds.
        repeat(120) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            Thread.sleep(20)
        }
    }

    /**
     * Every row must fit in the 1000 by 4000 pixel layout, since each position's holder is read
     * with !!.
     */
    private fun texts(list: RecyclerView, text: (RecyclerView.ViewHolder) -> CharSequence): List<String> {
        list.measure(0, 0)
        list.layout(0, 0, 1000, 4000)
        return (0 until list.adapter!!.itemCount).map { text(list.findViewHolderForAdapterPosition(it)!!).toString() }
    }

    @Test
    fun aTappedCategoryOpensItsPhrasesOnlyOnline() {
        val grid = start<PhrasesActivity>()
        val list = grid.binding.listView
        val tapFirst = {
            list.measure(0, 0)
            list.layout(0, 0, 1000, 4000)
            list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        }
        // The grid lists 30 categories as soon as the screen is set up.
        assertEquals(30, list.adapter!!.itemCount)

        // Offline, a tap shows the failed_to_perform toast and starts no screen.
        setOnline(app, false)
        tapFirst()
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(R.string.failed_to_perform), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(grid).nextStartedActivity)

        setOnline(app)
        tapFirst()
        // peekNextStartedActivity leaves the intent queued, so nextStartedActivity below still
        // returns it.
        idleUntil { shadowOf(grid).peekNextStartedActivity() != null }
        val next = shadowOf(grid).nextStartedActivity
        assertEquals(PhrasesDetailsActivity::class.java.name, next.component!!.className)
        // The tapped position, 0, is passed on as the "category" extra.
        assertEquals(0, next.getIntExtra("category", -1))
    }

    @Test
    fun aCategorysPhrasesAreShownInSpanish() {
        val screen = start<PhrasesDetailsActivity>(Intent().putExtra("category", 0))
        val list = screen.binding.rvPhrasesDetails
        // The test treats the adapter being set as the end of loading.
        idleUntil { list.adapter != null }

        assertEquals("Greetings", screen.binding.textC.text.toString())
        assertEquals("Spanish", screen.binding.textB.text.toString())
        // footerText holds the translated phrase and heading holds the English source, row by row
        // in the same order.
        assertEquals(listOf("Hola", "Bueno mañana", "Bueno noche", "Gracias tú"),
            texts(list) { (it as PhraseAdapter.PhraseViewHolder).binding.footerText.text })
        assertEquals(listOf("Hello", "Good morning", "Good night", "Thank you"),
            texts(list) { (it as PhraseAdapter.PhraseViewHolder).binding.heading.text })
    }

    @Test
    fun phrasesThatCannotBeTranslatedShowNoRecordFound() {
        // Each listed path answers with a failure, so the screen gets no translation from any of
        // them.
        listOf("/translate_a/single", "/translate_a/t", "/m").forEach { standIns.servers.fail(it) }
        val screen = start<PhrasesDetailsActivity>(Intent().putExtra("category", 0))
        // A dialog that was never made (null) counts as closed, just like one that is no longer
        // showing.
        idleUntil { screen.myLoadingDialog.dialog?.isShowing != true }
        assertEquals(View.VISIBLE, screen.binding.llRecordNotFound.visibility)
        assertEquals(View.GONE, screen.binding.rvPhrasesDetails.visibility)
    }

    @Test
    fun theLoadingDialogClosesOnBack() {
        // show is called directly, so no request has to be in flight; a back press on the dialog
        // must dismiss it.
        val loading = start<PhrasesDetailsActivity>(Intent().putExtra("category", 0)).myLoadingDialog
        loading.show()
        loading.dialog!!.onBackPressed()
        assertFalse(loading.dialog!!.isShowing)
    }

    @Test
    fun swappingTheLanguagesTranslatesThePhrasesAgainTheOtherWayRound() {
        val screen = start<PhrasesDetailsActivity>(Intent().putExtra("category", 0))
        val list = screen.binding.rvPhrasesDetails
        idleUntil { list.adapter != null }
        val first = list.adapter

        screen.binding.ivSwap.performClick()
        // Requiring a different adapter instance marks the second load; a plain non-null check
        // would pass at once on the first adapter.
        idleUntil { list.adapter != null && list.adapter !== first }

        // After the swap the title shows Spanish and textB shows English, and heading and footer
        // trade languages.
        assertEquals("Spanish", screen.binding.titleText.text.toString())
        assertEquals("English", screen.binding.textB.text.toString())
        assertEquals("Hola", texts(list) { (it as PhraseAdapter.PhraseViewHolder).binding.heading.text }[0])
        assertEquals("Hello", texts(list) { (it as PhraseAdapter.PhraseViewHolder).binding.footerText.text }[0])
    }

    @Test
    fun swappingWithNoCategoryLeavesNoLoadingDialogOpen() {
        // No "category" extra is given; a swap must still not leave the loading dialog showing.
        val screen = start<PhrasesDetailsActivity>()
        screen.binding.ivSwap.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(screen.myLoadingDialog.dialog?.isShowing == true)
    }

    @Test
    fun houseIsLookedUpWithItsMeaningsAndSynonyms() {
        val screen = lookUp("house")

        val entry = { h: RecyclerView.ViewHolder -> (h as NumberedListAdapter.NumberedViewHolder).titleView.text }
        // recyclerPrimary holds meanings, recyclerTertiary synonyms and recyclerSecondary
        // examples. Only the meanings list is shown at first.
        assertEquals(listOf("A building for people to live in."), texts(screen.binding.recyclerPrimary, entry))
        assertEquals(listOf("home", "dwelling"), texts(screen.binding.recyclerTertiary, entry))
        assertEquals(listOf("They bought a house."), texts(screen.binding.recyclerSecondary, entry))
        assertTrue(screen.binding.recyclerPrimary.isShown)
        assertFalse(screen.binding.recyclerTertiary.isShown)

        // imageExtra opens the full-screen view with the list that is currently shown, passed as
        // "apiModelPhrase".
        screen.binding.imageExtra.performClick()
        val full = shadowOf(screen).nextStartedActivity
        assertEquals(DictionaryFullScreenActivity::class.java.name, full.component!!.className)
        assertEquals(listOf("A building for people to live in."), full.getStringArrayListExtra("apiModelPhrase"))

        // The synonyms tab shows recyclerTertiary and hides recyclerPrimary, so imageExtra now
        // passes the synonyms.
        screen.binding.synonyms.performClick()
        assertTrue(screen.binding.recyclerTertiary.isShown)
        assertFalse(screen.binding.recyclerPrimary.isShown)
        screen.binding.imageExtra.performClick()
        assertEquals(listOf("home", "dwelling"), shadowOf(screen).nextStartedActivity.getStringArrayListExtra("apiModelPhrase"))
    }

    /**
     * Types the word and fires the keyboard's search action, then waits for the meanings.
     * recyclerPrimary already has an adapter from setup, as the empty-search test relies on.
     */
    private fun lookUp(word: String): ModernDictionaryActivity {
        val screen = start<ModernDictionaryActivity>()
        screen.binding.search.setText(word)
        screen.binding.search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idleUntil { screen.binding.recyclerPrimary.adapter!!.itemCount > 0 }
        return screen
    }

    /**
     * Reads the word column of one table straight through SQL, in cursor order. use closes the
     * cursor even if a read throws.
     */
    private fun words(screen: ModernDictionaryActivity, table: String): List<String> =
        screen.dbRecentWord.readableDatabase.rawQuery("select word from $table", null).use { c ->
            List(c.count) { c.moveToPosition(it); c.getString(0) }
        }

    @Test
    fun aLookedUpWordIsKeptInRecentWordsAndMovesToBookmarksAndBack() {
        val screen = lookUp("house")
        // A lookup alone stores the word in history.
        assertEquals(listOf("house"), words(screen, "history"))

        // imageFirst toggles the bookmark: the word moves from history to bookmarks and, on a
        // second tap, back again, never sitting in both.
        screen.binding.imageFirst.performClick()
        assertEquals(listOf("house"), words(screen, "bookmarks"))
        assertEquals(emptyList<String>(), words(screen, "history"))

        screen.binding.imageFirst.performClick()
        assertEquals(emptyList<String>(), words(screen, "bookmarks"))
        assertEquals(listOf("house"), words(screen, "history"))
    }

    @Test
    fun theResultIsTranslatedIntoTheChosenLanguage() {
        val screen = lookUp("water")
        val examples = screen.binding.recyclerSecondary
        val entry = { h: RecyclerView.ViewHolder -> (h as NumberedListAdapter.NumberedViewHolder).titleView.text }
        assertEquals(listOf("A glass of water."), texts(examples, entry))

        // Selecting spinner position 88 asks for the examples in another language; the wait ends
        // when their text changes.
        screen.binding.spinnerSort.setSelection(88)
        idleUntil { texts(examples, entry) != listOf("A glass of water.") }

        assertEquals(listOf("A glass of agua."), texts(examples, entry))
    }

    @Test
    fun aTranslationThatLandsWhileTheScreenIsTurnedLeavesItWorking() {
        // The ActivityController is kept so the screen can be paused, stopped and recreated. The
        // local lookUp goes through get() because recreate replaces the activity object.
        val screen = Robolectric.buildActivity(ModernDictionaryActivity::class.java, Intent(app, ModernDictionaryActivity::class.java)).setup()
        fun lookUp(word: String) {
            screen.get().binding.search.setText(word)
            screen.get().binding.search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            idleUntil { screen.get().binding.recyclerPrimary.adapter!!.itemCount > 0 }
        }
        lookUp("water")
        screen.pause().stop() // the translation lands before the turned screen starts
        // The count of requests so far; the wait below ends once at least three more have reached
        // the servers.
        val asked = standIns.servers.requests.size
        screen.get().binding.spinnerSort.setSelection(88)
        idleUntil { standIns.servers.requests.size >= asked + 3 }
        // Real time lets the request threads answer, and idle then delivers the answers while the
        // screen is stopped.
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog open at this point is the one the translation showed.
        val translating = ShadowDialog.getLatestDialog()
        // The recreated screen must not leave that dialog showing, and must still complete a new
        // lookup.
        screen.recreate().restart().resume()
        assertFalse(translating.isShowing)

        lookUp("house")
        assertEquals(1, screen.get().binding.recyclerPrimary.adapter!!.itemCount)
    }

    @Test
    fun anEmptySearchIsRefused() {
        val screen = start<ModernDictionaryActivity>()
        // coverImage starts a search; with empty input it shows a toast and nothing is listed.
        screen.binding.coverImage.performClick()

        assertEquals("Enter the word first!", ShadowToast.getTextOfLatestToast())
        assertEquals(0, screen.binding.recyclerPrimary.adapter!!.itemCount)
    }

    @Test
    fun theFullScreenViewShowsTheTextItWasGiven() {
        val screen = start<DictionaryFullScreenActivity>(
            Intent().putExtra("translateText", "A building for people to live in.").putExtra("languageName", "English")
        )
        assertEquals("A building for people to live in.", screen.findViewById<TextView>(R.id.textView).text.toString())
        assertEquals("English", screen.findViewById<TextView>(R.id.label_text).text.toString())
    }

    @Test
    fun theTappedPhraseOfTheFullScreenListIsTheOutlinedOne() {
        // Outlined means a card stroke width above zero. The first of the two rows starts
        // outlined, and tapping the second moves the outline there alone.
        val screen = start<DictionaryFullScreenActivity>(
            Intent().putExtra("PositionFromTo", 1).putStringArrayListExtra("apiModelPhrase", arrayListOf("a house", "a home"))
        )
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        idleUntil { list.adapter!!.itemCount == 2 }
        fun outlined() = texts(list) { "${(it.itemView as MaterialCardView).strokeWidth > 0}" }
        assertEquals(listOf("true", "false"), outlined())
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // idle runs the rebinds posted by the tap before the outlines are read again.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("false", "true"), outlined())
    }
}
