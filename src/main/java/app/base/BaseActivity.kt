package app.base

import W.V_2
import W.v0_2
import ads.splash.InterstitialShowController
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.nativead.LocaleHelper
import app.nativead.NetworkChecker
import app.storage.AppPrefs
import c.w_2
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_1.AppClass
import consent.Consent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

abstract class BaseActivity : BaseActivity3() {

    lateinit var myPref: AppPrefs
    lateinit var internetController: NetworkChecker
    lateinit var interAppController: InterstitialShowController

    var activityName = ""

    lateinit var coroutineScope: CoroutineScope

    lateinit var mConsent: Consent

    companion object {
        // Pads the view by the combined window insets and consumes them.
        fun applyInsets(v: View, insets: v0_2): v0_2 {
            val bars = insets.f(
                v0_2.m_2.b() or v0_2.m_2.g() or v0_2.m_2.a() or v0_2.m_2.e() or v0_2.m_2.f()
            )
            v.setPadding(bars.a, bars.b, bars.c, bars.d)
            return v0_2.b
        }
    }

    abstract fun setupContent()

    lateinit var mContext: Activity

    fun onBackPressedAction() {
        setupContent()
    }


    fun checkConsent() {
        // myPref, mConsent and internetController are lateinit and must be assigned before this
        // runs, or it throws.
        if (!myPref.appPurchased && !mConsent.isConsentRequired && internetController.isNetworkAvailable()) {
            lifecycleScope.launch {
                launch {
                    // Collection pauses below STARTED, and collectLatest cancels an unfinished
                    // init when a newer status arrives.
                    mConsent.statusFlow.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                        .collectLatest {
                            (AppClass.instance as AppClass).initMobileSdk(mConsent, coroutineScope)
                        }
                }
                // Runs alongside the collector, so statuses emitted while the form is open still
                // reach initMobileSdk.
                launch { mConsent.showConsentForm(mContext) }

            }
        }

    }

    fun View.applyEdgeToEdgePadding() {
        V_2.A0(this) { v, insets -> applyInsets(v, insets) }
    }

    override fun attachBaseContext(newBase: Context?) {
        // A null base skips the saved language and passes null straight to super.
        val context = newBase?.let { LocaleHelper.applySavedLanguage(it) }
        super.attachBaseContext(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        val decorView = window.decorView


        super.onCreate(savedInstanceState)

        mContext = this
        // Back presses call onBackPressedAction, which re-runs setupContent.
        m().h(this, object : w_2(true) {
            override fun d() {

                onBackPressedAction()

            }
        })
        // activityName defaults to empty, so a splash subclass must set it before this runs to
        // skip the consent check.
        if (activityName != "SplashActivity") {
            checkConsent()
        }


    }

}
