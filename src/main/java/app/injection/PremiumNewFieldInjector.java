/*
 * Sets three public fields of a PremiumNewActivity: binding, purchaseHelper and animation. Each
 * static method makes one assignment with no null check. The methods share no state, so they may
 * run in any order, and calling one again replaces the earlier value.
 */
package app.injection;

import android.view.animation.Animation;

import app.binding.ActivityPremiumNewBinding;

import app.purchase.ProductsPurchaseHelper;

import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.PremiumNewActivity;

public final class PremiumNewFieldInjector {
    public static void injectBinding(
            PremiumNewActivity target,
            ActivityPremiumNewBinding value
    ) {
        target.binding = value;
    }

    public static void injectPurchaseHelper(
            PremiumNewActivity target,
            ProductsPurchaseHelper value
    ) {
        target.purchaseHelper = value;
    }

    public static void injectAnimation(
            PremiumNewActivity target,
            Animation value
    ) {
        target.animation = value;
    }
}
