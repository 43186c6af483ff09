/*
 * Room database definition with one conversation DAO, implemented concretely by
 * MyAppDatabase_Impl.
 */
package com.raltevo.all.languages.voice.text.document.free.translation.adb_test_1.room

import androidx.room.RoomDatabase

import app.conversation.data.ConversationDao

abstract class MyAppDatabase  : RoomDatabase(){
    abstract fun conversationDao(): ConversationDao
}
