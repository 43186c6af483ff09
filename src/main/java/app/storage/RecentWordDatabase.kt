/*
 * Keeps two SQLite tables at schema version 1, history and bookmarks. Rows are inserted from
 * ContentValues that the caller builds. SQLite assigns each row's id on insert, and rows are
 * removed by that id. existsRecord lets a caller check whether a bookmark id it holds still has a
 * row.
 */
package app.storage

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The dictionary's recent words (history rows) and bookmarks, as ModernDictionaryActivity writes
 * them: a looked-up word goes to history; bookmarking it moves it to bookmarks and back.
 */
class RecentWordDatabase(context: Context) : SQLiteOpenHelper(context, "recent_words.db", null, 1) {

    /**
     * Runs only when the database file is first created; callers must use these column names as
     * keys in their ContentValues.
     */
    override fun onCreate(db: SQLiteDatabase) {
        // In history, str_date is an integer column, while bookmarks stores str_date and str_time
        // as text.
        db.execSQL("create table history (id integer primary key autoincrement, word text, img_history integer, str_date integer, flag_img integer, lang_url text, language_txt text)")
        // Only bookmarks keeps the definition text and a bookmark column.
        db.execSQL("create table bookmarks (id integer primary key autoincrement, word text, str_date text, str_time text, definition text, flag_img integer, lang_url text, language_txt text, img integer, bookmark integer)")
    }

    /**
     * Nothing runs on a version change; existing tables keep their columns.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    /** Adds a history row; returns its id, or -1 when there is nothing to add. */
    fun insertRecord(values: ContentValues?): Long =
        if (values == null) -1L else writableDatabase.insert("history", null, values)

    /** Removes the history row with this id. */
    fun removeRecord(id: String) {
        // Deletes by the string form of the id; an id with no row deletes nothing and raises no
        // error.
        writableDatabase.delete("history", "id = ?", arrayOf(id))
    }

    /** Adds a bookmark row and returns its id. */
    fun addRecord(values: ContentValues): Long = writableDatabase.insert("bookmarks", null, values)

    /** Deletes the bookmark row with this id. */
    fun deleteRecord(id: String) {
        // Same rule as for history: an unknown id is a silent no-op.
        writableDatabase.delete("bookmarks", "id = ?", arrayOf(id))
    }

    /** Whether the bookmark row with this id is still there. */
    fun existsRecord(id: Long): Boolean =
        readableDatabase.rawQuery("select id from bookmarks where id = ?", arrayOf(id.toString())).use { it.count > 0 }
}
