/*
 * Fields are injected before super.onCreate, so the binding, adapter and animation exist when the
 * layout is set. The screen starts from the saved index. The adapter's selection callback updates
 * that index and pulses the Done button. Only Done, or Back, writes the index to preferences. Each
 * edit in the search box refilters the full language list by title.
 */
package com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.animation.Animation
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads2.NativeAdRequester
import app.ads2.showNativeAd
import app.base.BaseActivity
import app.binding.AppLanguageBinding
import app.chat.ui.AppLanguageAdapter
import app.di2.AppClassBase
import app.injection.AppLanguageActivityInjector
import app.nativead.AnalyticsHelper
import app.nativead.AppSettings
import app.nativead.KeyboardHelper
import app.nativead.NativeAdManager
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.tutorialActivity.ui.TutorialActivity

/**
 * The app language: the list of AppSettings.languages, a search over it, Done saves the chosen
 * index, which app.base.BaseActivity applies (LocaleHelper) to every screen started from then on.
 * Opened from the splash ("fromSplash") it goes on to the tutorial, premium or home screen by the
 * remote modes; opened from Settings it returns.
 */
class AppLanguageActivity : BaseActivity() {

    /**
     * Set by the injector in onCreate; reading any of these earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var nativeAdRequester: NativeAdRequester
    lateinit var binding: AppLanguageBinding
    lateinit var languageAdapter: AppLanguageAdapter
    lateinit var keyboardHelper: KeyboardHelper
    lateinit var animation: Animation

    private var fromSplash = false
    /**
     * Starts as the saved choice, so Done without a tap saves the same index again.
     */
    private var selectedIndex = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        ((application as AppClassBase).component as AppLanguageActivityInjector).inject(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        AnalyticsHelper.logEvent("App_language_launch")
        fromSplash = intent.getBooleanExtra("fromSplash", false)
        if (fromSplash) AppSettings.hideView(binding.ivBack)
        selectedIndex = myPref.getSelectedLanguage()

        binding.rvLanguages.layoutManager = LinearLayoutManager(this)
        binding.rvLanguages.adapter = languageAdapter
        languageAdapter.submitList(AppSettings.languages)
        languageAdapter.selectionListener = { _, index ->
            selectedIndex = index
            binding.btnDone.startAnimation(animation)
        }
        binding.etSearch.doAfterTextChanged { text ->
            val query = text?.toString()?.trim().orEmpty()
            languageAdapter.submitList(AppSettings.languages.filter { it.title.contains(query, ignoreCase = true) })
        }
        binding.ivBack.setOnClickListener { setupContent() }
        binding.btnDone.setOnClickListener { applyLanguage() }

        showNativeAd(
            this, NativeAdManager.smallInLanguageNativeKey, NativeAdManager.nativeSmallInLanguageScreenEnabled,
            binding.adFrame, NativeAdManager.translationNativeType, "appLanguageScreen"
        )
    }

    private fun applyLanguage() {
        AnalyticsHelper.logEvent("App_language_done")
        keyboardHelper.hideKeyboard(binding.etSearch)
        // Saved before openNextScreen calls startActivity, so the next screen already starts in
        // the new language.
        myPref.setSelectedLanguage(selectedIndex)
        if (fromSplash) openNextScreen() else finish()
    }

    override fun setupContent() {
        // From the splash there is no screen to go back to: Back applies the choice and goes on.
        if (fromSplash) applyLanguage() else finish()
    }

    /** The splash's order after the language: tutorial, then premium or home (modes 0 never, 1 once, 2 always). */
    private fun openNextScreen() {
        // The conditions run top to bottom. For example, onboarding mode 1 not yet shown with
        // premium mode 2 gives the tutorial and marks onboarding shown, and the premium check is
        // not reached this time.
        val next = when {
            shows(NativeAdManager.onboardingAppearMode, myPref.getOnBoardingAlreadyAppeared()) {
                myPref.setOnBoardingAlreadyAppeared(true)
            } -> {
                // Preloads the tutorial's native ad before the tutorial opens.
                nativeAdRequester.loadAd(this, NativeAdManager.nativeAppTutorialScreenEnabled, NativeAdManager.tutorialNativeKey)
                Intent(this, TutorialActivity::class.java).putExtra("isFromSplash", true)
            }
            shows(NativeAdManager.premiumAppearMode, myPref.getPremiumAlreadyAppeared()) {
                myPref.setPremiumAlreadyAppeared(true)
            } -> Intent(this, PremiumActivity::class.java).putExtra("fromSplashToPremium", true)
            else -> Intent(this, MainActivity::class.java).putExtra("isFromSplash", true)
        }
        startActivity(next)
        // Finishing removes this screen, so Back from the next screen does not return here.
        finish()
    }

    /**
     * Mode 2 shows every time. Mode 1 shows only while alreadyShown is false and then calls
     * markShown, so later runs skip it. Any other value, 0 included, never shows. markShown runs
     * only when the answer is true.
     */
    private fun shows(mode: Long, alreadyShown: Boolean, markShown: () -> Unit): Boolean = when (mode) {
        2L -> true
        1L -> if (alreadyShown) false else { markShown(); true }
        else -> false
    }
}
