/*
 * Robolectric tests drive the AI translator, its reply-language picker, the character grid and a
 * character chat against an AiChatServer. The server listens on the port taken from the app's base
 * URL setting. Each test starts with a fresh server, an online device and 8 coins. Replies arrive
 * in pieces, so awaitReply and storedReplies poll the main looper and the chat DAO until the text
 * ends with "words.", which every expected reply here does. The server must be running before any
 * activity is built.
 */
package com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.aiChatActivity.ui

import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di2.AppClassBase
import app.storage.CoinCounter
import com.raltevo.all.languages.voice.text.document.free.translation.R
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.PremiumActivity
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.aiCharacters.ui.AiCharactersActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import standin.AiChatServer
import standin.setOnline

/**
 * The AI chat screens against the stand-in AI chat server, at the address of the app's setting
 * R.string.ai_chat_base_url.
 */
@RunWith(RobolectricTestRunner::class)
class AiChatScreensTest {
    /**
     * Started anew in setUp for every test and stopped in tearDown.
     */
    private lateinit var server: AiChatServer
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Looked up through the app component on each read; the translator's messages are read under
     * character id -1 below.
     */
    private val dao get() = (app as AppClassBase).component.chatDaoProvider.get()

    @Before
    fun setUp() {
        // The port is the text after the last colon and before the next slash, so a value ending
        // in ":8080/v1/" gives 8080.
        server = AiChatServer.start(app.getString(R.string.ai_chat_base_url).substringAfterLast(':').substringBefore('/').toInt())
        setOnline(app)
        // Eight coins, so the first prompt leaves the 7 that the first test expects.
        setCoins(8)
    }

    /** AppPrefs seeds the coins from storage in the background, then stores each change: set once it stores. */
    private fun setCoins(count: Int) {
        val prefs = (app as AppClassBase).component.appPrefsProvider.get()
        // Up to 200 tries, 10 ms apart. The counter is rewritten on each try because the
        // background seeding can overwrite it. The loop ends only once the stored value, as a
        // Float, matches and the counter still holds it; otherwise it returns quietly after about
        // 2 s.
        repeat(200) {
            CoinCounter.coins.value = count
            if (prefs.getCoinUsed() == count.toFloat() && CoinCounter.coins.value == count) return
            Thread.sleep(10)
        }
    }

    @After
    fun tearDown() = server.stop()

