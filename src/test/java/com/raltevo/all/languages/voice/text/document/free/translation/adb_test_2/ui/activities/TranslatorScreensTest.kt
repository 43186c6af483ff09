/*
 * Covers TranslatorActivity's text and conversation pages, the camera route from MainActivity,
 * LanguageActivity and HistoryActivity. Each test starts online with TranslationHistoryDb's
 * singleton cleared. Conversations are read straight from the DAO in AppClassBase's component, and
 * history rows straight from the database, so the assertions check what was stored. waitUntil, row
 * and pressLong advance the main looper between short real sleeps so background work can post
 * back. speak returns a recognizer result the way Android returns one to an activity that asked
 * for it.
 */
package com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.speech.RecognizerIntent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.chat.ui.ConversationAdapter
import app.chat.ui.ConversationChildAdapter
import app.chat.ui.LanguageAdapter
import app.chat.ui.SelectableItemAdapter
import app.di2.AppClassBase
import app.encoding.LanguageRepository
import app.model.Conversation
import app.model.ConversationItem
import app.storage.TranslationHistoryDb
import com.raltevo.all.languages.voice.text.document.free.translation.R
import conversation.ConversationFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import standin.StandInServersRule
import standin.setOnline
import java.io.File
import java.time.Duration

/** Text translation, voice conversation, the language picker and the history, on the real AppClass. */
@RunWith(RobolectricTestRunner::class)
class TranslatorScreensTest {
    @get:Rule
    val standIns = StandInServersRule()

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun online() {
        // The history database is a process-wide singleton; each test has a new app and files.
        TranslationHistoryDb::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        setOnline(app)
    }

