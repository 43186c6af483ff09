/*
 * A home screen that hosts three pages (translation, AI tools, more) behind a tab strip and routes
 * the launching intent's "screenName" extra either to a page or to a separate screen. Preferences
 * in myPref drive the theme icon, the tab badge dots and the premium entry, while the purchase
 * flow and onResume keep the premium icon in step with the purchase state. Switching theme waits
 * for an interstitial to close, stores the new mode and relaunches the activity. A Play in-app
 * update check may start an immediate update and, once the download finishes, offers a restart.
 * Leaving from the first page opens an exit dialog with a native ad and shortcuts to other
 * screens.
 */
package com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities

import app.binding.ActivityMainBinding2
import app.binding.ExitDialogBinding
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.ads2.NativeSingleController
import app.ads2.showNativeAd
import app.nativead.AnalyticsHelper
import app.nativead.AppSettings
import app.nativead.KeyboardHelper
import app.nativead.NativeAdManager
import app.purchase.ProductsPurchaseHelper
import app.ui.more.MoreOptionsFragment
import ads.splash.AdCallback
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.raltevo.all.languages.voice.text.document.free.translation.R
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_1.AppClass
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.pronouncerScreen.WordPronounceActivity
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.setingsActivity.SettingActivity
import conversation.AiToolsFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import translation.TranslationFragment

/**
 * Relies on MainActivityBase for myPref, mContext, internetController, interAppController and
 * continueUsing, and overrides its setupContent to handle leaving the home screen.
 */
class MainActivity : MainActivityBase() {

    /**
     * Lateinit, yet onCreate reads it right after super.onCreate and before setContentView, so it
     * must already be assigned by the time super.onCreate returns, or the first access throws.
     */
    lateinit var binding : ActivityMainBinding2
    lateinit var appUpdateManager: AppUpdateManager
    lateinit var animation: Animation
    lateinit var keyboardHelper: KeyboardHelper
    lateinit var productsPurchaseHelper: ProductsPurchaseHelper


