/*
 * Room access to the conversation table: an insert that replaces on conflict, newest-first reads
 * as a Flow or a blocking list, and deletes of given rows or all rows.
 */
package app.conversation.data

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.model.Conversation
import kotlinx.coroutines.flow.Flow

@Dao
interface ConversationDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertConversation(conversation: Conversation): Long


    @Query("SELECT * FROM conversation ORDER BY timestamp DESC")
    fun getAllConversationsFlow(): Flow<List<Conversation>>
    @Query("SELECT * FROM conversation ORDER BY timestamp DESC")
    fun getAllConversations(): List<Conversation>

    @Delete
    fun deleteList(list: List<Conversation>)

    @Query("DELETE FROM conversation")
    fun deleteAll()

}
