/*
 * Runs an onboarding pager. onCreate reads the launch flags and shows a native ad. For each
 * tutorial data emission from the view model, it binds the pages to the ViewPager2 with tab
 * indicators and wires Skip and Next. Selecting a page refreshes the ad and swaps the Skip and
 * Next labels, treating index 2 as the last page. Next on the last page either closes the screen
 * when opened from the drawer, or shows an interstitial and then lets navigateAfterAd open the
 * main or premium screen according to premiumAppearMode.
 */
package com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.tutorialActivity.ui

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.ads2.NativeAdRequester
import app.ads2.showNativeAd
import ads.splash.AdCallback
import com.google.android.material.tabs.TabLayoutMediator
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.R
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.MainActivity
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.PremiumActivity
import app.binding.TutorialBinding
import kotlin.properties.Delegates
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import tutorial.TutorialAdapter
import tutorial.TutorialViewModel
import app.nativead.AnalyticsHelper
import app.nativead.AppSettings
import app.nativead.NativeAdManager

class TutorialActivity : TutorialBaseActivity() {

    val viewModel: TutorialViewModel by viewModels()
    /**
     * Delegates.notNull throws if this is read before onCreate assigns it from the FROM_DRAWER
     * extra.
     */
    var isFromDrawer: Boolean by Delegates.notNull()
    lateinit var mAdapter: TutorialAdapter
    lateinit var binding: TutorialBinding
    lateinit var adPreLoad: NativeAdRequester
    var fromSplash = false

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = TutorialBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        isFromDrawer = intent.getBooleanExtra("FROM_DRAWER", false)
        fromSplash = intent.getBooleanExtra("isFromSplash", false)

        AnalyticsHelper.logEvent("Tutorial_screen_launch")

        loadTutorialAd(NativeAdManager.tutorialNativeKey, false)

        lifecycleScope.launch {
            viewModel.tutorialData.collectLatest { data ->
                mAdapter.updatePages(data.pages)
                binding.viewPager.adapter = mAdapter
                TabLayoutMediator(binding.tabLayout, binding.viewPager) { _, _ -> }.attach()

                binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        AnalyticsHelper.logEvent("onboard_scr_${position}_next_clck")

                        // The refreshed ad gets confirmLayout true on every page except index 2,
                        // the last one.
                        loadTutorialAd(NativeAdManager.refreshKey, position != 2)

                        if (position == 2) {
                            AppSettings.hideView(binding.btnSkip)
                            binding.btnNext.text = getString(R.string.done)
                        } else {
                            binding.btnNext.text = getString(R.string.next)
                            AppSettings.showView(binding.btnSkip)
                        }
                    }
                })

                // Skip jumps straight to index 2, which fires onPageSelected and so hides Skip and
                // shows the done label.
                binding.btnSkip.setOnClickListener { binding.viewPager.setCurrentItem(2, true) }

                var currentIndex = 0
                val adapter = binding.viewPager.adapter
                // Read once, when this emission is handled; a null adapter gives -1, so the
                // last-page test below passes on every page.
                val totalCount = adapter?.itemCount ?: -1
                binding.btnNext.setOnClickListener {
                    AnalyticsHelper.logEvent("Tutorial_screen_next_btn")

                    // With three pages totalCount is 3, so index 2 satisfies the check below,
                    // while indices 0 and 1 advance by one.
                    currentIndex = binding.viewPager.currentItem
                    // On the last page, an activity opened with FROM_DRAWER just closes. Otherwise
                    // the interstitial runs and navigation waits for onAdClosed, whatever
                    // withAd is.
                    if (currentIndex >= totalCount - 1) {
                        if (isFromDrawer) {
                            finish()
                        } else {
                            interAppController.showInterstitial(context, "tutorialScreen", NativeAdManager.interMoreTextConversionLaunchEnabled, object :
                                AdCallback {
                                override fun onAdClosed(withAd: Boolean) {
                                    navigateAfterAd()
                                }
                            })
                        }
                    } else {
                        binding.viewPager.setCurrentItem(currentIndex + 1, true)
                    }
                }
            }
        }
    }

    // 0: main screen, 1: premium screen the first time then main screen, 2: always premium screen
    private fun navigateAfterAd() {
        // A mode outside 0 to 2 matches no branch, so nothing opens and this screen stays where it
        // is.
        when (NativeAdManager.premiumAppearMode.toInt()) {
            0 -> openMain()
            1 -> if (!myPref.getPremiumAlreadyAppeared()) {
                // The flag is saved before opening, so mode 1 shows premium once and the main
                // screen on every later pass.
                myPref.setPremiumAlreadyAppeared(true)
                openPremium()
            } else {
                openMain()
            }

            2 -> openPremium()
        }
    }

    private fun openPremium() {
        Log.d("cvv", "tutorialActivity: $fromSplash")
        val intent = Intent(context, PremiumActivity::class.java)
            .putExtra("fromSplashToPremium", fromSplash)
        startActivity(intent)
        finish()
    }

    override fun setupContent() {
        // Same drawer split as Next on the last page, but with no interstitial and no premium
        // screen.
        if (isFromDrawer) finish()
        else openMain()
    }

    private fun openMain() {
        val intent = Intent(context, MainActivity::class.java)
        // NEW_TASK with CLEAR_TASK empties the task MainActivity starts in before launching it, so
        // back does not return to the tutorial when they share that task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        if (NativeAdManager.nativeWelcomeScreenEnabled) {
            // Preloads the welcome screen's native ad only after the main screen has been started.
            adPreLoad.loadAd(context, true, NativeAdManager.welcomeNativeKey)
        }
    }


    fun loadTutorialAd(whichKey: String, confirmLayout: Boolean) {
        // Renders into binding.adFrame, so binding must be inflated first, as onCreate does before
        // its first call.
        showNativeAd(
            this, whichKey,
            NativeAdManager.nativeAppTutorialScreenEnabled,
            binding.adFrame,
            NativeAdManager.nativeAdStyle,
            "tutorialScreen",
            false,
            confirmLayout
        )
    }

}
