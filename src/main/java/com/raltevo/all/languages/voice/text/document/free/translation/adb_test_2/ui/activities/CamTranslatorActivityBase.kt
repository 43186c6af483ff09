/*
 * Injects before super.onCreate, so BaseResultActivity and the screen find their fields set; the
 * cast throws for any other subclass.
 */
package com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities

import android.os.Bundle
import app.base.BaseResultActivity
import app.di2.AppClassBase
import app.injection.CamTranslatorActivityInjector

/**
 * CamTranslatorActivity's base (Hilt's Hilt_CamTranslatorActivity), on the camera-permission and
 * OCR-result base: injects the screen's fields from the app-wide component before anything reads
 * them.
 */
abstract class CamTranslatorActivityBase : BaseResultActivity() {

    abstract fun closeScreen()

    /**
     * setupContent is answered by closeScreen, which each subclass must supply.
     */
    override fun setupContent() = closeScreen()

    override fun onCreate(savedInstanceState: Bundle?) {
        ((application as AppClassBase).component as CamTranslatorActivityInjector).inject(this as CamTranslatorActivity)
        super.onCreate(savedInstanceState)
    }
}
