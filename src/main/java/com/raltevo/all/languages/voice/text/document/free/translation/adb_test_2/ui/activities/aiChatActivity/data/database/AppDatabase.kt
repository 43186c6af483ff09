/*
 * Declares the Room database base type, whose only accessor returns the ChatDao.
 */
package com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.aiChatActivity.data.database

import androidx.room.RoomDatabase
import dao.ChatDao

abstract class AppDatabase : RoomDatabase() {
    abstract fun getChatDao(): ChatDao
}
