/*
 * Room DAO for the conversation table, working over the RoomDatabase passed in. Inserts and
 * deletes go through adapters built in init that bind a Conversation's fields to SQL placeholders,
 * and each write runs through performBlocking in a write transaction. Reads come in two forms with
 * the same row mapping: a Flow that createFlow re-runs when the conversation table is invalidated,
 * and a one-off blocking list. Every prepared statement is closed in a finally block, so a failed
 * step or column lookup does not leave it open.
 */
package com.raltevo.all.languages.voice.text.document.free.translation.adb_test_1.room

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase

import androidx.room.coroutines.createFlow

import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement

import app.conversation.data.ConversationDao
import app.model.Conversation

import kotlinx.coroutines.flow.Flow

import kotlin.reflect.KClass

import androidx.room.util.getColumnIndexOrThrow

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
class ConversationDao_Impl(
    __db: RoomDatabase,
) : ConversationDao {
    private val __db: RoomDatabase

    private val __insertAdapterOfConversation: EntityInsertAdapter<Conversation>

    private val __deleteAdapterOfConversation: EntityDeleteOrUpdateAdapter<Conversation>
    init {
        this.__db = __db
        this.__insertAdapterOfConversation = object : EntityInsertAdapter<Conversation>() {
            // nullif turns a cid of 0 into NULL, so SQLite assigns the next AUTOINCREMENT id.
            // Example: cid 0 gets a fresh id, while cid 7 is inserted as row 7, and if row 7
            // already exists OR ABORT fails the insert with a constraint error.
            override fun createQuery(): String = "INSERT OR ABORT INTO `conversation` (`_cid`,`_date`,`_time`,`_type`,`_Langfirst`,`_Langsecond`,`_txtFrst`,`_txtScnd`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"

            // Placeholder positions 1 to 8 follow the column list in the query above; the Int
            // fields are widened to Long.
            override fun bind(statement: SQLiteStatement, entity: Conversation) {
                statement.bindLong(1, entity.cid)
                statement.bindText(2, entity.convDate)
                statement.bindText(3, entity.convTime)
                statement.bindLong(4, entity.personType.toLong())
                statement.bindLong(5, entity.languageFirst.toLong())
                statement.bindLong(6, entity.languageSecond.toLong())
                statement.bindText(7, entity.textFirst)
                statement.bindText(8, entity.textSecond)
            }
        }
        this.__deleteAdapterOfConversation = object : EntityDeleteOrUpdateAdapter<Conversation>() {
            // Matches on the primary key alone; the entity's other fields are ignored.
            override fun createQuery(): String = "DELETE FROM `conversation` WHERE `_cid` = ?"

            override fun bind(statement: SQLiteStatement, entity: Conversation) {
                statement.bindLong(1, entity.cid)
            }
        }
    }

    /**
     * Removes every row. The AUTOINCREMENT sequence is not reset, so new rows keep getting higher
     * ids.
     */
    public override fun deleteAll() {
        val _sql: String = "DELETE FROM conversation"
        // performBlocking(db, isReadOnly = false, inTransaction = true).
        return performBlocking(this.__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * handleMultiple runs the delete once per entity; an empty list deletes nothing, and an id
     * with no row is a no-op. The whole batch shares one transaction, so a failure rolls it all
     * back.
     */
    public override fun deleteList(arrayList: List<Conversation>) {
        return performBlocking(this.__db, false, true) { _connection ->
            __deleteAdapterOfConversation.handleMultiple(_connection, arrayList)
        }
    }

    /**
     * Returns the rowid SQLite gives the new row, which for this table is the assigned _cid.
     */
    public override fun insertConversation(conversation: Conversation): Long = performBlocking(this.__db, false, true) { _connection ->
        __insertAdapterOfConversation.insertAndReturnId(_connection, conversation)
    }

    public override fun getAllConversationsFlow(): Flow<List<Conversation>> = observeConversations()

    /**
     * createFlow re-runs the block whenever the invalidation tracker reports a change to
     * "conversation", so each emission is a fresh full list. Without ORDER BY, row order is
     * whatever SQLite returns. Any change to this mapping must also be made in
     * loadAllConversations.
     */
    private fun observeConversations(): Flow<List<Conversation>> {
        val _sql: String = "SELECT * FROM conversation"
        return createFlow(__db, false, arrayOf("conversation")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Columns are looked up by name, so the column order of SELECT * does not matter;
                // a missing column throws.
                val _columnIndexOfCid: Int = getColumnIndexOrThrow(_stmt, "_cid")
                val _columnIndexOfConvDate: Int = getColumnIndexOrThrow(_stmt, "_date")
                val _columnIndexOfConvTime: Int = getColumnIndexOrThrow(_stmt, "_time")
                val _columnIndexOfPersonType: Int = getColumnIndexOrThrow(_stmt, "_type")
                val _columnIndexOfLanguageFirst: Int = getColumnIndexOrThrow(_stmt, "_Langfirst")
                val _columnIndexOfLanguageSecond: Int = getColumnIndexOrThrow(_stmt, "_Langsecond")
                val _columnIndexOfTextFirst: Int = getColumnIndexOrThrow(_stmt, "_txtFrst")
                val _columnIndexOfTextSecond: Int = getColumnIndexOrThrow(_stmt, "_txtScnd")
                val _result: MutableList<Conversation> = mutableListOf<Conversation>()
                // step returns false after the last row, so an empty table yields an empty list.
                while (_stmt.step()) {
                    val _item: Conversation
                    val _tmpCid: Long
                    _tmpCid = _stmt.getLong(_columnIndexOfCid)
                    val _tmpConvDate: String
                    _tmpConvDate = _stmt.getText(_columnIndexOfConvDate)
                    val _tmpConvTime: String
                    _tmpConvTime = _stmt.getText(_columnIndexOfConvTime)
                    val _tmpPersonType: Int
                    // Stored as INTEGER and read as Long, then narrowed with toInt; a value
                    // outside the Int range wraps.
                    _tmpPersonType = _stmt.getLong(_columnIndexOfPersonType).toInt()
                    val _tmpLanguageFirst: Int
                    _tmpLanguageFirst = _stmt.getLong(_columnIndexOfLanguageFirst).toInt()
                    val _tmpLanguageSecond: Int
                    _tmpLanguageSecond = _stmt.getLong(_columnIndexOfLanguageSecond).toInt()
                    val _tmpTextFirst: String
                    _tmpTextFirst = _stmt.getText(_columnIndexOfTextFirst)
                    val _tmpTextSecond: String
                    _tmpTextSecond = _stmt.getText(_columnIndexOfTextSecond)
                    // Positional arguments, so they must follow the order of Conversation's
                    // constructor parameters.
                    _item = Conversation(_tmpCid,_tmpConvDate,_tmpConvTime,_tmpPersonType,_tmpLanguageFirst,_tmpLanguageSecond,_tmpTextFirst,_tmpTextSecond)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    public override fun getAllConversations(): List<Conversation> = loadAllConversations()

    private fun loadAllConversations(): List<Conversation> {
        val _sql: String = "SELECT * FROM conversation"
        // Read-only and without a transaction, unlike the write methods.
        return performBlocking(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _columnIndexOfCid: Int = getColumnIndexOrThrow(_stmt, "_cid")
                val _columnIndexOfConvDate: Int = getColumnIndexOrThrow(_stmt, "_date")
                val _columnIndexOfConvTime: Int = getColumnIndexOrThrow(_stmt, "_time")
                val _columnIndexOfPersonType: Int = getColumnIndexOrThrow(_stmt, "_type")
                val _columnIndexOfLanguageFirst: Int = getColumnIndexOrThrow(_stmt, "_Langfirst")
                val _columnIndexOfLanguageSecond: Int = getColumnIndexOrThrow(_stmt, "_Langsecond")
                val _columnIndexOfTextFirst: Int = getColumnIndexOrThrow(_stmt, "_txtFrst")
                val _columnIndexOfTextSecond: Int = getColumnIndexOrThrow(_stmt, "_txtScnd")
                val _result: MutableList<Conversation> = mutableListOf<Conversation>()
                while (_stmt.step()) {
                    val _item: Conversation
                    val _tmpCid: Long
                    _tmpCid = _stmt.getLong(_columnIndexOfCid)
                    val _tmpConvDate: String
                    _tmpConvDate = _stmt.getText(_columnIndexOfConvDate)
                    val _tmpConvTime: String
                    _tmpConvTime = _stmt.getText(_columnIndexOfConvTime)
                    val _tmpPersonType: Int
                    _tmpPersonType = _stmt.getLong(_columnIndexOfPersonType).toInt()
                    val _tmpLanguageFirst: Int
                    _tmpLanguageFirst = _stmt.getLong(_columnIndexOfLanguageFirst).toInt()
                    val _tmpLanguageSecond: Int
                    _tmpLanguageSecond = _stmt.getLong(_columnIndexOfLanguageSecond).toInt()
                    val _tmpTextFirst: String
                    _tmpTextFirst = _stmt.getText(_columnIndexOfTextFirst)
                    val _tmpTextSecond: String
                    _tmpTextSecond = _stmt.getText(_columnIndexOfTextSecond)
                    _item =
                        Conversation(_tmpCid,_tmpConvDate,_tmpConvTime,_tmpPersonType,_tmpLanguageFirst,_tmpLanguageSecond,_tmpTextFirst,_tmpTextSecond)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    public companion object {
        /**
         * No type converters are needed; MyAppDatabase_Impl reports this empty list for
         * ConversationDao.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
