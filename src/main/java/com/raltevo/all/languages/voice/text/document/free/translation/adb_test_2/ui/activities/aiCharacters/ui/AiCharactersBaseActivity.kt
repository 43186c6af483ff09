/*
 * Injects AiCharactersActivity through AiChatActivityInjector, the same component interface the
 * chat screens use, before BaseActivity's onCreate runs; the cast throws for any other subclass.
 */
package com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.aiCharacters.ui

import android.os.Bundle
import app.base.BaseActivity
import app.di2.AppClassBase
import app.injection.AiChatActivityInjector

/** Base of AiCharactersActivity (Hilt's generated base, by hand): fills its fields first. */
abstract class AiCharactersBaseActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        ((application as AppClassBase).component as AiChatActivityInjector).inject(this as AiCharactersActivity)
        super.onCreate(savedInstanceState)
    }
}
