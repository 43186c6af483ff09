/*
 * Implements the database for Room with a single ChatEntity table and one ChatDaoImpl that is
 * built lazily. Room calls createOpenDelegate when a connection opens: it creates the tables for a
 * new file or validates an existing one, and onOpen then starts the invalidation tracker built in
 * createInvalidationTracker. No migrations, auto-migration specs or type converters are declared,
 * so each of those hooks returns an empty collection.
 */
package com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.aiChatActivity.data.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import dao.ChatDao
import kotlin.reflect.KClass

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST"])
class AppDatabase_Impl : AppDatabase() {
    /**
     * Built on the first getChatDao call and reused afterwards, so every caller shares one
     * ChatDaoImpl bound to this database.
     */
    private val chatDao: Lazy<ChatDao> =
        lazy { ChatDaoImpl(this) }

    override fun createOpenDelegate(): RoomOpenDelegate {
        // Schema version 1 plus two hashes. The first hash is the one written into
        // room_master_table below, and Room compares the stored value with it on open.
        val _openDelegate = object : RoomOpenDelegate(1, "a09736e41b9095813fdb8348b97734f0", "9da8deba32715b3e809d959fd5d52a8a") {
            override fun createAllTables(connection: SQLiteConnection) {
                // messageId is the sole primary key and every column is NOT NULL, matching the
                // non-null values bound in ChatDaoImpl.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `ChatEntity` (`messageId` INTEGER NOT NULL, `chatId` INTEGER NOT NULL, `requestText` TEXT NOT NULL, `responseText` TEXT NOT NULL, `characterId` INTEGER NOT NULL, PRIMARY KEY(`messageId`))")
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // Row id 42 holds the identity hash; OR REPLACE keeps it to a single row.
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a09736e41b9095813fdb8348b97734f0')")
            }

            override fun dropAllTables(connection: SQLiteConnection) {
                connection.execSQL("DROP TABLE IF EXISTS `ChatEntity`")
            }

            override fun onCreate(connection: SQLiteConnection) {
            }

            override fun onOpen(connection: SQLiteConnection) {
                internalInitInvalidationTracker(connection)
            }

            override fun onPostMigrate(connection: SQLiteConnection) {
            }

            override fun onPreMigrate(connection: SQLiteConnection) {
                // Removes full-text sync triggers before a migration runs.
                dropFtsSyncTriggers(connection)
            }

            override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
                val _columnsChatEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
                // Arguments are name, SQL type, not-null, primary key position and default.
                // messageId is key position 1, while the 0 on every other column means it is not
                // part of the key.
                _columnsChatEntity.put("messageId", TableInfo.Column("messageId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsChatEntity.put("chatId", TableInfo.Column("chatId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsChatEntity.put("requestText", TableInfo.Column("requestText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsChatEntity.put("responseText", TableInfo.Column("responseText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsChatEntity.put("characterId", TableInfo.Column("characterId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysChatEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesChatEntity: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoChatEntity: TableInfo = TableInfo("ChatEntity", _columnsChatEntity, _foreignKeysChatEntity, _indicesChatEntity)
                val _existingChatEntity: TableInfo = read(connection, "ChatEntity")
                // Any difference from the live table, such as a missing column or a changed type,
                // yields a failed result whose message shows both layouts, and Room then refuses
                // to open the database.
                if (!_infoChatEntity.equals(_existingChatEntity)) {
                    return RoomOpenDelegate.ValidationResult(false,
                            "ChatEntity(com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.aiChatActivity.data.database.table.ChatEntity).\n Expected:\n${_infoChatEntity}\n Found:\n${_existingChatEntity}")
                }
                return RoomOpenDelegate.ValidationResult(true, null)
            }
        }
        return _openDelegate
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
        val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
        // Only ChatEntity is tracked, with no shadow or view tables mapped.
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "ChatEntity")
    }

    override fun clearAllTables() {
        // false says the table has no foreign keys, so no constraint deferral is needed while its
        // rows are deleted.
        super.performClear(false, "ChatEntity")
    }

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
        // Maps ChatDao to ChatDaoImpl's converter list, which is empty.
        _typeConvertersMap.put(ChatDao::class, ChatDaoImpl.getRequiredConverters())
        return _typeConvertersMap
    }

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
        return _autoMigrationSpecsSet
    }

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val _autoMigrations: MutableList<Migration> = mutableListOf()
        return _autoMigrations
    }

    override fun getChatDao(): ChatDao = chatDao.value
}