    /**
     * Runs only for "refreshList" broadcasts from this app, because registration uses
     * RECEIVER_NOT_EXPORTED; it just clears the list-refresh preference.
     */
    private val refreshReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            myPref.setListRefresh(false)
        }
    }
    /**
     * Registered only when an immediate update is started, so the restart snackbar appears only
     * after that download completes.
     */
    private val installStateListener = InstallStateUpdatedListener { state ->
        if (state.installStatus() == InstallStatus.DOWNLOADED) showUpdateSnackbar()
    }

    /**
     * Declared as a property so it is registered before the activity starts, as the result API
     * requires; the update result itself is ignored.
     */
    private val appUpdateLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A stored true means dark mode, so the icon shows the sun, offering a switch back to
        // light.
        if (myPref.getThemeModes())
            binding.content.imageIcon.setImageResource(R.drawable.ic_sun_stroke)
        else
            binding.content.imageIcon.setImageResource(R.drawable.dark_mode)

        setContentView(binding.root)

        AnalyticsHelper.logEvent("main_scr_appear")
        registerScreenReceiver()

        NativeSingleController.preloadAd(this, NativeAdManager.nativeExitEnabled, NativeAdManager.exitNativeKey)

        (AppClass.getAppContext() as AppClass?)?.loadAppOpenAd()


        init()
        // With no extra, the default of translation_tab selects page 0; an unmatched value falls
        // through the when and leaves the pager on its first page.
        val showScreen: Int = intent.getIntExtra("screenName", R.string.translation_tab)
        when (showScreen) {
            R.string.translation_tab -> selectTab(0)
            // Index 2 is the third page, labelled "more" in init.
            R.string.talk -> selectTab(2)
            R.string.word_pronunciation -> openScreen(WordPronounceActivity::class.java)
            R.string.modern_dictionary -> openScreen(ModernDictionaryActivity::class.java)
            R.string.languages -> Toast.makeText(mContext, R.string.languages_toast, Toast.LENGTH_SHORT).show()
            R.string.camera_translator -> openScreen(CameraTranslationActivity::class.java)
        }

        // The page callback also fires for tab taps. After the first selection, selectTab logs the
        // click and moves to the page already selected.
        binding.content.pagerContent.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                if (AppSettings.isTabSelectedOnce()) {
                    selectTab(position)
                } else {
                    AppSettings.setTabSelectedOnce(true)
                }
            }
        })

        binding.content.cardMain.setOnClickListener {
            openSettings()
        }

        binding.content.imageIcon.setOnClickListener {
            openThemeDialog()
        }

        binding.content.animationView.setOnClickListener {
            openPremium()
        }

        // The purchase history is checked first, then purchaseFlow is collected for the life of
        // the activity; collectLatest drops an unfinished update when a newer value arrives.
        productsPurchaseHelper.checkHistoryIfSkuNull()
        lifecycleScope.launch {
            productsPurchaseHelper.purchaseFlow.collectLatest { isPurchased ->
                updatePremiumVisibility(isPurchased)
            }
        }

        // Runs last, after the UI and listeners are in place, because a successful check can start
        // the full-screen update flow.
        checkAppUpdate()
    }


    private fun init() {

        // The adapter must be set before TabLayoutMediator.attach, which reads it to create one
        // tab per page.
        binding.content.pagerContent.adapter = MainPagerAdapter()
        // Swiping is turned off, so pages change only through tab taps or selectTab.
        binding.content.pagerContent.isUserInputEnabled = false

        TabLayoutMediator(binding.content.tabStrip, binding.content.pagerContent) { tab, pos ->
            tab.text = when (pos) {
                0 -> getString(R.string.translation)
                1 -> getString(R.string.ai_tools)
                else -> getString(R.string.more)
            }
        }.attach()


        // getTabAt works here only because attach has already created the tabs. addTabIcons sets
        // custom views on both tab 1 and tab 2 whichever dot is enabled, so when both flags are
        // true it runs twice and the second inflation replaces the first.
        if (myPref.getMoreTabVisibleDot()) {
            addTabIcons()
            binding.content.tabStrip.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // The preference is checked again so the badge is cleared only once; after
                    // that the listener stays attached but does nothing.
                    if (tab?.position == 2 && myPref.getMoreTabVisibleDot()) {
                        clearMoreBadge()
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {}
                override fun onTabReselected(tab: TabLayout.Tab?) {}
            })
        }
        if (myPref.getAiTabVisibleDot()) {
            addTabIcons()
            binding.content.tabStrip.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    if (tab?.position == 1 && myPref.getAiTabVisibleDot()) {
                        clearAiBadge()
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {}
                override fun onTabReselected(tab: TabLayout.Tab?) {}
            })
        }
    }


    private fun registerScreenReceiver() {
        ContextCompat.registerReceiver(
            mContext,
            refreshReceiver,
            IntentFilter("refreshList"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    /**
     * Only MODE_NIGHT_NO and MODE_NIGHT_YES are handled; any other mode value changes nothing and
     * does not restart.
     */
    fun applyThemeMode(mode: Int) {
        when(mode){
            AppCompatDelegate.MODE_NIGHT_NO -> {
                AnalyticsHelper.logEvent("Light_mode_on_click")
                myPref.setThemeModes(false)
                AppSettings.darkTheme = false
                binding.content.imageIcon.setImageResource(R.drawable.dark_mode)
                // The new mode is saved to myPref and AppSettings before the restart so the
                // relaunched activity reads it in onCreate.
                restartApp(true)
            }
            AppCompatDelegate.MODE_NIGHT_YES -> {
                AnalyticsHelper.logEvent("Dark_mode_on_click")
                myPref.setThemeModes(true)
                AppSettings.darkTheme = true
                binding.content.imageIcon.setImageResource(R.drawable.ic_sun_stroke)
                restartApp(true)
            }
        }
    }

    fun checkAppUpdate() {
        // When offline, appUpdateManager is never assigned, which is why onDestroy checks
        // isInitialized before unregistering.
        if (!(internetController.isNetworkAvailable())) return
        appUpdateManager = AppUpdateManagerFactory.create(this)
        // The update starts only when one is available and the IMMEDIATE type is allowed;
        // failures, cancellations and exceptions from starting the flow are all silently dropped.
        appUpdateManager.appUpdateInfo.addOnSuccessListener { info ->
            if (info != null && info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(
                    AppUpdateType.IMMEDIATE
                )
            ) {
                try {
                    // The listener is registered before the flow starts so the DOWNLOADED state is
                    // not missed.
                    appUpdateManager.registerListener(installStateListener)
                    appUpdateManager.startUpdateFlowForResult(
                        info,
                        appUpdateLauncher,
                        AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build()
                    )
                } catch (_: Exception) {
                }
            }
        }.addOnFailureListener { }.addOnCanceledListener { }
    }

    /**
     * Called both from the purchase flow and from onResume, so the premium icon tracks the last
     * value either source delivered.
     */
    fun updatePremiumVisibility(isPurchased: Boolean) {
        if (isPurchased) {
            binding.content.animationView.visibility = View.GONE
        } else {
            binding.content.animationView.visibility = View.VISIBLE
        }
    }


    /**
     * If any page other than the first is showing, it returns to page 0 first; only from page 0
     * does it log and show the exit dialog.
     */
    override fun setupContent() {
        when {
            binding.content.pagerContent.currentItem != 0 -> selectTab(0)
            else -> {
                AnalyticsHelper.logEvent("main_scr_back")
                showExitDialog()
            }
        }
    }


    fun showExitDialog() {
        val binder = ExitDialogBinding.inflate(layoutInflater)
        // Not cancelable, so back presses and outside taps do nothing; only the dialog's buttons
        // and shortcuts close it.
        val dialog = AlertDialog.Builder(
            this,
            android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen
        )
            .setView(binder.root)
            .setCancelable(false)
            .create()
        showNativeAd(
            this,
            NativeAdManager.exitNativeKey,
            NativeAdManager.nativeExitEnabled,
            binder.adFrame,
            NativeAdManager.exitNativeType,
            "EXIT_DIALOG"
        )
        binder.btnKeepUsing.setOnClickListener {
            AnalyticsHelper.logEvent("Main_keep_using_btn")
            dialog.dismiss()
            continueUsing()
        }

        // finish is called before dismiss, so the activity is already finishing when the dialog
        // closes.
        binder.btnExit.setOnClickListener {
            AnalyticsHelper.logEvent("Main_exit_click")
            finish()
            dialog.dismiss()
        }

        binder.shortcuts.textTranslation.setOnClickListener {
            AnalyticsHelper.logEvent("Exit_dialog_text_translation")
            try {
                // The next screen is started first, and the dialog is closed 500 ms later, so it
                // stays on screen while the new activity opens. Any exception from starting the
                // activity skips the dismissal and leaves the dialog open.
                startActivity(
                    Intent(mContext, TranslatorActivity::class.java)
                        .putExtra("screenName", R.string.translations)
                )
                // lifecycleScope runs on the main thread and is cancelled on destroy, so if the
                // activity is destroyed within the 500 ms the dismissal never runs.
                lifecycleScope.launch {
                    delay(500L)
                    runOnUiThread {
                        dialog.dismiss()
                    }
                }
            } catch (_: Exception) {
            }
        }

        binder.shortcuts.voiceChat.setOnClickListener {
            AnalyticsHelper.logEvent("Exit_dialog_voice_chat")
            try {
                startActivity(
                    Intent(mContext, TranslatorActivity::class.java)
                        .putExtra("screenName", R.string.ai_translate)
                )
                lifecycleScope.launch {
                    delay(500L)
                    runOnUiThread {
                        dialog.dismiss()
                    }
                }
            } catch (_: Exception) {
            }
        }

        binder.shortcuts.modernDictionary.setOnClickListener {
            AnalyticsHelper.logEvent("Exit_dialog_modern_dict")
            try {
                // Uses openScreen, so unlike the two shortcuts above no "screenName" extra is
                // passed.
                openScreen(ModernDictionaryActivity::class.java)
                lifecycleScope.launch {
                    delay(500L)
                    runOnUiThread {
                        dialog.dismiss()
                    }
                }
            } catch (_: Exception) {
            }
        }
        dialog.show()
    }

    fun openScreen(activityClass: Class<out Activity>) {
        startActivity(Intent(mContext, activityClass))
    }

    fun openPremium() {
        AnalyticsHelper.logEvent("main_iap_clck")
        // The premium screen opened depends on the premium-UI flag, as in Settings.
        val intent = if (NativeAdManager.nativeLanguageAltEnabled) {
            Intent(mContext, PremiumNewActivity::class.java)
        } else {
            Intent(mContext, PremiumActivity::class.java)
        }
        startActivity(intent)
    }

    /**
     * With false it does nothing. With true it resets the application's darkModeApplied flag so
     * applyDarkModeDefault applies the stored mode again, then relaunches this activity.
     */
    fun restartApp(restart: Boolean) {
        if (restart) {
            val app = AppClass.getAppContext() as AppClass
            app.darkModeApplied = false
            app.applyDarkModeDefault()
            // NEW_TASK is needed because the intent is started from the application context rather
            // than an activity; CLEAR_TOP drops the old instance from the stack.
            val intent = Intent(mContext, MainActivity::class.java).addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_NEW_TASK
            )
            app.startActivity(intent)
            finish()
        }
    }

    /**
     * Tab 1's badge view is hidden, the preference is cleared so the badge stays gone after
     * restarts, and the custom view is removed so the tab falls back to its plain text label.
     */
    fun clearAiBadge() {
        val tabAi = binding.content.tabStrip.getTabAt(1)
        tabAi?.customView?.findViewById<View>(R.id.aitab)?.visibility = View.GONE
        myPref.setAiTabVisibleDot(false)
        tabAi?.customView = null
    }

    fun clearMoreBadge() {
        val tabMore = binding.content.tabStrip.getTabAt(2)
        tabMore?.customView?.findViewById<View>(R.id.moreTab)?.visibility = View.GONE
        myPref.setMoreTabVisibleDot(false)
        tabMore?.customView = null
    }

    /**
     * Page 0 logs the translation event, page 1 the AI event, and every other index the more
     * event, then animates the pager there. It is also called from onPageSelected, so tab changes
     * are logged there too.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun selectTab(index: Int) {
        when (index) {
            0 -> AnalyticsHelper.logEvent("Main_translation_tab_click")
            1 -> AnalyticsHelper.logEvent("Main_ai_tab_click")
            else -> AnalyticsHelper.logEvent("Main_more_tab_click")
        }
        binding.content.pagerContent.setCurrentItem(index, true)
    }


    /**
     * Inflated with a null parent, so the layouts' root layout parameters are not applied; tab 2
     * gets the "more" badge layout and tab 1 the AI badge layout.
     */
    fun addTabIcons() {
        val tabMore = binding.content.tabStrip.getTabAt(2)
        tabMore?.customView = LayoutInflater.from(this).inflate(R.layout.tab_more, null)

        val tabAi = binding.content.tabStrip.getTabAt(1)
        tabAi?.customView = LayoutInflater.from(this).inflate(R.layout.tab_badge, null)
    }

    /**
     * The page count and order must match the tab labels in init and the indices used by selectTab
     * and the badge methods: 0 translation, 1 AI tools, 2 more.
     */
    inner class MainPagerAdapter : FragmentStateAdapter(supportFragmentManager, lifecycle) {
        override fun getItemCount(): Int = 3

        override fun createFragment(position: Int): Fragment = when (position) {
            0 -> TranslationFragment()
            1 -> AiToolsFragment()
            else -> MoreOptionsFragment()
        }
    }

    /**
     * The snackbar stays until its RESTART action is tapped. If building it throws, for example
     * because R.id.main cannot be found, the update is completed right away instead.
     */
    fun showUpdateSnackbar() {
        try {
            val snackbar = Snackbar.make(
                findViewById(R.id.main),
                "An update has just been downloaded.",
                Snackbar.LENGTH_INDEFINITE
            )
            snackbar.setAction("RESTART") { completeUpdate() }
            snackbar.setActionTextColor(ContextCompat.getColor(this, R.color.secondary))
            snackbar.show()
        } catch (_: Exception) {
            try {
                appUpdateManager.completeUpdate()
            } catch (_: Exception) {
            }
        }
    }

    /**
     * completeUpdate makes Play install the downloaded update and restart the app; any exception
     * is swallowed.
     */
    private fun completeUpdate() {
        try {
            appUpdateManager.completeUpdate()
        } catch (_: Exception) {
        }
    }


    fun openSettings() {
        startActivity(Intent(this, SettingActivity::class.java))
        AnalyticsHelper.logEvent("main_setting_clck")
    }

    fun openThemeDialog() {
        AnalyticsHelper.logEvent("main_dark_mode_clck")
        // This key, "dark_light", the enabled flag, the counter and 0L are passed straight to the
        // interstitial controller, which decides whether an ad is shown.
        val remoteConfigKey = "KEY_FOT_INTER_DARK_LIGHT_COUNTER"
        interAppController.showInterstitial(
            mContext,
            "dark_light",
            NativeAdManager.interDarkLightEnabled,
            object : AdCallback {
                // The theme flips only once this callback runs. A stored false (light) applies
                // MODE_NIGHT_YES and a stored true applies MODE_NIGHT_NO.
                override fun onAdClosed(isColdShow: Boolean) {
                    if (!myPref.getThemeModes()){
                        applyThemeMode(AppCompatDelegate.MODE_NIGHT_YES)
                    } else{
                        applyThemeMode(AppCompatDelegate.MODE_NIGHT_NO)
                    }

                }
            },
            remoteConfigKey,
            NativeAdManager.interDarkLightCounter,
            0L
        )

    }


    override fun onDestroy() {
        super.onDestroy()

        try {
            // The update listener is registered only after a successful online check, so an
            // uninitialized manager means there is nothing to unregister.
            if (::appUpdateManager.isInitialized)
                appUpdateManager.unregisterListener(installStateListener)
        } catch (_: Exception) {
        }
        try {
            // Any exception from unregistering, for example when the receiver is no longer
            // registered, is ignored.
            unregisterReceiver(refreshReceiver)
        } catch (_: Exception) {
        }
    }

    override fun onResume() {
        super.onResume()
        // Rereads the stored purchase flag on every return to this screen, so the premium icon is
        // refreshed after a purchase made elsewhere.
        updatePremiumVisibility(myPref.getAppPurchased())
    }
}
