package app.injection;

import android.view.animation.Animation;

import app.ads2.NativeAdRequester;

import app.binding.ResultCardBinding;

import app.purchase.ProductsPurchaseHelper;

import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.PremiumActivity;

/**
 * Assigns four dependencies to public fields of a PremiumActivity: a NativeAdRequester, a
 * ResultCardBinding, a ProductsPurchaseHelper and an Animation. Each static method is a single
 * unchecked assignment. The methods need no particular order, and a repeated call overwrites its
 * field.
 */
public final class PremiumFieldInjector {
    public static void injectNativeAdRequester(
            PremiumActivity target,
            NativeAdRequester value
    ) {
        target.nativeAdRequester = value;
    }

    public static void injectBinding(
            PremiumActivity target,
            ResultCardBinding value
    ) {
        target.binding = value;
    }

    /**
     * The ProductsPurchaseHelper is stored in the field purchaseHelper.
     */
    public static void injectPurchaseHelper(
            PremiumActivity target,
            ProductsPurchaseHelper value
    ) {
        target.purchaseHelper = value;
    }

    public static void injectAnimation(
            PremiumActivity target,
            Animation value
    ) {
        target.animation = value;
    }
}
