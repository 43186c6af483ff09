/*
 * Fills TranslatorActivity's fields from the app component before BaseActivity's onCreate. Only
 * TranslatorActivity can extend this base: the cast in onCreate throws ClassCastException for any
 * other subclass.
 */
package com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities

import android.os.Bundle
import app.base.BaseActivity
import app.di2.AppClassBase
import app.injection.TranslatorActivityInjector

/**
 * TranslatorActivity's base (Hilt's Hilt_TranslatorActivity): injects the screen's fields from the
 * app-wide component before anything reads them.
 */
abstract class TranslatorActivityBase : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        ((application as AppClassBase).component as TranslatorActivityInjector).inject(this as TranslatorActivity)
        super.onCreate(savedInstanceState)
    }
}
