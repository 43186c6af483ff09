/*
 * Exercises ChatUseCase against a local chat server and a Room AppDatabase. Each sendMessage adds
 * a ChatRequest whose answer lands in chatFlow. results() reads the current item list, taking a
 * success's value or an error's message.
 */
package app.chat.usecase

import android.app.Application
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import app.chat.model.ChatEntity
import app.network2.ApiResult
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.aiChatActivity.data.database.AppDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.AiChatServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatTest {
    private val server = AiChatServer.start()
    private val chat = ChatUseCase(server.baseUrl, "test-model")

    @After
    fun stop() = server.stop()

    /**
     * Reads only the current value of chatFlow, without waiting for later updates.
     */
    private suspend fun results() = chat.chatFlow.first().items.map { it.result.value ?: it.result.message }

    @Test
    fun promptsAreAnsweredFromTheStreamWithTheirInstructionAndHistory() = runBlocking {
        chat.sendMessage(ChatRequest(1, "What is the capital of France?"), "", "Respond in Spanish")
        chat.sendMessage(ChatRequest(2, "Who are you?"), "", "Respond Like you are a Albert Einstein in this language French")
        // The newest turn comes first. Each answer echoes the instruction, the turn id and a word
        // count; for example, "What is the capital of France?" counts 6 words.
        assertEquals(listOf(
            "Speaking as Albert Einstein in French (turn 2): you asked \"Who are you?\", 3 words.",
            "Answering in Spanish (turn 1): you asked \"What is the capital of France?\", 6 words.",
        ), results())

        // Once the server is stopped, the next request cannot connect.
        server.stop()
        chat.sendMessage(ChatRequest(3, "Still there?"), "", "Respond in English")
        // The first item is the newest one, turn 3, and it holds an ApiResult.Error instead of
        // text.
        val failed = chat.chatFlow.first().items.first()
        assertTrue(failed.result is ApiResult.Error)
    }

    @Test
    fun historyIsStoredPerCharacterAndReloadedNewestFirst() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val db = Room.databaseBuilder(context, AppDatabase::class.java, "ai_database").build()
        val dao = db.getChatDao()
        dao.insertMessage(ChatEntity(10, 1, "hello", "draft", 7))
        // This reuses message id 10. The reload shows "hi there", not "draft", so the second
        // insert replaced the first row.
        dao.insertMessage(ChatEntity(10, 1, "hello", "hi there", 7))
        dao.insertMessage(ChatEntity(20, 1, "how are you", "well", 7))
        dao.insertMessage(ChatEntity(30, 2, "bonjour", "salut", 8))

        chat.updateChats(dao.getMessagesByCharacterId(7).map { ChatRequest(it.messageId, it.requestText, it.responseText) })
        // Only character 7's rows are loaded, newest first: id 20, then id 10.
        assertEquals(listOf("well", "hi there"), results())

        dao.deleteByCharacterId(7)
        assertEquals(emptyList<ChatEntity>(), dao.getMessagesByCharacterId(7))
        // Deleting by character id leaves the other character's rows in place.
        assertEquals(listOf("bonjour"), dao.getMessagesByCharacterId(8).map { it.requestText })
        db.close()
    }
}
