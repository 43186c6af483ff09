/*
 * Injects the fields before super.onCreate, so BaseActivity's setup and MainActivity find them
 * set.
 */
package com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities

import android.os.Bundle
import app.base.BaseActivity
import app.injection.MainActivityInjector

/**
 * MainActivity's base (Hilt's Hilt_MainActivity): injects the screen's fields from the app-wide
 * component before anything reads them.
 */
abstract class MainActivityBase : BaseActivity() {

    /**
     * The cast throws if the component is not a MainActivityInjector or the subclass is not
     * MainActivity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ((application as app.di2.AppClassBase).component as MainActivityInjector).inject(this as MainActivity)
        super.onCreate(savedInstanceState)
    }

    /** Keep using, from the exit dialog: the user stays on the home screen. */
    open fun continueUsing() {}
}
