package com.raltevo.all.languages.voice.text.document.free.translation.adb_test_1.room

import G0.e_2
import G0.f_2
import G0.v_2

import I0.j_2

import M0.b_2

import app.conversation.data.ConversationDao
import app.model.Conversation

import kotlinx.coroutines.flow.Flow

import kotlin.reflect.KClass

import M0.k_2

/**
 * Maps Conversation to the conversation table. The insert binder and both read paths follow the
 * same column order.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
class ConversationDao_Impl(
    __db: v_2,
) : ConversationDao {
    private val __db: v_2

    private val __insertAdapterOfConversation: f_2<Conversation>

    private val __deleteAdapterOfConversation: e_2<Conversation>
    init {
        this.__db = __db
        this.__insertAdapterOfConversation = object : f_2<Conversation>() {
            // nullif turns a cid of 0 into NULL, so SQLite assigns the next autoincrement id. Any
            // other cid is stored as given, and OR ABORT fails the insert if that id already
            // exists.
            override fun b(): String = "INSERT OR ABORT INTO `conversation` (`_cid`,`_date`,`_time`,`_type`,`_Langfirst`,`_Langsecond`,`_txtFrst`,`_txtScnd`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"

            // Bind indexes 1 to 8 follow the column list in the SQL above.
            override fun a(statement: R0.e_2, entity: Conversation) {
                statement.v(1, entity.cid)
                statement.w(2, entity.convDate)
                statement.w(3, entity.convTime)
                statement.v(4, entity.personType.toLong())
                statement.v(5, entity.languageFirst.toLong())
                statement.v(6, entity.languageSecond.toLong())
                statement.w(7, entity.textFirst)
                statement.w(8, entity.textSecond)
            }
        }
        this.__deleteAdapterOfConversation = object : e_2<Conversation>() {
            // Matches on _cid alone; the other fields of the passed entity are ignored.
            override fun b(): String = "DELETE FROM `conversation` WHERE `_cid` = ?"

            override fun a(statement: R0.e_2, entity: Conversation) {
                statement.v(1, entity.cid)
            }
        }
    }

    public override fun deleteAll() {
        // Removes every row. AUTOINCREMENT still keeps new ids above those already used.
        val _sql: String = "DELETE FROM conversation"
        return b_2.d(this.__db, false, true) { _connection ->
            val _stmt: R0.e_2 = _connection.D1(_sql)
            try {
                _stmt.A1()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Entities whose cid is not in the table delete nothing, and an empty list deletes nothing.
     */
    public override fun deleteList(arrayList: List<Conversation>) {
        return b_2.d(this.__db, false, true) { _connection ->
            __deleteAdapterOfConversation.d(_connection, arrayList)
        }
    }

    /**
     * Pass cid 0 to get a new row, as described at the insert SQL.
     */
    public override fun insertConversation(conversation: Conversation): Long = b_2.d(this.__db, false, true) { _connection ->
        __insertAdapterOfConversation.d(_connection, conversation)
    }

    public override fun getAllConversationsFlow(): Flow<List<Conversation>> = observeConversations()

    private fun observeConversations(): Flow<List<Conversation>> {
        val _sql: String = "SELECT * FROM conversation"
        // conversation is passed as the table this query reads; keep it in step with the SQL.
        return j_2.a(__db, false, arrayOf("conversation")) { _connection ->
            val _stmt: R0.e_2 = _connection.D1(_sql)
            try {
                // Columns are looked up by name, so the column order of SELECT * does not matter.
                val _columnIndexOfCid: Int = k_2.c(_stmt, "_cid")
                val _columnIndexOfConvDate: Int = k_2.c(_stmt, "_date")
                val _columnIndexOfConvTime: Int = k_2.c(_stmt, "_time")
                val _columnIndexOfPersonType: Int = k_2.c(_stmt, "_type")
                val _columnIndexOfLanguageFirst: Int = k_2.c(_stmt, "_Langfirst")
                val _columnIndexOfLanguageSecond: Int = k_2.c(_stmt, "_Langsecond")
                val _columnIndexOfTextFirst: Int = k_2.c(_stmt, "_txtFrst")
                val _columnIndexOfTextSecond: Int = k_2.c(_stmt, "_txtScnd")
                val _result: MutableList<Conversation> = mutableListOf<Conversation>()
                while (_stmt.A1()) {
                    val _item: Conversation
                    val _tmpCid: Long
                    _tmpCid = _stmt.getLong(_columnIndexOfCid)
                    val _tmpConvDate: String
                    _tmpConvDate = _stmt.g1(_columnIndexOfConvDate)
                    val _tmpConvTime: String
                    _tmpConvTime = _stmt.g1(_columnIndexOfConvTime)
                    val _tmpPersonType: Int
                    // Stored as INTEGER, and toInt keeps only the low 32 bits; for example,
                    // 4294967297 becomes 1.
                    _tmpPersonType = _stmt.getLong(_columnIndexOfPersonType).toInt()
                    val _tmpLanguageFirst: Int
                    _tmpLanguageFirst = _stmt.getLong(_columnIndexOfLanguageFirst).toInt()
                    val _tmpLanguageSecond: Int
                    _tmpLanguageSecond = _stmt.getLong(_columnIndexOfLanguageSecond).toInt()
                    val _tmpTextFirst: String
                    _tmpTextFirst = _stmt.g1(_columnIndexOfTextFirst)
                    val _tmpTextSecond: String
                    _tmpTextSecond = _stmt.g1(_columnIndexOfTextSecond)
                    // Argument order must match the Conversation constructor: cid, date, time,
                    // type, first and second language, then first and second text.
                    _item = Conversation(_tmpCid,_tmpConvDate,_tmpConvTime,_tmpPersonType,_tmpLanguageFirst,_tmpLanguageSecond,_tmpTextFirst,_tmpTextSecond)
                    _result.add(_item)
                }
                // An empty table yields an empty list, not null.
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    public override fun getAllConversations(): List<Conversation> = loadAllConversations()

    /**
     * Same row mapping as observeConversations; change both together.
     */
    private fun loadAllConversations(): List<Conversation> {
        val _sql: String = "SELECT * FROM conversation"
        return b_2.d(__db, true, false) { _connection ->
            val _stmt: R0.e_2 = _connection.D1(_sql)
            try {
                val _columnIndexOfCid: Int = k_2.c(_stmt, "_cid")
                val _columnIndexOfConvDate: Int = k_2.c(_stmt, "_date")
                val _columnIndexOfConvTime: Int = k_2.c(_stmt, "_time")
                val _columnIndexOfPersonType: Int = k_2.c(_stmt, "_type")
                val _columnIndexOfLanguageFirst: Int = k_2.c(_stmt, "_Langfirst")
                val _columnIndexOfLanguageSecond: Int = k_2.c(_stmt, "_Langsecond")
                val _columnIndexOfTextFirst: Int = k_2.c(_stmt, "_txtFrst")
                val _columnIndexOfTextSecond: Int = k_2.c(_stmt, "_txtScnd")
                val _result: MutableList<Conversation> = mutableListOf<Conversation>()
                while (_stmt.A1()) {
                    val _item: Conversation
                    val _tmpCid: Long
                    _tmpCid = _stmt.getLong(_columnIndexOfCid)
                    val _tmpConvDate: String
                    _tmpConvDate = _stmt.g1(_columnIndexOfConvDate)
                    val _tmpConvTime: String
                    _tmpConvTime = _stmt.g1(_columnIndexOfConvTime)
                    val _tmpPersonType: Int
                    _tmpPersonType = _stmt.getLong(_columnIndexOfPersonType).toInt()
                    val _tmpLanguageFirst: Int
                    _tmpLanguageFirst = _stmt.getLong(_columnIndexOfLanguageFirst).toInt()
                    val _tmpLanguageSecond: Int
                    _tmpLanguageSecond = _stmt.getLong(_columnIndexOfLanguageSecond).toInt()
                    val _tmpTextFirst: String
                    _tmpTextFirst = _stmt.g1(_columnIndexOfTextFirst)
                    val _tmpTextSecond: String
                    _tmpTextSecond = _stmt.g1(_columnIndexOfTextSecond)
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
         * Empty, so the database's map gives ConversationDao no extra classes.
         */
        public fun getRequiredMigrations(): List<KClass<*>> = emptyList()
    }
}
