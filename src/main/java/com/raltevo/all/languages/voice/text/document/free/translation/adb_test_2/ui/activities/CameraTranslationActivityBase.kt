/*
 * Injects the fields before super.onCreate, so BaseActivity's setup and the screen find them set;
 * the cast throws for any other subclass.
 */
package com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities

import android.app.Activity
import android.os.Bundle
import app.base.BaseActivity
import app.di2.AppClassBase
import app.injection.CameraTranslationActivityInjector

/**
 * CameraTranslationActivity's base (Hilt's Hilt_CameraTranslationActivity): injects the screen's
 * fields from the app-wide component before anything reads them; the activity and closing under
 * the names the screen calls.
 */
abstract class CameraTranslationActivityBase : BaseActivity() {

    /**
     * A getter that returns this activity on each access.
     */
    val activity: Activity get() = this

    /**
     * Finishes the activity without setting any result.
     */
    fun closeScreen() = finish()

    override fun onCreate(savedInstanceState: Bundle?) {
        ((application as AppClassBase).component as CameraTranslationActivityInjector).inject(this as CameraTranslationActivity)
        super.onCreate(savedInstanceState)
    }
}
