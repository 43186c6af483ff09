package com.raltevo.all.languages.voice.text.document.free.translation.adb_test_1.room

import G0.z_2

import M0.p_2

import R0.b_2

import androidx.room.InvalidationTracker

import app.conversation.data.ConversationDao

import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
class MyAppDatabase_Impl : MyAppDatabase() {
    /**
     * Built on first use, then reused for every conversationDao() call.
     */
    private val conversationDaoLazy: Lazy<ConversationDao> = lazy {
        ConversationDao_Impl(this)
    }

    override fun o(): z_2 {
        // The first hash string must equal the identity_hash written into room_master_table below,
        // so the two change together.
        val _openDelegate: z_2 = object : z_2(1,
                "8a284096f63a2a1401b268099255ef08", "dc6517151ff8e12bbefd7ade671e4740") {
            override fun a(connection: b_2) {
                // Column names and types here must match the expected column info built in j(), or
                // the schema check reports a mismatch.
                R0.a_2.a(connection, "CREATE TABLE IF NOT EXISTS `words_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `word` TEXT NOT NULL)")
                R0.a_2.a(connection, "CREATE TABLE IF NOT EXISTS `conversation` (`_cid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_date` TEXT NOT NULL, `_time` TEXT NOT NULL, `_type` INTEGER NOT NULL, `_Langfirst` INTEGER NOT NULL, `_Langsecond` INTEGER NOT NULL, `_txtFrst` TEXT NOT NULL, `_txtScnd` TEXT NOT NULL)")
                R0.a_2.a(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // The fixed id 42 keeps a single row, and INSERT OR REPLACE overwrites the stored
                // hash instead of adding a second one.
                R0.a_2.a(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8a284096f63a2a1401b268099255ef08')")
            }

            override fun b(connection: b_2) {
                // Drops both tables, so all saved words and conversation history are lost.
                R0.a_2.a(connection, "DROP TABLE IF EXISTS `words_history`")
                R0.a_2.a(connection, "DROP TABLE IF EXISTS `conversation`")
            }

            override fun f(connection: b_2) {
            }

            override fun g(connection: b_2) {
                this@MyAppDatabase_Impl.K(connection)
            }

            override fun h(connection: b_2) {
            }

            override fun i(connection: b_2) {
                M0.b_2.a(connection)
            }

            override fun j(connection: b_2): z_2.a_2 {
                // The expected layout of words_history, compared against the live table read from
                // the connection.
                val _columnsWordsHistory: MutableMap<String, p_2.a_2> = mutableMapOf<String,
                        p_2.a_2>()
                _columnsWordsHistory.put("id", p_2.a_2(
                    name = "id",
                    type = "INTEGER",
                    notNull = true,
                    primaryKeyPosition = 1,
                    defaultValue = null,
                    createdFrom = 1
                ))
                _columnsWordsHistory.put("word", p_2.a_2(
                    name = "word",
                    type = "TEXT",
                    notNull = true,
                    primaryKeyPosition = 0,
                    defaultValue = null,
                    createdFrom = 1
                ))
                val _foreignKeysWordsHistory: MutableSet<p_2.c_2> = mutableSetOf<p_2.c_2>()
                val _indicesWordsHistory: MutableSet<p_2.d_2> = mutableSetOf<p_2.d_2>()
                val _infoWordsHistory: p_2 = p_2(
                    tableName = "words_history",
                    columns = _columnsWordsHistory,
                    foreignKeys = _foreignKeysWordsHistory,
                    indices = _indicesWordsHistory
                )
                val _existingWordsHistory: p_2 = p_2.e.a(
                    connection,
                    "words_history"
                )
                // Tables are checked in order. The first mismatch returns false with the expected
                // and found layouts in the message.
                if (!_infoWordsHistory.equals(_existingWordsHistory)) {
                    return z_2.a_2(
                        false,
                        "words_history(com.raltevo.all.languages.voice.text.document.free.translation.adb_test_1.room.entities.WordsHistory).\n Expected:\n${_infoWordsHistory}\n Found:\n${_existingWordsHistory}"
                    )
                }
                // Every conversation column is NOT NULL with no default, so inserts must supply
                // all eight values.
                val _columnsConversation: MutableMap<String, p_2.a_2> = mutableMapOf<String,
                        p_2.a_2>()
                _columnsConversation.put("_cid", p_2.a_2(
                    name = "_cid",
                    type = "INTEGER",
                    notNull = true,
                    primaryKeyPosition = 1,
                    defaultValue = null,
                    createdFrom = 1
                ))
                _columnsConversation.put("_date", p_2.a_2(
                    name = "_date",
                    type = "TEXT",
                    notNull = true,
                    primaryKeyPosition = 0,
                    defaultValue = null,
                    createdFrom = 1
                ))
                _columnsConversation.put("_time", p_2.a_2(
                    name = "_time",
                    type = "TEXT",
                    notNull = true,
                    primaryKeyPosition = 0,
                    defaultValue = null,
                    createdFrom = 1
                ))
                _columnsConversation.put("_type", p_2.a_2(
                    name = "_type",
                    type = "INTEGER",
                    notNull = true,
                    primaryKeyPosition = 0,
                    defaultValue = null,
                    createdFrom = 1
                ))
                _columnsConversation.put("_Langfirst", p_2.a_2(
                    name = "_Langfirst",
                    type = "INTEGER",
                    notNull = true,
                    primaryKeyPosition = 0,
                    defaultValue = null,
                    createdFrom = 1
                ))
                _columnsConversation.put("_Langsecond", p_2.a_2(
                    name = "_Langsecond",
                    type = "INTEGER",
                    notNull = true,
                    primaryKeyPosition = 0,
                    defaultValue = null,
                    createdFrom = 1
                ))
                _columnsConversation.put("_txtFrst", p_2.a_2(
                    name = "_txtFrst",
                    type = "TEXT",
                    notNull = true,
                    primaryKeyPosition = 0,
                    defaultValue = null,
                    createdFrom = 1
                ))
                _columnsConversation.put("_txtScnd", p_2.a_2(
                    name = "_txtScnd",
                    type = "TEXT",
                    notNull = true,
                    primaryKeyPosition = 0,
                    defaultValue = null,
                    createdFrom = 1
                ))
                val _foreignKeysConversation: MutableSet<p_2.c_2> = mutableSetOf<p_2.c_2>()
                val _indicesConversation: MutableSet<p_2.d_2> = mutableSetOf<p_2.d_2>()
                val _infoConversation: p_2 = p_2(
                    tableName = "conversation",
                    columns = _columnsConversation,
                    foreignKeys = _foreignKeysConversation,
                    indices = _indicesConversation
                )
                val _existingConversation: p_2 = p_2.e.a(
                    connection,
                    "conversation"
                )
                if (!_infoConversation.equals(_existingConversation)) {
                    return z_2.a_2(
                        false,
                        "conversation(com.raltevo.all.languages.voice.text.document.free.translation.adb_test_1.room.entities.Conversation).\n Expected:\n${_infoConversation}\n Found:\n${_existingConversation}"
                    )
                }
                // Reached only when both tables match.
                return z_2.a_2(true, null)
            }
        }
        return _openDelegate
    }

    override fun n(): InvalidationTracker {
        val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
        val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
        // Only these two tables are tracked. A new table must be listed here as well as created
        // above.
        return InvalidationTracker(this, _shadowTablesMap, _viewTables,
            "words_history", "conversation")
    }

    override fun k(autoMigrationSpecs: Map<KClass<Any>, Any>):
            List<K0.a_2> = mutableListOf<K0.a_2>()

    override fun y(): Set<KClass<Any>> = mutableSetOf<KClass<Any>>()

    override fun A(): Map<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
        // ConversationDao_Impl lists no extra classes, so this entry maps to an empty list.
        _typeConvertersMap.put(ConversationDao::class, ConversationDao_Impl.getRequiredMigrations())
        return _typeConvertersMap
    }

    public override fun conversationDao(): ConversationDao = conversationDaoLazy.value
}
