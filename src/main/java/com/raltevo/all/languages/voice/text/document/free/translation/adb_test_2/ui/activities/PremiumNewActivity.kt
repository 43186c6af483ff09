/*
 * Shows the other premium layout through the same bindPremiumOffer wiring as PremiumActivity, with
 * its own price, buy and close views and its own launch event. Injection comes before
 * super.onCreate and the binding read, since all three fields are lateinit.
 */
package com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities

import android.os.Bundle
import android.view.animation.Animation
import app.base.BaseActivity
import app.binding.ActivityPremiumNewBinding
import app.di2.AppClassBase
import app.injection.PremiumNewActivityInjector
import app.nativead.AnalyticsHelper
import app.purchase.ProductsPurchaseHelper

/** The other design of the premium offer (home and Settings pick it by a remote flag); close goes back. */
class PremiumNewActivity : BaseActivity() {

    lateinit var binding: ActivityPremiumNewBinding
    lateinit var purchaseHelper: ProductsPurchaseHelper
    lateinit var animation: Animation

    override fun onCreate(savedInstanceState: Bundle?) {
        ((application as AppClassBase).component as PremiumNewActivityInjector).inject(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        AnalyticsHelper.logEvent("Premium_new_screen_launch")
        bindPremiumOffer(purchaseHelper, binding.tvPrice, binding.btnBuy, binding.ivClose, animation)
    }

    override fun setupContent() {
        // Close and a completed purchase both end here, so this design never opens MainActivity.
        finish()
    }
}
