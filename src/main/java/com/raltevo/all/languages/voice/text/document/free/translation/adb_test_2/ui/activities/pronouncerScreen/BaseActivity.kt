/*
 * Shares the name BaseActivity with app.base.BaseActivity, so the superclass is written fully
 * qualified. It fills WordPronounceActivity's fields before the parent onCreate and exposes the
 * screen as mActivity; the cast throws for any other subclass.
 */
package com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.pronouncerScreen

import android.app.Activity
import android.os.Bundle
import app.di2.AppClassBase
import app.injection.WordPronounceActivityInjector

/**
 * WordPronounceActivity's base (Hilt's Hilt_WordPronounceActivity): injects the screen's fields
 * from the app-wide component before anything reads them; the activity under the name the screen
 * calls.
 */
abstract class BaseActivity : app.base.BaseActivity() {

    val mActivity: Activity get() = this

    override fun onCreate(savedInstanceState: Bundle?) {
        ((application as AppClassBase).component as WordPronounceActivityInjector).inject(this as WordPronounceActivity)
        super.onCreate(savedInstanceState)
    }
}
