/*
 * Injects AiTutorCharactersActivity through AiChatActivityInjector, the chat screens' component
 * interface, before BaseActivity's onCreate runs; the cast throws ClassCastException for any other
 * subclass.
 */
package com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.aiTutorCharacters

import android.os.Bundle
import app.base.BaseActivity
import app.di2.AppClassBase
import app.injection.AiChatActivityInjector

/** Base of AiTutorCharactersActivity (Hilt's generated base, by hand): fills its fields first. */
abstract class AiTutorBaseActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        ((application as AppClassBase).component as AiChatActivityInjector).inject(this as AiTutorCharactersActivity)
        super.onCreate(savedInstanceState)
    }
}
