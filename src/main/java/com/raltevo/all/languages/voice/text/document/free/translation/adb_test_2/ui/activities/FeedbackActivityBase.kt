/*
 * Injects the fields before super.onCreate, so BaseActivity's setup and the screen find them set;
 * the cast throws for any other subclass.
 */
package com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities

import android.app.Activity
import android.os.Bundle
import app.base.BaseActivity
import app.di2.AppClassBase
import app.injection.FeedbackActivityInjector

/**
 * FeedbackActivity's base (Hilt's Hilt_FeedbackActivity): injects the screen's fields from the
 * app-wide component before anything reads them; the activity under the name the screen calls.
 */
abstract class FeedbackActivityBase : BaseActivity() {

    /**
     * A getter that returns this activity; no separate reference is stored.
     */
    val context: Activity get() = this

    override fun onCreate(savedInstanceState: Bundle?) {
        ((application as AppClassBase).component as FeedbackActivityInjector).inject(this as FeedbackActivity)
        super.onCreate(savedInstanceState)
    }
}
