/*
 * Builds the settings screen: it shows the chosen app language, a native ad, and buttons that open
 * other screens, store pages, a share action, a theme dialog and a rating sheet. onCreate inflates
 * the SettingBinding and wires every click, and onResume refreshes which buttons are visible, so
 * these checks run again each time the screen comes back into view. Leaving through the back arrow
 * goes through an interstitial and then finishes with RESULT_OK. Picking a theme saves it in
 * myPref and AppSettings, then relaunches MainActivity as a cleared task and finishes this screen.
 */
package com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.setingsActivity

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import app.binding.RateDialogBinding
import app.binding.SettingBinding
import app.binding.ThemeDialogBinding
import app.ads2.showNativeAd
import app.di.ActivityScreenInflater
import app.di2.AppConfig
import app.nativead.AnalyticsHelper
import app.nativead.AppSettings
import app.nativead.NativeAdManager
import ads.splash.AdCallback
import ads.splash.InterstitialShowController
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.raltevo.all.languages.voice.text.document.free.translation.R
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_1.AppClass
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_1.ui.Privacy
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.AppLanguageActivity
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.FeedbackActivity
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.HistoryActivity
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.MainActivity
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.PremiumActivity
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.PremiumNewActivity
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.tutorialActivity.ui.TutorialActivity

class SettingActivity : BaseSettingActivity() {

    /**
     * Assigned in onCreate before any other use; onResume and the dialogs read it and rely on
     * onCreate having run first.
     */
    lateinit var binding: SettingBinding
    /**
     * The three package names below are used twice: to test whether each app is installed and to
     * build its store page link.
     */
    val ownPackage = "com.raltevo.all.languages.voice.text.document.free.translation"
    val cleanerPackage = "com.ms.phonecleaner.clean.junk.apps"
    val videoPackage = "com.videodownloader.mks"
    lateinit var translateAnimation: Animation


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Loaded here and started on the animated icon right away, so the animation plays each
        // time the screen is created.
        translateAnimation = ActivityScreenInflater.loadSlideAnimation(this)

        binding.animatedIcon.startAnimation(translateAnimation)

        ensureBinding()
        showNativeAd(
            this,
            getString(R.string.languagetonlylogic),
            NativeAdManager.collapsableSettingScreenEnabled,
            binding.adFrame,
            1L,
            "Setting Fragment"
        )
        // The saved language index is used directly as a list position, so an index outside
        // AppSettings.languages throws here and stops onCreate.
        binding.ivLanguageFlag.setImageResource(AppSettings.languages[myPref.getSelectedLanguage()].image)
        binding.tvLanguageName.text = AppSettings.languages[myPref.getSelectedLanguage()].subName
        binding.tvVersion.text = "1.2.9"

