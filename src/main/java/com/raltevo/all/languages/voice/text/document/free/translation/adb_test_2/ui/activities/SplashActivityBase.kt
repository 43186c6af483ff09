/*
 * Fills SplashActivity's fields before BaseActivity's onCreate runs. The cast to SplashActivity
 * means no other class may extend this base: any other subclass throws ClassCastException in
 * onCreate.
 */
package com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities

import android.app.Activity
import android.os.Bundle
import app.base.BaseActivity
import app.consent.Consent
import app.di2.AppClassBase
import app.injection.SplashActivityInjector

/**
 * SplashActivity's base (Hilt's Hilt_SplashActivity): injects the screen's fields from the
 * app-wide component before anything reads them; the consent and the activity under the names the
 * splash calls.
 */
abstract class SplashActivityBase : BaseActivity() {

    /**
     * A getter with no backing field: each read returns BaseActivity's current mConsent.
     */
    val consent: Consent get() = mConsent

    val activity: Activity get() = this

    override fun onCreate(savedInstanceState: Bundle?) {
        ((application as AppClassBase).component as SplashActivityInjector).inject(this as SplashActivity)
        super.onCreate(savedInstanceState)
    }
}
