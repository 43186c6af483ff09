/*
 * Five abstract activity bases follow one pattern. A private extension reads the app-wide
 * component. Each onCreate casts that component to the screen's injector and casts itself to the
 * concrete screen, and then calls super. A cast throws when the component or the subclass is of
 * another type. Three bases add a getter that returns the activity itself, and PhrasesActivityBase
 * adds prepareScreen for system-bar padding.
 */
package com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities

import android.app.Activity
import android.os.Bundle
import android.view.View
import app.base.BaseActivity
import app.di2.AppClassBase
import app.injection.DictionaryFullScreenActivityInjector
import app.injection.FullScreenActivityInjector
import app.injection.ModernDictionaryActivityInjector
import app.injection.PhrasesActivityInjector
import app.injection.PhrasesDetailsActivityInjector

// The per-screen bases of the phrase and dictionary screens (Hilt's Hilt_X): each has the
// app-wide component fill the screen's fields before BaseActivity.onCreate and the screen read them.

private val BaseActivity.component get() = (application as AppClassBase).component

abstract class PhrasesActivityBase : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        (component as PhrasesActivityInjector).inject(this as PhrasesActivity)
        super.onCreate(savedInstanceState)
    }

    /** Pads the screen's content by the system bars. */
    fun prepareScreen() {
        // Works on android.R.id.content, the frame that holds whatever setContentView placed.
        findViewById<View>(android.R.id.content).applyEdgeToEdgePadding()
    }
}

/**
 * The details screen gets injection only, with no extra helpers.
 */
abstract class PhrasesDetailsActivityBase : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        (component as PhrasesDetailsActivityInjector).inject(this as PhrasesDetailsActivity)
        super.onCreate(savedInstanceState)
    }
}

abstract class ModernDictionaryActivityBase : BaseActivity() {
    /**
     * A getter that returns this activity; no reference is stored.
     */
    val activity: Activity get() = this

    override fun onCreate(savedInstanceState: Bundle?) {
        (component as ModernDictionaryActivityInjector).inject(this as ModernDictionaryActivity)
        super.onCreate(savedInstanceState)
    }
}

/**
 * This base and DictionaryFullScreenActivityBase differ only in the injector and screen they cast
 * to.
 */
abstract class FullScreenActivityBase : BaseActivity() {
    val context: Activity get() = this

    override fun onCreate(savedInstanceState: Bundle?) {
        (component as FullScreenActivityInjector).inject(this as FullScreenActivity)
        super.onCreate(savedInstanceState)
    }
}

abstract class DictionaryFullScreenActivityBase : BaseActivity() {
    val context: Activity get() = this

    override fun onCreate(savedInstanceState: Bundle?) {
        (component as DictionaryFullScreenActivityInjector).inject(this as DictionaryFullScreenActivity)
        super.onCreate(savedInstanceState)
    }
}
