/*
 * Concrete Room database that creates, validates and tracks the words_history and conversation
 * tables, and hands out a lazily built ConversationDao_Impl. Room calls createOpenDelegate when it
 * opens the file: createAllTables builds a new database, onValidateSchema compares each table's
 * live structure with the expected one, and onOpen starts the invalidation tracker. The tracker
 * and clearAllTables list the same two tables, so observers of either table are notified of
 * changes. The schema is version 1, and no migrations or auto-migrations are supplied.
 */
package com.raltevo.all.languages.voice.text.document.free.translation.adb_test_1.room

import androidx.room.RoomOpenDelegate

import androidx.room.util.TableInfo

import androidx.room.util.dropFtsSyncTriggers

import androidx.sqlite.SQLiteConnection

import androidx.sqlite.execSQL

import androidx.room.InvalidationTracker

import androidx.room.migration.AutoMigrationSpec

import androidx.room.migration.Migration

import app.conversation.data.ConversationDao

import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
class MyAppDatabase_Impl : MyAppDatabase() {
    /**
     * Built on the first conversationDao call and reused after that; Kotlin's default lazy is
     * synchronized, so threads racing on the first call get the same instance.
     */
    private val conversationDaoLazy: Lazy<ConversationDao> = lazy {
        ConversationDao_Impl(this)
    }

