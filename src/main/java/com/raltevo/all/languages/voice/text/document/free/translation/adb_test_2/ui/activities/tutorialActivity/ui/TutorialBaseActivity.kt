/*
 * Fills TutorialActivity's fields from the app component before BaseActivity's onCreate runs and
 * exposes the screen as context. The cast in onCreate ties this base to TutorialActivity; any
 * other subclass throws ClassCastException.
 */
package com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.tutorialActivity.ui

import android.app.Activity
import android.os.Bundle
import app.base.BaseActivity
import app.di2.AppClassBase
import app.injection.TutorialActivityInjector

/**
 * TutorialActivity's base (Hilt's Hilt_TutorialActivity): injects the screen's fields from the
 * app-wide component before anything reads them; the activity under the name the screen calls.
 */
abstract class TutorialBaseActivity : BaseActivity() {

    val context: Activity get() = this

    override fun onCreate(savedInstanceState: Bundle?) {
        ((application as AppClassBase).component as TutorialActivityInjector).inject(this as TutorialActivity)
        super.onCreate(savedInstanceState)
    }
}
