/*
 * Gives Room access to ChatEntity rows, all keyed by characterId.
 */
package dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import app.chat.model.ChatEntity

/**
 * The AI chat history; ChatDaoImpl is its implementation, reached through AppDatabase.getChatDao().
 */
@Dao
interface ChatDao {

    @Upsert
    suspend fun insertMessage(message: ChatEntity)

    /**
     * Has no ORDER BY, so row order is not guaranteed; an unknown id gives an empty list.
     */
    @Query("SELECT * FROM ChatEntity WHERE characterId=:characterId")
    suspend fun getMessagesByCharacterId(characterId: Long): List<ChatEntity>

    @Query("DELETE FROM ChatEntity WHERE characterId=:characterId")
    suspend fun deleteByCharacterId(characterId: Long)
}