    override fun createOpenDelegate(): RoomOpenDelegate {
        // The arguments are the schema version, the identity hash and the legacy identity hash.
        // The identity hash is the same one stored in room_master_table, and Room compares the
        // stored copy with it on open to detect a schema change.
        val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1,
                "8a284096f63a2a1401b268099255ef08", "dc7d96d7af27c98f7f0905d77980e962") {
            override fun createAllTables(connection: SQLiteConnection) {
                // Column names and types here must match the expected column info built in
                // onValidateSchema, or the schema check reports a mismatch.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `words_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `word` TEXT NOT NULL)")
                // These column names must match the ones ConversationDao_Impl binds on insert and
                // reads back by name.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `conversation` (`_cid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_date` TEXT NOT NULL, `_time` TEXT NOT NULL, `_type` INTEGER NOT NULL, `_Langfirst` INTEGER NOT NULL, `_Langsecond` INTEGER NOT NULL, `_txtFrst` TEXT NOT NULL, `_txtScnd` TEXT NOT NULL)")
                // Holds a single row under a fixed id, so INSERT OR REPLACE below overwrites that
                // row rather than adding a new one.
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8a284096f63a2a1401b268099255ef08')")
            }

            // Only the two entity tables are dropped; room_master_table is left in place.
            override fun dropAllTables(connection: SQLiteConnection) {
                connection.execSQL("DROP TABLE IF EXISTS `words_history`")
                connection.execSQL("DROP TABLE IF EXISTS `conversation`")
            }

            override fun onCreate(connection: SQLiteConnection) {
            }

            override fun onOpen(connection: SQLiteConnection) {
                // Starts change tracking on this connection, which the Flow in
                // ConversationDao_Impl relies on for its updates.
                this@MyAppDatabase_Impl.internalInitInvalidationTracker(connection)
            }

            override fun onPostMigrate(connection: SQLiteConnection) {
            }

            override fun onPreMigrate(connection: SQLiteConnection) {
                // Before a migration runs, removes any FTS sync triggers Room has installed.
                dropFtsSyncTriggers(connection)
            }

            // Builds the expected TableInfo for each table and reads the actual one from the
            // connection with TableInfo.read. The first mismatch returns false with an
            // Expected/Found message, which Room treats as a failed open.
            override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
                val _columnsWordsHistory: MutableMap<String, TableInfo.Column> = mutableMapOf<String,
                        TableInfo.Column>()
                // primaryKeyPosition 1 makes id the only primary-key column; the other columns use
                // 0, meaning they are not part of the key.
                _columnsWordsHistory.put("id", TableInfo.Column(
                    name = "id",
                    type = "INTEGER",
                    notNull = true,
                    primaryKeyPosition = 1,
                    defaultValue = null,
                    createdFrom = 1
                ))
                _columnsWordsHistory.put("word", TableInfo.Column(
                    name = "word",
                    type = "TEXT",
                    notNull = true,
                    primaryKeyPosition = 0,
                    defaultValue = null,
                    createdFrom = 1
                ))
                val _foreignKeysWordsHistory: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
                val _indicesWordsHistory: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
                val _infoWordsHistory: TableInfo = TableInfo(
                    name = "words_history",
                    columns = _columnsWordsHistory,
                    foreignKeys = _foreignKeysWordsHistory,
                    indices = _indicesWordsHistory
                )
                val _existingWordsHistory: TableInfo = TableInfo.read(
                    connection,
                    "words_history"
                )
                // The check stops at the first table that differs, so conversation is not checked
                // when words_history already fails.
                if (!_infoWordsHistory.equals(_existingWordsHistory)) {
                    return RoomOpenDelegate.ValidationResult(
                        false,
                        "words_history(com.raltevo.all.languages.voice.text.document.free.translation.adb_test_1.room.entities.WordsHistory).\n Expected:\n${_infoWordsHistory}\n Found:\n${_existingWordsHistory}"
                    )
                }
                // Must match the CREATE TABLE statement for conversation in createAllTables column
                // for column, including NOT NULL and the single primary key on _cid.
                val _columnsConversation: MutableMap<String, TableInfo.Column> = mutableMapOf<String,
                        TableInfo.Column>()
                _columnsConversation.put("_cid", TableInfo.Column(
                    name = "_cid",
                    type = "INTEGER",
                    notNull = true,
                    primaryKeyPosition = 1,
                    defaultValue = null,
                    createdFrom = 1
                ))
                _columnsConversation.put("_date", TableInfo.Column(
                    name = "_date",
                    type = "TEXT",
                    notNull = true,
                    primaryKeyPosition = 0,
                    defaultValue = null,
                    createdFrom = 1
                ))
                _columnsConversation.put("_time", TableInfo.Column(
                    name = "_time",
                    type = "TEXT",
                    notNull = true,
                    primaryKeyPosition = 0,
                    defaultValue = null,
                    createdFrom = 1
                ))
                _columnsConversation.put("_type", TableInfo.Column(
                    name = "_type",
                    type = "INTEGER",
                    notNull = true,
                    primaryKeyPosition = 0,
                    defaultValue = null,
                    createdFrom = 1
                ))
                _columnsConversation.put("_Langfirst", TableInfo.Column(
                    name = "_Langfirst",
                    type = "INTEGER",
                    notNull = true,
                    primaryKeyPosition = 0,
                    defaultValue = null,
                    createdFrom = 1
                ))
                _columnsConversation.put("_Langsecond", TableInfo.Column(
                    name = "_Langsecond",
                    type = "INTEGER",
                    notNull = true,
                    primaryKeyPosition = 0,
                    defaultValue = null,
                    createdFrom = 1
                ))
                _columnsConversation.put("_txtFrst", TableInfo.Column(
                    name = "_txtFrst",
                    type = "TEXT",
                    notNull = true,
                    primaryKeyPosition = 0,
                    defaultValue = null,
                    createdFrom = 1
                ))
                _columnsConversation.put("_txtScnd", TableInfo.Column(
                    name = "_txtScnd",
                    type = "TEXT",
                    notNull = true,
                    primaryKeyPosition = 0,
                    defaultValue = null,
                    createdFrom = 1
                ))
                val _foreignKeysConversation: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
                val _indicesConversation: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
                val _infoConversation: TableInfo = TableInfo(
                    name = "conversation",
                    columns = _columnsConversation,
                    foreignKeys = _foreignKeysConversation,
                    indices = _indicesConversation
                )
                val _existingConversation: TableInfo = TableInfo.read(
                    connection,
                    "conversation"
                )
                if (!_infoConversation.equals(_existingConversation)) {
                    return RoomOpenDelegate.ValidationResult(
                        false,
                        "conversation(com.raltevo.all.languages.voice.text.document.free.translation.adb_test_1.room.entities.Conversation).\n Expected:\n${_infoConversation}\n Found:\n${_existingConversation}"
                    )
                }
                // Both tables matched, so the result is valid and carries no message.
                return RoomOpenDelegate.ValidationResult(true, null)
            }
        }
        return _openDelegate
    }

    /**
     * The empty maps mean there are no FTS shadow tables and no views; only the two named tables
     * are tracked.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
        val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
        return InvalidationTracker(this, _shadowTablesMap, _viewTables,
            "words_history", "conversation")
    }

    override fun clearAllTables() {
        // The false argument says the tables have no foreign keys; all rows are deleted from both
        // tables.
        super.performClear(false, "words_history", "conversation")
    }

    /**
     * No auto-migrations, so both this list and the spec set below are empty.
     */
    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
            List<Migration> = mutableListOf<Migration>()

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf<KClass<out AutoMigrationSpec>>()

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
        // ConversationDao maps to an empty converter list.
        _typeConvertersMap.put(ConversationDao::class, ConversationDao_Impl.getRequiredConverters())
        return _typeConvertersMap
    }

    public override fun conversationDao(): ConversationDao = conversationDaoLazy.value
}
