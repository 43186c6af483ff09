/*
 * Shows the premium offer and decides where closing it leads. onCreate injects the fields, sets
 * the binding's root as the content and passes its price, buy and close views to bindPremiumOffer.
 * That function wires this screen and PremiumNewActivity the same way, and it calls back into
 * setupContent when the offer ends, either by close or by a completed purchase. Only setupContent
 * differs between the two screens.
 */
package com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.ads2.NativeAdRequester
import app.base.BaseActivity
import app.binding.ResultCardBinding
import app.di2.AppClassBase
import app.injection.PremiumActivityInjector
import app.nativead.AnalyticsHelper
import app.nativead.NativeAdManager
import app.purchase.ProductsPurchaseHelper
import com.raltevo.all.languages.voice.text.document.free.translation.R
import kotlinx.coroutines.launch

/**
 * The premium offer: the price that the purchase helper got from the store, Buy starts the
 * store's billing flow, close goes on to the home screen when the offer came up on the way from the
 * splash or the tutorial ("fromSplashToPremium"), else back.
 */
class PremiumActivity : BaseActivity() {

    lateinit var nativeAdRequester: NativeAdRequester
    lateinit var binding: ResultCardBinding
    lateinit var purchaseHelper: ProductsPurchaseHelper
    lateinit var animation: Animation

    override fun onCreate(savedInstanceState: Bundle?) {
        ((application as AppClassBase).component as PremiumActivityInjector).inject(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        AnalyticsHelper.logEvent("Premium_screen_launch")
        bindPremiumOffer(purchaseHelper, binding.textViewF, binding.imageViewB, binding.actionButton, animation)
    }

    override fun setupContent() {
        if (intent.getBooleanExtra("fromSplashToPremium", false)) {
            if (NativeAdManager.nativeWelcomeScreenEnabled) {
                // The welcome native ad starts loading before MainActivity opens.
                nativeAdRequester.loadAd(this, true, NativeAdManager.welcomeNativeKey)
            }
            // NEW_TASK with CLEAR_TASK empties the task, so MainActivity becomes its root and Back
            // from home does not return to the splash, the tutorial or this offer.
            startActivity(
                Intent(this, MainActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
        }
        // Runs on both paths; without the splash extra the offer just closes and the screen below
        // comes back.
        finish()
    }
}

/**
 * Shared by both premium screens: shows the store price (or that there is none), Buy starts the
 * billing flow, close and Back run setupContent; a finished purchase closes the offer.
 */
internal fun BaseActivity.bindPremiumOffer(
    purchaseHelper: ProductsPurchaseHelper,
    priceView: TextView,
    buyView: View,
    closeView: View,
    animation: Animation
) {
    buyView.startAnimation(animation)
    // collect suspends until its flow ends, so each flow gets its own coroutine; both stop when
    // lifecycleScope is cancelled at destroy.
    lifecycleScope.launch {
        purchaseHelper.purchaseState.collect { state ->
            priceView.text = state.offerDetails?.formattedPrice ?: getString(R.string.premium_price_unknown)
        }
    }
    lifecycleScope.launch {
        // A false emission is ignored; true leads on exactly as the close button does.
        purchaseHelper.purchaseFlow.collect { purchased -> if (purchased) setupContent() }
    }
    buyView.setOnClickListener {
        AnalyticsHelper.logEvent("Premium_buy_click")
        purchaseHelper.launchBillingFlow(this)
    }
    closeView.setOnClickListener { setupContent() }
}
