/*
 * Injects the fields before super.onCreate, so BaseActivity's setup and the picker find them set;
 * the cast throws for any other subclass.
 */
package com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities

import ads.splash.InterstitialShowController
import android.os.Bundle
import android.widget.LinearLayout
import app.ads2.showNativeAd
import app.base.BaseActivity
import app.di2.AppClassBase
import app.injection.LanguageActivityInjector

/**
 * LanguageActivity's base (Hilt's Hilt_LanguageActivity): injects the screen's fields from the
 * app-wide component before anything reads them; the native ad and the interstitial controller
 * under the names the picker calls.
 */
abstract class LanguageActivityBase : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        ((application as AppClassBase).component as LanguageActivityInjector).inject(this as LanguageActivity)
        super.onCreate(savedInstanceState)
    }

    /**
     * Passes its arguments unchanged to showNativeAd, with this activity as the host.
     */
    fun initNativeAd(key: String, enabled: Boolean, adFrame: LinearLayout, adStyle: Long, fromScreen: String) =
        showNativeAd(this, key, enabled, adFrame, adStyle, fromScreen)

    /**
     * Returns interAppController itself, so callers share its state with this activity.
     */
    fun adsManager(): InterstitialShowController = interAppController
}
