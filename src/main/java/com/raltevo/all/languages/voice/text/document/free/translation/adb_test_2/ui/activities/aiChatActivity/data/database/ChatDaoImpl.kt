/*
 * Runs the chat message queries: saving one message, loading every message for a character, and
 * deleting them. Writes go through performSuspending inside a transaction, while the read runs
 * read-only without one. Each query prepares its statement on the given connection and closes it
 * in finally. Rows map field by field onto ChatEntity, and messageId is the key that decides
 * whether a save inserts or updates.
 */
package com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.aiChatActivity.data.database

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import dao.ChatDao
import app.chat.model.ChatEntity
import kotlin.reflect.KClass

public class ChatDaoImpl(
  __db: RoomDatabase,
) : ChatDao {
  private val __db: RoomDatabase

  /**
   * Tries the INSERT first and falls back to the UPDATE when the messageId already exists, so
   * saving message 7 twice leaves one row holding the second save's fields.
   */
  private val __upsertAdapterOfChatEntity: EntityUpsertAdapter<ChatEntity>
  init {
    this.__db = __db
    this.__upsertAdapterOfChatEntity = EntityUpsertAdapter<ChatEntity>(object : EntityInsertAdapter<ChatEntity>() {
      protected override fun createQuery(): String = "INSERT INTO `ChatEntity` (`messageId`,`chatId`,`requestText`,`responseText`,`characterId`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ChatEntity) {
        statement.bindLong(1, entity.messageId)
        statement.bindLong(2, entity.chatId)
        statement.bindText(3, entity.requestText)
        statement.bindText(4, entity.responseText)
        statement.bindLong(5, entity.characterId)
      }
    }, object : EntityDeleteOrUpdateAdapter<ChatEntity>() {
      protected override fun createQuery(): String = "UPDATE `ChatEntity` SET `messageId` = ?,`chatId` = ?,`requestText` = ?,`responseText` = ?,`characterId` = ? WHERE `messageId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: ChatEntity) {
        statement.bindLong(1, entity.messageId)
        statement.bindLong(2, entity.chatId)
        statement.bindText(3, entity.requestText)
        statement.bindText(4, entity.responseText)
        statement.bindLong(5, entity.characterId)
        // Binds the WHERE placeholder; since it repeats messageId, the key is both matched and set
        // to the same value.
        statement.bindLong(6, entity.messageId)
      }
    })
  }

  /**
   * Not read-only and inside a transaction, since the upsert may run two statements.
   */
  public override suspend fun insertMessage(message: ChatEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfChatEntity.upsert(_connection, message)
  }

  public override suspend fun getMessagesByCharacterId(characterId: Long): List<ChatEntity> {
    val _sql: String = "SELECT * FROM ChatEntity WHERE characterId=?"
    // Read-only and without a transaction because it only selects.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, characterId)
        // Looks up positions by name, so the mapping holds whatever column order SELECT * returns;
        // a missing column throws.
        val _columnIndexOfMessageId: Int = getColumnIndexOrThrow(_stmt, "messageId")
        val _columnIndexOfChatId: Int = getColumnIndexOrThrow(_stmt, "chatId")
        val _columnIndexOfRequestText: Int = getColumnIndexOrThrow(_stmt, "requestText")
        val _columnIndexOfResponseText: Int = getColumnIndexOrThrow(_stmt, "responseText")
        val _columnIndexOfCharacterId: Int = getColumnIndexOrThrow(_stmt, "characterId")
        val _result: MutableList<ChatEntity> = mutableListOf()
        // One ChatEntity is added per row; with no rows for the character the list comes back
        // empty rather than null.
        while (_stmt.step()) {
          val _item: ChatEntity
          val _tmpMessageId: Long
          _tmpMessageId = _stmt.getLong(_columnIndexOfMessageId)
          val _tmpChatId: Long
          _tmpChatId = _stmt.getLong(_columnIndexOfChatId)
          val _tmpRequestText: String
          _tmpRequestText = _stmt.getText(_columnIndexOfRequestText)
          val _tmpResponseText: String
          _tmpResponseText = _stmt.getText(_columnIndexOfResponseText)
          val _tmpCharacterId: Long
          _tmpCharacterId = _stmt.getLong(_columnIndexOfCharacterId)
          _item = ChatEntity(_tmpMessageId,_tmpChatId,_tmpRequestText,_tmpResponseText,_tmpCharacterId)
          _result.add(_item)
        }
        _result
      } finally {
        // Closes the statement even when binding or reading throws.
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteByCharacterId(characterId: Long): Unit {
    val _sql: String = "DELETE FROM ChatEntity WHERE characterId=?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, characterId)
        // One step runs the DELETE; matching no rows is not an error.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Empty, so the database registers no type converters for this DAO.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
