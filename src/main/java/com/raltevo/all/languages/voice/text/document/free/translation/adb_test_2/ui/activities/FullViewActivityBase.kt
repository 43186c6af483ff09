/*
 * Injection comes before super.onCreate, so fields are set before BaseActivity's setup and the
 * screen's own code run.
 */
package com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities

import android.os.Bundle
import app.base.BaseActivity
import app.di2.AppClassBase
import app.injection.FullViewActivityInjector

/**
 * FullViewActivity's base (Hilt's Hilt_FullViewActivity): injects the screen's fields from the
 * app-wide component before anything reads them.
 */
abstract class FullViewActivityBase : BaseActivity() {

    /**
     * The cast throws ClassCastException for any subclass other than FullViewActivity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ((application as AppClassBase).component as FullViewActivityInjector).inject(this as FullViewActivity)
        super.onCreate(savedInstanceState)
    }
}
