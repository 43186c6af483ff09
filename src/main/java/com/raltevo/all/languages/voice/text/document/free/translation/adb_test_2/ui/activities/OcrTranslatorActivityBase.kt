/*
 * Injects the fields before super.onCreate, so BaseResultActivity and the screen find them set.
 */
package com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities

import android.os.Bundle
import app.base.BaseResultActivity
import app.di2.AppClassBase
import app.injection.OcrTranslatorActivityInjector

/**
 * OcrTranslatorActivity's base (Hilt's Hilt_OcrTranslatorActivity), on the camera-permission and
 * OCR-result base: injects the screen's fields from the app-wide component before anything reads
 * them.
 */
abstract class OcrTranslatorActivityBase : BaseResultActivity() {

    /**
     * The cast throws ClassCastException for any subclass other than OcrTranslatorActivity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ((application as AppClassBase).component as OcrTranslatorActivityInjector).inject(this as OcrTranslatorActivity)
        super.onCreate(savedInstanceState)
    }
}
