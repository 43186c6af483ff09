/*
 * Stores translation history rows in one SQLite table and hands them back per category. One shared
 * helper from the companion's getInstance opens the database. insertTransaction adds a row,
 * getTransactionsByCategory reads a category's rows in reverse of query order as HistoryItem
 * objects, and deleteTransaction removes one row by id. Raising the schema version drops every
 * stored row.
 */
package app.storage

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

import app.model.HistoryItem

/**
 * SQLite storage for the translation history, grouped by category.
 */

class TranslationHistoryDb private constructor(context: Context) :
    SQLiteOpenHelper(context, "transcheck.db", null, 1) {

    override fun onCreate(sqLiteDatabase: SQLiteDatabase) {
        // id autoincrements, so each inserted row gets a larger id than any before it; every other
        // column is nullable text.
        sqLiteDatabase.execSQL("create table trans ( id integer primary key autoincrement,cat text,to_lang text, from_lang text, orig_text text, translated_text text, from_lang_code text, to_lang_code text, from_speak text, to_speak text)")
    }

    override fun onUpgrade(sqLiteDatabase: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Upgrading discards all history rather than migrating it.
        sqLiteDatabase.execSQL("drop table if exists trans")
        onCreate(sqLiteDatabase)
    }


    fun insertTransaction(
        cat: String?,
        to_lang: String?,
        from_lang: String?,
        orig_text: String?,
        translated_text: String?,
        from_lang_code: String?,
        to_lang_code: String?,
        from_speak: String?,
        to_speak: String?,
    ) {
        // Any exception, such as failing to open the database, is printed and swallowed, so
        // callers get no signal of a lost row; db.insert reports its own errors by returning -1,
        // which is not checked here.
        try{
            val db = this.writableDatabase
            val values = ContentValues()
            values.put("cat", cat)
            values.put("to_lang", to_lang)
            values.put("from_lang", from_lang)
            values.put("orig_text", orig_text)
            values.put("translated_text", translated_text)
            values.put("from_lang_code", from_lang_code)
            values.put("to_lang_code", to_lang_code)
            values.put("from_speak", from_speak)
            values.put("to_speak", to_speak)
            db.insert("trans", null, values)
        }catch (e: Exception){
            e.printStackTrace()
        }

    }

    fun getTransactionsByCategory(category: String): List<HistoryItem>? {
        val db = this.readableDatabase
        var transactions: MutableList<HistoryItem>? = null
        var cursor: Cursor? = null
        try {
            cursor = db.query("trans",
                arrayOf("id", "cat","to_lang","from_lang","orig_text","translated_text","from_lang_code","to_lang_code","from_speak","to_speak"),
                "cat=?", arrayOf(category), null, null, null, null)
            // When no row matches, transactions stays null, so callers get null rather than an
            // empty list.
            if (cursor != null && cursor.count > 0) {
                transactions = ArrayList()
                // Walking back from the last row with moveToPrevious, which returns false after
                // the first row, yields the rows in reverse of the order the query returned them.
                cursor.moveToLast()
                do {
                    val id = cursor.getInt(cursor.getColumnIndexOrThrow("id"))
                    val toLang = cursor.getString(cursor.getColumnIndexOrThrow("to_lang"))
                    val fromLang = cursor.getString(cursor.getColumnIndexOrThrow("from_lang"))
                    val originalText = cursor.getString(cursor.getColumnIndexOrThrow("orig_text"))
                    val translateText = cursor.getString(cursor.getColumnIndexOrThrow("translated_text"))
                    val fromLangCode = cursor.getString(cursor.getColumnIndexOrThrow("from_lang_code"))
                    val toLangCode = cursor.getString(cursor.getColumnIndexOrThrow("to_lang_code"))
                    val fromSpeak = cursor.getString(cursor.getColumnIndexOrThrow("from_speak"))
                    val toSpeak = cursor.getString(cursor.getColumnIndexOrThrow("to_speak"))
                    val cat = cursor.getString(cursor.getColumnIndexOrThrow("cat"))

                    // A NULL to_lang or from_lang makes the !! throw, which the catch below
                    // absorbs; with three matching rows and a NULL in the middle one, the list
                    // holds only the last row.
                    transactions.add(
                        HistoryItem(id,toLang!!,fromLang!!,originalText,translateText,fromLangCode,toLangCode,
                            fromSpeak, toSpeak,cat )
                    )
                } while (cursor.moveToPrevious())
            }
        } catch (e: Exception) {
            // Whatever was read before the failure is returned
        } finally {
            // Only the cursor is closed; the database stays open for the shared helper.
            cursor?.close()
        }
        return transactions
    }

    fun deleteTransaction(id: Int) {
        val db = this.writableDatabase
        // id is an Int, so it is interpolated as a number; an id with no row deletes nothing.
        db.execSQL("delete from trans where id = $id")
    }

    companion object {
        /**
         * Created on the first request and reused after that; the context given that first time is
         * the one the helper keeps.
         */
        private var instance: TranslationHistoryDb? = null

        fun getInstance(context: Context): TranslationHistoryDb? {
            if (instance == null) {
                instance = TranslationHistoryDb(context)
            }
            return instance
        }

        // HistoryActivity's name for getInstance.
        fun getDatabase(context: Context): TranslationHistoryDb? = getInstance(context)
    }
}
