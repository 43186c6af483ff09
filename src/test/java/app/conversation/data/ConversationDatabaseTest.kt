/*
 * Saves four two-sided Conversation rows through ConversationViewModel into MyAppDatabase, then
 * reloads them, deletes two and clears the tables. Both dispatchers handed to the ViewModel are
 * Dispatchers.Main, so its work runs only when the test idles the main looper. reload() idles and
 * returns the list its callback received.
 */
package app.conversation.data

import android.app.Application
import android.os.Looper
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import app.model.Conversation
import com.raltevo.all.languages.voice.text.document.free.translation.R
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_1.room.MyAppDatabase
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConversationDatabaseTest {
    private val context = RuntimeEnvironment.getApplication()
    // built as the app builds it, on the main thread so the ViewModel's work runs when the looper idles
    private val db = Room.databaseBuilder(context, MyAppDatabase::class.java, context.getString(R.string.db_my_translate_new))
        .allowMainThreadQueries().build()
    private val viewModel = ConversationViewModel(db.conversationDao(), Dispatchers.Main, Dispatchers.Main)

    @After
    fun close() = db.close()

    private fun reload(): List<Conversation> {
        var list: List<Conversation>? = null
        viewModel.getAllListSimple { list = it }
        shadowOf(Looper.getMainLooper()).idle()
        // Throws if the callback has not run by the time the looper is idle.
        return list!!
    }

    @Test
    fun twoSidedConversationIsSavedReloadedPartlyDeletedAndCleared() {
        val ids = mutableListOf<Long>()
        // Each row is saved with id 0, so the database assigns the ids.
        listOf(
            Conversation(0, "12/05/2025", "10:01", 1, 0, 5, "good morning", "buenos días"),
            Conversation(0, "12/05/2025", "10:02", 2, 5, 0, "¿cómo estás?", "how are you?"),
            Conversation(0, "12/05/2025", "10:03", 1, 0, 5, "fine, thanks", "bien, gracias"),
            Conversation(0, "13/05/2025", "09:00", 2, 5, 0, "adiós", "goodbye"),
        ).forEach { viewModel.saveConv(it) { id -> ids += id } }
        shadowOf(Looper.getMainLooper()).idle()
        // Ids come back as 1 to 4, in the order the rows were saved.
        assertEquals(listOf(1L, 2L, 3L, 4L), ids)

        val saved = reload()
        // saved[1] is the row with id 2, so the reload returns rows in id order, with the
        // generated id filled in.
        assertEquals(Conversation(2, "12/05/2025", "10:02", 2, 5, 0, "¿cómo estás?", "how are you?"), saved[1])

        // Removing the rows with ids 1 and 3 leaves ids 2 and 4.
        viewModel.deleteList(listOf(saved[0], saved[2]))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("¿cómo estás?", "adiós"), reload().map { it.textFirst })

        // The tables are cleared directly on the database, and the ViewModel's next read sees no
        // rows.
        db.clearAllTables()
        assertEquals(emptyList<Conversation>(), reload())
    }
}