    /**
     * At most 400 rounds of 100 ms looper time, about 40 s, then the test fails.
     */
    private fun waitUntil(condition: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (condition()) return
            Thread.sleep(10)
        }
        fail("timed out")
    }

    private inline fun <reified T : Activity> start(intent: Intent = Intent()): T =
        Robolectric.buildActivity(T::class.java, intent.setClass(app, T::class.java)).setup().get()

    private fun RecyclerView.row(position: Int): View {
        // Measuring inside the wait means a row that is not yet bound, for example while an
        // adapter update is pending, is retried instead of failing at once.
        waitUntil { measure(0, 0); layout(0, 0, 1080, 4000); findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** A finger held on the view until the long press is felt and then lifted, as Android sees it. */
    private fun View.pressLong() {
        // Both events share the down time, as in a real gesture. The looper is advanced past
        // getLongPressTimeout plus 50 ms, so the pending long-press check runs while the finger is
        // still down.
        val down = SystemClock.uptimeMillis()
        dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 50L))
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idle()
        // The up event comes only after the long press has fired, so it ends the gesture rather
        // than acting as a tap.
        dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1f, 1f, 0))
        // Ten more rounds let the work started by the long press settle.
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(10) }
    }

    /**
     * A null result from getTransactionsByCategory is read as no rows.
     */
    private fun history() = TranslationHistoryDb.getInstance(app)!!.getTransactionsByCategory("simple") ?: emptyList()

    /**
     * Runs the DAO call on the IO dispatcher and blocks the test thread until it returns.
     */
    private fun conversations(): List<Conversation> = runBlocking(Dispatchers.IO) {
        (app as AppClassBase).component.conversationDaoProvider.get().getAllConversations()
    }

    /**
     * Uses the confirm button of the most recent dialog, so it must follow the tap that opened the
     * delete dialog.
     */
    private fun confirmDelete() {
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm_button).performClick()
    }

    @Test
    fun typedTextIsTranslatedShownAndKeptInHistory() {
        // The screenName string resource selects which page the frameContainer holds.
        val screen = start<TranslatorActivity>(Intent().putExtra("screenName", R.string.text_translation))
        val page = screen.supportFragmentManager.findFragmentById(R.id.frameContainer)!!.requireView()
        page.findViewById<EditText>(R.id.tr_input).setText("good morning")
        page.findViewById<View>(R.id.tr_translate).performClick()

        val result = page.findViewById<TextView>(R.id.tr_result)
        waitUntil { result.text.isNotEmpty() }
        assertEquals("bueno mañana", result.text.toString().trim())
        // Exactly one history row is stored, holding the source text and the language codes.
        val saved = history().single()
        assertEquals("good morning", saved.originalText)
        assertEquals("en" to "es", saved.fromLangCode to saved.toLangCode)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aGalleryPicturesWordsComeBackToTheHomePageAndAreTranslated() {
        val picture = File(app.cacheDir, "picked.png")
        // A 1200 by 400 white picture with "good morning" in 140-pixel black text, saved as PNG.
        // The native graphics mode makes drawText put real pixels into it.
        val bitmap = Bitmap.createBitmap(1200, 400, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply {
            drawColor(Color.WHITE)
            drawText("good morning", 60f, 250f, Paint().apply { color = Color.BLACK; textSize = 140f })
        }
        picture.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The controller is kept so the home screen can be paused and resumed after the camera
        // screens close.
        val home = Robolectric.buildActivity(MainActivity::class.java, Intent().setClass(app, MainActivity::class.java)).setup()
        home.get().findViewById<View>(R.id.tr_camera).performClick()

        val hub = start<CameraTranslationActivity>(shadowOf(home.get()).nextStartedActivity)
        hub.binding.ocrCameraButton.performClick()
        // The OCR camera button asks for a picture through ACTION_GET_CONTENT.
        val gallery = shadowOf(hub).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.action)
        // The file is handed back as that request's result, as Android would deliver it.
        shadowOf(hub).receiveResult(gallery, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        waitUntil { hub.isFinishing }
        // The pause and resume let the home screen take in what the camera screen passed back,
        // before its input is read.
        home.pause().resume()

        val input = home.get().findViewById<EditText>(R.id.tr_input)
        assertEquals("good morning", input.text.toString().trim())
        home.get().findViewById<View>(R.id.tr_translate).performClick()
        val result = home.get().findViewById<TextView>(R.id.tr_result)
        waitUntil { result.text.isNotEmpty() }
        assertEquals("bueno mañana", result.text.toString().trim())
    }

    /** The conversation page, with a speech recognizer installed to answer the mic. */
    private fun conversationPage(): Pair<TranslatorActivity, ConversationFragment> {
        // Registers an activity for ACTION_RECOGNIZE_SPEECH so that resolving the mic's intent
        // finds one.
        shadowOf(app.packageManager).addResolveInfoForIntent(
            Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "speech"; name = "Recognizer" } })
        val screen = start<TranslatorActivity>(Intent().putExtra("screenName", R.string.talk))
        return screen to screen.supportFragmentManager.findFragmentById(R.id.frameContainer) as ConversationFragment
    }

    /** Taps the mic and hands the recognizer's result back, as Android does; waits for the saved row. */
    private fun Pair<TranslatorActivity, ConversationFragment>.speak(text: String, saved: Int) {
        // saved is the expected number of stored conversations after this utterance, so each call
        // waits for its own row.
        second.bindingConver.micButton.performClick()
        waitUntil { shadowOf(first).peekNextStartedActivityForResult() != null }
        val request = shadowOf(first).nextStartedActivityForResult.intent
        shadowOf(first).receiveResult(request, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf(text)))
        waitUntil { conversations().size == saved }
    }

    @Test
    fun aTwoSidedConversationIsSavedReloadedAndTwoItemsDeleted() {
        val conversation = conversationPage()
        val page = conversation.second
        conversation.speak("good morning", 1)
        // The swap turns the direction, so "hola amigo" is heard on the other side and translated
        // back to English.
        page.bindingConver.swapButton.performClick()
        conversation.speak("hola amigo", 2)
        page.bindingConver.swapButton.performClick()
        conversation.speak("thank you", 3)
        assertEquals(listOf("bueno mañana", "hello friend", "gracias tú"), conversations().map { it.textSecond.trim() })
        // languageFirst follows the swaps: the swapped turn stores 88 and the others 0.
        assertEquals(listOf(0, 88, 0), conversations().map { it.languageFirst })

        // Opening with voice_translator loads the saved conversations again rather than reusing
        // the first screen.
        val reopened = start<TranslatorActivity>(Intent().putExtra("screenName", R.string.voice_translator))
        val list = (reopened.supportFragmentManager.findFragmentById(R.id.frameContainer) as ConversationFragment)
            .bindingConver.rvConversation
        waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        // Row 0 of the outer list is a day group, and child_recycler holds its items.
        val items = list.row(0).findViewById<RecyclerView>(R.id.child_recycler)
        assertEquals("hola amigo", items.row(1).findViewById<TextView>(R.id.tv_source_text).text.toString())
        // The long click starts selection, and the tap then adds a second item.
        items.row(0).findViewById<View>(R.id.chat_container).performLongClick()
        items.row(1).findViewById<View>(R.id.chat_container).performClick()
        assertEquals("2 selected", reopened.binding.titleText.text.toString())
        reopened.binding.ivDelete.performClick()
        confirmDelete()

        // Deleting two of the three items leaves only "thank you".
        waitUntil { conversations().size == 1 }
        assertEquals("thank you", conversations().single().textFirst)
    }

    @Test
    fun anItemJustSpokenCanBeDeletedWithoutAReload() {
        val conversation = conversationPage()
        conversation.speak("good morning", 1)
        val items = conversation.second.bindingConver.rvConversation.row(0).findViewById<RecyclerView>(R.id.child_recycler)
        // Waits until the spoken item has a stored id other than 0 before it is selected for
        // deletion.
        waitUntil { (items.adapter as ConversationChildAdapter).chatList.single().id != 0L }
        items.itemAnimator = null // the row is redrawn in place, so the lift reaches the pressed row
        // pressLong sends real touch events instead of calling performLongClick.
        items.row(0).findViewById<View>(R.id.chat_container).pressLong()
        assertEquals("1 selected", conversation.first.binding.titleText.text.toString())
        conversation.first.binding.ivDelete.performClick()
        confirmDelete()

        waitUntil { conversations().isEmpty() }
    }

    @Test
    fun anItemSelectedInTheTopDayOfTwoIsTheOnlyOneDeleted() {
        // Two conversations on different days are stored before the screen opens.
        runBlocking(Dispatchers.IO) {
            val dao = (app as AppClassBase).component.conversationDaoProvider.get()
            dao.insertConversation(Conversation(convDate = "02-01-2025", textFirst = "thank you", textSecond = "gracias tú"))
            dao.insertConversation(Conversation(convDate = "01-01-2025", textFirst = "good morning", textSecond = "bueno mañana"))
        }
        val screen = start<TranslatorActivity>(Intent().putExtra("screenName", R.string.voice_translator))
        val list = (screen.supportFragmentManager.findFragmentById(R.id.frameContainer) as ConversationFragment)
            .bindingConver.rvConversation
        waitUntil { list.adapter?.itemCount == 2 }
        // row(1) waits until both day groups are bound before the top one is read.
        list.row(1)
        // Records the top group's name, whichever order the adapter sorts the days in.
        val topDay = (list.adapter as ConversationAdapter).currentList[0].name
        list.row(0).findViewById<RecyclerView>(R.id.child_recycler).row(0).findViewById<View>(R.id.chat_container).pressLong()
        screen.binding.ivDelete.performClick()
        confirmDelete()

        waitUntil { conversations().size == 1 }
        // The surviving row is not from the top day, so only the selected item was removed.
        assertNotEquals(topDay, conversations().single().convDate)
    }

    @Test
    fun anItemAddedToAnEmptyConversationIsShown() {
        // The adapter starts with no day groups; addItemToFirst must create one that holds the
        // item, and the wait covers ListAdapter's asynchronous diff.
        val adapter = conversationPage().second.bindingConver.rvConversation.adapter as ConversationAdapter
        adapter.addItemToFirst(ConversationItem(1, "01-01-2025", "10:00", 1, 0, 88, "good morning", "bueno mañana"))
        waitUntil { adapter.currentList.singleOrNull()?.items?.size == 1 }
    }

    @Test
    fun thePickerRefusesTheOtherSidesLanguageAndReturnsThePair() {
        // The source is position 0 and the target 88, and the target side is being chosen.
        val picker = start<LanguageActivity>(Intent().putExtra("from_adapter_pos", 0).putExtra("to_adapter_pos", 88)
            .putExtra("isToLanguageClick", true).putExtra("type", "main"))
        val binding = picker.binding
        fun search(name: String) {
            binding.etsearchlanguage.setText(name)
            waitUntil { (binding.rvLanguages.adapter as LanguageAdapter).currentList.firstOrNull()?.name == name }
        }
        search("English")
        binding.rvLanguages.row(0).performClick()
        // English is already the source, so it is refused with a toast and the target stays
        // Spanish.
        assertEquals(app.getString(R.string.language_already_selected), ShadowToast.getTextOfLatestToast())
        assertEquals("Spanish", binding.tvToLanguage.text.toString())

        search("French")
        binding.rvLanguages.row(0).performClick()
        binding.btnDone.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        val result = shadowOf(picker).resultIntent
        assertEquals(0, result.getIntExtra("from_adapter_pos", -1))
        // The returned to_adapter_pos indexes LanguageRepository.getLanguages() and names French.
        assertEquals("French", LanguageRepository.getLanguages()[result.getIntExtra("to_adapter_pos", -1)].name)
    }

    @Test
    fun historyReopensAnItemInTheTranslatorAndDeletesTheSelectedOnes() {
        val db = TranslationHistoryDb.getInstance(app)!!
        db.insertTransaction("simple", "Spanish", "English", "good morning", "bueno mañana", "en", "es", "en-US", "es-ES")
        db.insertTransaction("simple", "French", "English", "thank you", "merci", "en", "fr", "en-US", "fr-FR")
        val screen = start<HistoryActivity>()
        val list = screen.binding.historyList
        waitUntil { (list.adapter?.itemCount ?: 0) == 2 }

        // Row 0 is the later insert, "thank you", as the reopened translator shows.
        list.row(0).performClick()
        val reopen = shadowOf(screen).nextStartedActivity
        assertTrue(reopen.getBooleanExtra("isFromHistory", false))
        // The translator is built from the intent HistoryActivity started, so it reopens with the
        // item's texts and target language.
        val translator = Robolectric.buildActivity(TranslatorActivity::class.java, reopen).setup().get()
        val page = translator.supportFragmentManager.findFragmentById(R.id.frameContainer)!!.requireView()
        assertEquals("thank you", page.findViewById<EditText>(R.id.tr_input).text.toString())
        assertEquals("merci", page.findViewById<TextView>(R.id.tr_result).text.toString())
        assertEquals("French", page.findViewById<TextView>(R.id.tr_to_name).text.toString())

        fun selected() = (list.adapter as SelectableItemAdapter).currentList.count { it.isSelected }
        // The long press starts selection mode, and a tap then selects a second row.
        list.row(0).pressLong()
        waitUntil { selected() == 1 }
        list.row(1).performClick()
        waitUntil { selected() == 2 }
        // A further second of looper time lets pending work settle before the delete.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        screen.binding.historyDelete.performClick()
        confirmDelete()

        // The test finishes when storage is empty and the empty view shows; selection mode is then
        // off.
        waitUntil { history().isEmpty() && screen.binding.historyEmptyView.visibility == View.VISIBLE }
        assertFalse((list.adapter as SelectableItemAdapter).selectionMode)
    }

    @Test
    fun historyShowsItsEmptyViewOnAFreshInstallAndDeletesOneItemFromItsMenu() {
        val empty = start<HistoryActivity>()
        waitUntil { empty.binding.historyEmptyView.visibility == View.VISIBLE }
        assertEquals(View.GONE, empty.binding.historyList.visibility)

        val db = TranslationHistoryDb.getInstance(app)!!
        db.insertTransaction("simple", "Spanish", "English", "good morning", "bueno mañana", "en", "es", "en-US", "es-ES")
        db.insertTransaction("simple", "French", "English", "thank you", "merci", "en", "fr", "en-US", "fr-FR")
        db.insertTransaction("simple", "German", "English", "good night", "gute nacht", "en", "de", "en-US", "de-DE")
        // A second HistoryActivity is opened so its list loads the three rows just inserted.
        val list = start<HistoryActivity>().binding.historyList
        waitUntil { (list.adapter?.itemCount ?: 0) == 3 }
        // Row 1 is "thank you", the middle of the newest-first list.
        val removed = list.row(1)
        removed.findViewById<View>(R.id.history_action).performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        // The popup's listener is called with the delete item directly, as a tap on that menu
        // entry would.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.menu_delete))
        confirmDelete()

        waitUntil { history().size == 2 && list.adapter!!.itemCount == 2 }
        removed.performClick() // a tap on the removed row does nothing
        // The two remaining rows keep their newest-first order.
        assertEquals(listOf("good night", "good morning"),
            (0..1).map { list.row(it).findViewById<TextView>(R.id.history_title).text.toString() })
    }
}