        // The back arrow does not finish directly; it goes through setupContent, so leaving waits
        // for the interstitial flow.
        binding.ivBack.setOnClickListener { setupContent() }
        // Which premium screen opens is decided by the flag at click time, not at startup.
        binding.btnPremium.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    if (NativeAdManager.nativeLanguageAltEnabled) PremiumNewActivity::class.java
                    else PremiumActivity::class.java

                )
            )
        }
        binding.btnTutorial.setOnClickListener { openTutorial() }
        binding.btnRateUs.setOnClickListener { openRateUs() }
        binding.btnFeedback.setOnClickListener { openFeedback() }
        binding.btnShareApp.setOnClickListener { shareApp() }
        binding.btnMoreApps.setOnClickListener { visitStore() }
        binding.btnPrivacy.setOnClickListener { openPrivacy() }
        binding.btnAppLanguage.setOnClickListener {
            startActivity(Intent(this, AppLanguageActivity::class.java))

        }
        binding.btnHistory.setOnClickListener {
            startActivity(Intent(this, HistoryActivity::class.java))
        }
        binding.btnTheme.setOnClickListener {
            onThemeClick()
        }
        binding.btnTranslatorApp.setOnClickListener { openTranslatorApp() }
        binding.btnCleanerApp.setOnClickListener { openCleanerApp() }
        binding.btnVideoDownloaderApp.setOnClickListener { openVideoDownloaderApp() }


    }

    /**
     * Visibility is recomputed on every resume. For example, after the user installs the cleaner
     * app from its store page and returns, isPackageInstalled(cleanerPackage) is now true and
     * btnCleanerApp is hidden.
     */
    override fun onResume() {
        super.onResume()
        updateProVisibility(myPref.getAppPurchased())
        when {
            isPackageInstalled(ownPackage) -> binding.btnTranslatorApp.visibility = View.GONE
            else -> binding.btnTranslatorApp.visibility = View.VISIBLE
        }
        when {
            isPackageInstalled(cleanerPackage) -> binding.btnCleanerApp.visibility = View.GONE
            else -> binding.btnCleanerApp.visibility = View.VISIBLE
        }
        when {
            isPackageInstalled(videoPackage) -> binding.btnVideoDownloaderApp.visibility = View.GONE
            else -> binding.btnVideoDownloaderApp.visibility = View.VISIBLE
        }
    }

    /**
     * The result and finish happen in onAdClosed, so the screen closes only after the interstitial
     * flow reports back; withAd is ignored, so the outcome is the same whether or not an ad was
     * shown.
     */
    override fun setupContent() {
        interAppController.showInterstitial(
            context,
            "settings_inter",
            NativeAdManager.interSettingsEnabled,
            object : AdCallback {
                override fun onAdClosed(withAd: Boolean) {
                    setResult(RESULT_OK)
                    finish()
                }
            }
        )
    }

    /**
     * Lookup by exception: getPackageInfo throws NameNotFoundException for an unknown package, and
     * that becomes false.
     */
    fun isPackageInstalled(packageName: String): Boolean {
        return try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            true
        } catch (ignored: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * Opens the app's store page through a plain https link. Any failure, such as no app able to
     * handle the link, is swallowed, so the click then does nothing.
     */
    fun openStore(packageName: String) {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                )
            )
        } catch (ignored: Exception) {
        }
    }

    /**
     * Like openStore, but it opens a developer page; errors are swallowed the same way.
     */
    fun openDeveloperStore() {
        try {
            startActivity(
                Intent(
                    "android.intent.action.VIEW",
                    Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Apps")
                )
            )
        } catch (e: Exception) {
        }
    }

    private fun onThemeClick() {
        showThemeDialog()
    }


    private fun updateProVisibility(isPro: Boolean) {
        if (isPro) binding.btnPremium.visibility = View.GONE else binding.btnPremium.visibility = View.VISIBLE
    }

    private fun openTranslatorApp() = openStore(ownPackage)

    private fun openCleanerApp() = openStore(cleanerPackage)

    private fun openVideoDownloaderApp() = openStore(videoPackage)

    private fun openDeveloperPage() = openDeveloperStore()

    /**
     * FROM_DRAWER is set to true so that TutorialActivity can tell it was opened from here.
     */
    private fun openTutorial() {
        AnalyticsHelper.logEvent("Tutorial_launch_from_setting")
        startActivity(Intent(context, TutorialActivity::class.java).putExtra("FROM_DRAWER", true))
    }

    private fun openRateUs() {
        showRateDialog()
        AnalyticsHelper.logEvent("Rate_us_from_setting")
    }

    private fun openFeedback() {
        startActivity(Intent(context, FeedbackActivity::class.java))
        AnalyticsHelper.logEvent("Feedback_from_setting")
    }

    private fun shareApp() {
        AppConfig.shareApp(context)
        AnalyticsHelper.logEvent("Share_app_from_setting")
    }

    private fun visitStore() {
        AppConfig.openDeveloperPage(context)
        AnalyticsHelper.logEvent("Visit_store_from_setting")
    }

    private fun openPrivacy() {
        startActivity(Intent(context, Privacy::class.java))
        AnalyticsHelper.logEvent("Privacy_from_setting")
    }

    // Reading the lateinit binding fails fast if it has not been inflated yet
    private fun ensureBinding() {
        binding.apply { }
    }

    /**
     * The dialog is created and shown first; the check marks below are set on its views
     * afterwards, which still updates the dialog on screen.
     */
    fun showThemeDialog() {
        val dialogBinding = ThemeDialogBinding.inflate(layoutInflater)

        val builder = AlertDialog.Builder(context).setView(dialogBinding.root).setCancelable(true)
        val dialog = builder.create().apply {
            // Showing a dialog on an activity that is finishing or destroyed would fail, so in
            // that case it is created but never shown.
            if (!this@SettingActivity.context.isFinishing && !this@SettingActivity.context.isDestroyed && !isShowing) {
                // A transparent window background lets the dialog layout's own shape show through.
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                show()
            }
        }

        // getThemeModes() true means dark, which matches applyTheme storing true for mode 2.
        if (myPref.getThemeModes()) {
            dialogBinding.ivDarkCheck.setImageResource(R.drawable.selceted_circle)
            dialogBinding.ivLightCheck.setImageResource(R.drawable.ic_uunselect_circle)
        } else {
            dialogBinding.ivDarkCheck.setImageResource(R.drawable.ic_uunselect_circle)
            dialogBinding.ivLightCheck.setImageResource(R.drawable.selceted_circle)
        }

        bindThemeDialog(dialogBinding)
        dialogBinding.lightOption.setOnClickListener { onLightThemeClick(dialogBinding, dialog) }
        dialogBinding.darkOption.setOnClickListener { onDarkThemeClick(dialogBinding, dialog) }
    }

    /**
     * Dismiss happens after applyTheme, which has already started MainActivity and called
     * finish(), so the lifecycle check usually skips it.
     */
    private fun onLightThemeClick(dialogBinding: ThemeDialogBinding, dialog: AlertDialog) {
        applyTheme(dialogBinding, 1)
        if (!context.isFinishing && !context.isDestroyed) dialog.dismiss()
    }

    private fun onDarkThemeClick(dialogBinding: ThemeDialogBinding, dialog: AlertDialog) {
        applyTheme(dialogBinding, 2)
        if (!context.isFinishing && !context.isDestroyed) dialog.dismiss()
    }

    fun bindThemeDialog(dialogBinding: ThemeDialogBinding) {
    }

    /**
     * Shows a bottom sheet with a rating bar. The emoji and label follow the bar as it is touched,
     * and submit saves the rating only when it is not 0.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun showRateDialog() {
        val bottomSheetDialog = BottomSheetDialog(context)
        val rateBinding = RateDialogBinding.inflate(layoutInflater)
        bottomSheetDialog.setContentView(rateBinding.root)

        rateBinding.ivCross.setOnClickListener {
            Log.d("RateUsDialog", "ivCross clicked")
            try {
                // The cross and dismiss buttons check isShowing and catch errors, so a tap on a
                // sheet that is already closing only logs a message.
                if (bottomSheetDialog.isShowing) {
                    bottomSheetDialog.dismiss()
                }
            } catch (e: Exception) {
                Log.e("RateUsDialog", "Exception while dismissing dialog: ${e.message}")
            }
        }

        // The bar handles the event first, so the emoji and label show the value this touch set.
        // Returning the bar's own onTouchEvent result keeps normal dragging and tapping working.
        rateBinding.ratingBar.setOnTouchListener { _, event ->
            val handled = rateBinding.ratingBar.onTouchEvent(event)
            val rating = rateBinding.ratingBar.rating
            // Only exact whole values match. A rating of 2.5f, possible if the bar uses half
            // steps, matches no branch and leaves the previous emoji and text in place.
            when (rating) {
                1.0f -> {
                    rateBinding.ivEmoji.setImageResource(R.drawable.ic_terrible)
                    rateBinding.tvRatingText.text = context.getString(R.string.terrible)
                }

                2.0f -> {
                    rateBinding.ivEmoji.setImageResource(R.drawable.ic_bad)
                    rateBinding.tvRatingText.text = context.getString(R.string.bad)
                }

                3.0f -> {
                    rateBinding.ivEmoji.setImageResource(R.drawable.ic_okay)
                    rateBinding.tvRatingText.text = context.getString(R.string.okay)
                    // Only this branch touches animationView and no branch hides it, so once it
                    // appears at 3 stars it stays visible for later ratings in the same sheet.
                    rateBinding.animationView.visibility = View.VISIBLE
                    rateBinding.animationView.playAnimation()
                }

                4.0f -> {
                    rateBinding.ivEmoji.setImageResource(R.drawable.ic_good)
                    rateBinding.tvRatingText.text = context.getString(R.string.good)
                }

                5.0f -> {
                    rateBinding.ivEmoji.setImageResource(R.drawable.ic_excellent)
                    rateBinding.tvRatingText.text = context.getString(R.string.excellent)
                }
            }

            handled
        }

        rateBinding.btnSubmit.setOnClickListener {
            val rating = rateBinding.ratingBar.rating
            // A rating of 0 means nothing was chosen, so the sheet stays open with a toast; any
            // other value marks the user as rated and hands off to AppConfig.rateApp.
            if (rating == 0f) {
                NativeAdManager.showMessageToast(context, getString(R.string.please_select_rating))
            } else {
                myPref.setUserRated(true)
                AppConfig.rateApp(context)
                if (bottomSheetDialog.isShowing) bottomSheetDialog.dismiss()
            }
        }

        rateBinding.btnDismiss.setOnClickListener {
            Log.d("RateUsDialog", "Dismiss clicked")
            try {
                if (bottomSheetDialog.isShowing) bottomSheetDialog.dismiss()
            } catch (e: Exception) {
                Log.e("RateUsDialog", "Exception while dismissing dialog: ${e.message}")
            }
        }

        // The sheet is made transparent and pinned to the bottom before show() so it appears that
        // way from the start.
        bottomSheetDialog.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.BOTTOM)
        }

        bottomSheetDialog.show()
    }

    /**
     * Mode 1 is light and mode 2 is dark. Any other value changes nothing and restarts nothing,
     * and only the ensureBinding check runs.
     */
    fun applyTheme(dialogBinding: ThemeDialogBinding, themeMode: Int) {
        when (themeMode) {
            1 -> {
                dialogBinding.ivDarkCheck.setImageResource(R.drawable.ic_uunselect_circle)
                dialogBinding.ivLightCheck.setImageResource(R.drawable.selceted_circle)
                // The choice is written both to myPref, so it persists, and to
                // AppSettings.darkTheme, so it applies now, before the restart.
                myPref.setThemeModes(false)
                AppSettings.darkTheme = false
                restartApp(true)
            }

            2 -> {
                dialogBinding.ivDarkCheck.setImageResource(R.drawable.selceted_circle)
                dialogBinding.ivLightCheck.setImageResource(R.drawable.ic_uunselect_circle)
                myPref.setThemeModes(true)
                AppSettings.darkTheme = true
                restartApp(true)
            }
        }

        ensureBinding()
    }

    /**
     * Both callers pass true, so this always restarts.
     */
    private fun restartApp(shouldRestart: Boolean) {

        if (shouldRestart) {

            // Clearing darkModeApplied before applyDarkModeDefault() makes the application apply
            // the mode again; the cast throws if the application context is not an AppClass.
            val app = (AppClass.getAppContext() as AppClass).apply {
                darkModeApplied = false; applyDarkModeDefault()
            }

            val mainIntent = Intent(context, MainActivity::class.java)
            // NEW_TASK is needed because the application context, not an activity, starts
            // MainActivity. CLEAR_TOP drops activities above an existing MainActivity so the new
            // theme takes effect.
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            app.startActivity(mainIntent)
            finish()

        }

    }

}