    /** Runs the main looper until the chat list shows a reply that contains part. */
    private fun awaitReply(list: RecyclerView, part: String): String {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            // Measuring and laying out by hand makes the RecyclerView create and bind its rows, so
            // childCount and the row views can be read.
            list.measure(0, 0)
            list.layout(0, 0, 1000, 2000)
            val reply = (0 until list.childCount)
                .map { list.getChildAt(it).findViewById<TextView>(R.id.chatResponseText).text.toString() }
                .firstOrNull { it.contains(part) }
            // A row that contains the prompt but not yet the closing "words." is still arriving,
            // so the loop goes on, for at most 200 rounds of 20 ms.
            if (reply != null && reply.endsWith("words.")) return reply
            Thread.sleep(20)
        }
        throw AssertionError("no reply containing $part")
    }

    /**
     * Polls storage up to 100 times, 20 ms apart, and accepts the rows only when there is at least
     * one and every one ends in "words.". After that it returns whatever is stored, even an empty
     * list, so a caller's assertion shows the real rows.
     */
    private fun storedReplies(characterId: Long): List<String> {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            val rows = runBlocking { dao.getMessagesByCharacterId(characterId) }
            if (rows.isNotEmpty() && rows.all { it.responseText.endsWith("words.") }) return rows.map { it.responseText }
            Thread.sleep(20)
        }
        return runBlocking { dao.getMessagesByCharacterId(characterId) }.map { it.responseText }
    }

    @Test
    fun aPromptCostsACoinItsStreamedReplyIsShownAndStoredAndAtZeroCoinsSendingOpensPremium() {
        val screen = Robolectric.buildActivity(AiTranslatorActivity::class.java, Intent(app, AiTranslatorActivity::class.java)).setup().get()
        screen.binding.edtText.setText("What is a verb?")
        screen.binding.cvSend.performClick()

        val reply = awaitReply(screen.binding.rvChat, "What is a verb?")
        assertEquals("Answering in English (turn 1): you asked \"What is a verb?\", 4 words.", reply)
        assertEquals(7, CoinCounter.coins.value)
        assertEquals(listOf(reply), storedReplies(-1))
        assertEquals(View.VISIBLE, screen.binding.cvDelete.visibility)

        // Idling lets the screen react to the new coin count before its unlock view is checked.
        setCoins(0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, screen.binding.cvUnlockNow.visibility)
        screen.binding.edtText.setText("Another one")
        screen.binding.cvSend.performClick()
        // At zero coins the send opens PremiumActivity instead of asking the server, takes no coin
        // and stores nothing new.
        assertEquals(PremiumActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertEquals(0, CoinCounter.coins.value)
        assertEquals(1, storedReplies(-1).size)
    }

    @Test
    fun tappingASuggestionChipPutsTheWordsItShowsInFrontOfThePrompt() {
        val screen = Robolectric.buildActivity(AiTranslatorActivity::class.java, Intent(app, AiTranslatorActivity::class.java)).setup().get()
        val chip = screen.binding.cardTen
        val shown = (chip.getChildAt(0) as TextView).text.toString()
        assertEquals("Translate this text:", shown)
        screen.binding.edtText.setText("good morning")
        // The chip's own text plus a space goes in front of what was typed.
        chip.performClick()
        assertEquals("Translate this text: good morning", screen.binding.edtText.text.toString())
    }

    @Test
    fun thePickedReplyLanguageIsSavedAndAsked() {
        val picker = Robolectric.buildActivity(AiChatLanguageActivity::class.java,
            Intent(app, AiChatLanguageActivity::class.java).putExtra("isFromAiTranslator", true)).setup().get()
        val list = picker.binding.recyclerView
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        assertEquals("Albanian", list.getChildAt(1).findViewById<TextView>(R.id.chatLanguageName).text.toString())
        // Row 1 selects Albanian, imageOne confirms it, and the picker finishes with RESULT_OK.
        list.getChildAt(1).performClick()
        picker.binding.imageOne.performClick()
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(picker).resultCode)

        // A new translator screen reads the saved language, so its title and the reply both name
        // Albanian.
        val screen = Robolectric.buildActivity(AiTranslatorActivity::class.java, Intent(app, AiTranslatorActivity::class.java)).setup().get()
        assertEquals("Albanian", screen.binding.titleText.text.toString())
        screen.binding.edtText.setText("Hello")
        screen.binding.cvSend.performClick()
        assertEquals("Answering in Albanian (turn 1): you asked \"Hello\", 1 words.", awaitReply(screen.binding.rvChat, "Hello"))
    }

    @Test
    fun aPickedCharacterChatsWithItsPersonaAndItsHistoryCanBeDeleted() {
        val characters = Robolectric.buildActivity(AiCharactersActivity::class.java, Intent(app, AiCharactersActivity::class.java)).setup().get()
        val grid = characters.binding.recyclerView
        grid.measure(0, 0)
        grid.layout(0, 0, 1000, 2000)
        // The second tile's title is kept to compare with the intent's title extra and the persona
        // in the reply.
        val picked = grid.getChildAt(1).findViewById<TextView>(R.id.characterTitle).text.toString()
        grid.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedActivity hands back the intent once; it is reused to build the chat so that
        // its extras reach the chat screen.
        val opened = shadowOf(characters).nextStartedActivity
        assertEquals(MelveTraChatActivity::class.java.name, opened.component!!.className)

        val chat = Robolectric.buildActivity(MelveTraChatActivity::class.java, opened).setup().get()
        assertEquals(picked, opened.getStringExtra("title"))
        assertTrue(chat.binding.tvDescription.text.isNotEmpty())
        chat.binding.edtText.setText("Who are you?")
        chat.binding.cvSend.performClick()
        val reply = awaitReply(chat.binding.rvChat, "Who are you?")
        assertEquals("Speaking as $picked in English (turn 1): you asked \"Who are you?\", 3 words.", reply)
        // The storage id is the Int positionUser extra widened to Long, with 0 if it is absent.
        val id = opened.getIntExtra("positionUser", 0).toLong()
        assertEquals(listOf(reply), storedReplies(id))

        chat.binding.cvDelete.performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // A fixed 50 rounds of idling with 10 ms pauses, checking nothing, gives the confirmed
        // deletion time to finish.
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertEquals(emptyList<Any>(), runBlocking { dao.getMessagesByCharacterId(id) })
        assertEquals(0, chat.binding.rvChat.adapter!!.itemCount)
    }
}
