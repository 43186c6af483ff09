/*
 * Builds long-lived dependencies: two Room databases with their DAOs, three system services,
 * coroutine dispatchers and a scope. The DAO providers take an already built database, so the
 * database is provided first and then passed in. Each database method builds a new instance per
 * call, so one instance has to be kept and shared.
 */
package app.di

import android.content.ClipboardManager
import android.content.Context
import android.net.ConnectivityManager
import android.view.inputmethod.InputMethodManager
import androidx.room.Room
import dao.ChatDao
import app.conversation.data.ConversationDao
import com.raltevo.all.languages.voice.text.document.free.translation.R
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_1.room.MyAppDatabase
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.aiChatActivity.data.database.AppDatabase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

object AppProvidersModule {
    // Database builder from the bundled Room library; the chain ends with the build step.
    fun provideAiChatDatabase(appContext: Context): AppDatabase =
        Room.databaseBuilder(appContext, AppDatabase::class.java, "ai_database")
            .build()

    fun provideChatDao(database: AppDatabase): ChatDao {
        return database.getChatDao()
    }

    /**
     * The database file name comes from a string resource. With fallbackToDestructiveMigration, a
     * schema version that has no matching migration drops and recreates the tables, losing the
     * stored rows.
     */
    fun provideMyAppDatabase(appContext: Context): MyAppDatabase =
        Room.databaseBuilder(appContext, MyAppDatabase::class.java, appContext.getString(R.string.db_my_translate_new))
            .fallbackToDestructiveMigration()
            .build()

    fun provideConversationDao(appDb: MyAppDatabase): ConversationDao = appDb.conversationDao()

    /**
     * The as cast throws if getSystemService returns null or another type, and the same holds for
     * the two managers below.
     */
    fun provideClipboardManager(appContext: Context): ClipboardManager =
        appContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    fun provideInputMethodManager(appContext: Context): InputMethodManager =
        appContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    fun provideConnectivityManager(appContext: Context): ConnectivityManager =
        appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    fun provideIoDispatcher(): CoroutineDispatcher = Dispatchers.IO

    /**
     * CoroutineScope adds a Job when the context has none. Nothing here cancels that scope, so
     * work launched in it runs until the caller cancels it.
     */
    fun provideCoroutineScope(coroutineDispatcher: CoroutineDispatcher): CoroutineScope =
        CoroutineScope(coroutineDispatcher)

    fun provideMainDispatcher(): MainCoroutineDispatcher = Dispatchers.Main
}
