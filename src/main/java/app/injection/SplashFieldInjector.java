/*
 * Writes five dependencies into public fields of a SplashActivity: an ad requester, a binding, a
 * FireBaseFetch, a SplashInterstitial and a ProductsPurchaseHelper. Each static method is one
 * direct assignment with no shared state. The methods can therefore be called in any order, and a
 * repeat call overwrites the field it sets.
 */
package app.injection;

import ads.plugin.FireBaseFetch;

import ads.splash.SplashInterstitial;

import app.ads2.NativeAdRequester;

import app.binding.CameraBinding;

import app.purchase.ProductsPurchaseHelper;

import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.SplashActivity;

public final class SplashFieldInjector {
    /**
     * The NativeAdRequester is stored under the field name adPreLoad.
     */
    public static void injectAdPreLoad(
            SplashActivity target,
            NativeAdRequester value
    ) {
        target.adPreLoad = value;
    }

    public static void injectBinding(
            SplashActivity target,
            CameraBinding value
    ) {
        target.binding = value;
    }

    /**
     * Stores the FireBaseFetch instance in fireBaseFetch without checking for null.
     */
    public static void injectRemoteConfigFetcher(
            SplashActivity target,
            FireBaseFetch value
    ) {
        target.fireBaseFetch = value;
    }

    /**
     * The SplashInterstitial is stored in interstitialSplashController, with no null check.
     */
    public static void injectInterstitialSplashController(
            SplashActivity target,
            SplashInterstitial value
    ) {
        target.interstitialSplashController = value;
    }

    public static void injectProductsPurchaseHelper(
            SplashActivity target,
            ProductsPurchaseHelper value
    ) {
        target.productsPurchaseHelper = value;
    }
}
