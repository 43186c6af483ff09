/*
 * Abstract base activity that fills its shared fields from the app-wide component before
 * super.onCreate, sends back presses to the subclass's setupContent and, unless activityName is
 * "SplashActivity", runs checkConsent. attachBaseContext applies the saved language to the context
 * first. checkConsent shows the consent form and, while the activity is at least STARTED, calls
 * initMobileSdk for each consent status emission. Subclasses call applyEdgeToEdgePadding on a root
 * view to pad it by the system insets.
 */
package app.base

import ads.splash.InterstitialShowController
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.consent.Consent
import app.di2.AppClassBase
import app.nativead.LocaleHelper
import app.nativead.NetworkChecker
import app.storage.AppPrefs
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_1.AppClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

abstract class BaseActivity : AppCompatActivity() {

    lateinit var myPref: AppPrefs
    lateinit var internetController: NetworkChecker
    lateinit var interAppController: InterstitialShowController

    /**
     * Left empty, so checkConsent runs; a subclass must set "SplashActivity" before this class's
     * onCreate reads it in order to skip it.
     */
    var activityName = ""

    lateinit var coroutineScope: CoroutineScope

    lateinit var mConsent: Consent

    companion object {
        // Pads the view by the combined window insets and consumes them.
        fun applyInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
            // The mask joins several inset types, and each side takes the largest of them: a 63px
            // status bar and a 42px navigation bar with an 800px keyboard give top 63 and bottom
            // 800.
            val bars = insets.getInsets(
                WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.navigationBars() or WindowInsetsCompat.Type.captionBar() or WindowInsetsCompat.Type.displayCutout() or WindowInsetsCompat.Type.ime()
            )
            v.setPadding(bars.left, bars.top, bars.right, bars.bottom)
            // Consuming stops child views from receiving the same insets and padding themselves a
            // second time.
            return WindowInsetsCompat.CONSUMED
        }
    }

    abstract fun setupContent()

    lateinit var mContext: Activity

    /**
     * The enabled callback intercepts back, so the activity does not finish; it rebuilds its
     * content instead.
     */
    fun onBackPressedAction() {
        setupContent()
    }


    fun checkConsent() {
        // All three must hold: not purchased, isConsentRequired false, and a network present.
        if (!myPref.getAppPurchased() && !mConsent.isConsentRequired && internetController.isNetworkAvailable()) {
            lifecycleScope.launch {
                launch {
                    // Collection pauses below STARTED and resumes on return; collectLatest cancels
                    // an unfinished block when a newer status arrives.
                    mConsent.statusFlow.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                        .collectLatest {
                            (AppClass.getAppContext() as AppClass).initMobileSdk(mConsent, coroutineScope)
                        }
                }
                // Runs as a sibling coroutine so the form is shown while the collector above keeps
                // listening.
                launch { mConsent.showConsentForm(mContext) }

            }
        }

    }

    fun View.applyEdgeToEdgePadding() {
        ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets -> applyInsets(v, insets) }
    }

    override fun attachBaseContext(newBase: Context?) {
        // A null base stays null and is passed to super unchanged.
        val context = newBase?.let { LocaleHelper.applySavedLanguage(it) }
        super.attachBaseContext(context)
    }

    /**
     * ViewModels whose constructors take arguments come from the app-wide component; the others
     * from the default factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = (application as AppClassBase).component.viewModelFactory(super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The shared fields come from the app-wide component before anything reads them.
        with((application as AppClassBase).component) {
            myPref = appPrefsProvider.get()
            internetController = networkCheckerProvider.get()
            coroutineScope = coroutineScopeProvider.get()
            mConsent = consentProvider.get()
            interAppController = interstitialShowController()
        }

        val decorView = window.decorView


        super.onCreate(savedInstanceState)

        // Must be set before checkConsent, which hands mContext to showConsentForm.
        mContext = this
        // Tied to this activity's lifecycle, so the dispatcher drops the callback when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {

                onBackPressedAction()

            }
        })
        if (activityName != "SplashActivity") {
            checkConsent()
        }


    }

}
