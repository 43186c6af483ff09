/*
 * Injects the fields before super.onCreate, so BaseActivity's setup and the screen find them set;
 * the cast throws for any other subclass.
 */
package com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import app.base.BaseActivity
import app.di2.AppClassBase
import app.injection.HistoryActivityInjector

/**
 * HistoryActivity's base (Hilt's Hilt_HistoryActivity): injects the screen's fields from the
 * app-wide component before anything reads them; languageSettings() tells the layout direction.
 */
abstract class HistoryActivityBase : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        ((application as AppClassBase).component as HistoryActivityInjector).inject(this as HistoryActivity)
        super.onCreate(savedInstanceState)
    }

    /**
     * Builds a new wrapper on each call, reading the configuration at that moment.
     */
    fun languageSettings() = LanguageSettings(resources.configuration)

    class LanguageSettings(private val configuration: Configuration) {
        // True only when the layout direction is right-to-left, as under a right-to-left locale.
        fun isRtl() = configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
    }
}
