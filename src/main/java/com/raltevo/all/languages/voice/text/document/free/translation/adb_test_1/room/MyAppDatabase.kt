package com.raltevo.all.languages.voice.text.document.free.translation.adb_test_1.room

import G0.v_2

import app.conversation.data.ConversationDao

/**
 * Exposes the DAO. MyAppDatabase_Impl supplies the table creation and schema checks.
 */
abstract class MyAppDatabase  : v_2(){
    abstract fun conversationDao(): ConversationDao
}
