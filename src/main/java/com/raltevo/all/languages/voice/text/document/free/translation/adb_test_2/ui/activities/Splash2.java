/*
 * Shows a full-screen splash in the theme colour and marks the app as launched. It then fetches
 * Firebase Remote Config and copies its values into static AppUtils fields. After the fetch
 * completes, or if setting it up throws, it shows the splash interstitial through AdController and
 * opens NewMainActivity from the ad callback. Lifecycle calls are forwarded to the ad controller
 * only after an ad has been requested.
 */
package com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.LinearLayout;

import util.AppUtils;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.raltevo.all.languages.voice.text.document.free.translation.R;

import app.storage.AppPrefs;

import androidx.core.content.ContextCompat;

import core.AdController;
import core.BaseSplashActivity;

public class Splash2 extends BaseSplashActivity {
    public FirebaseRemoteConfig remoteConfig;

    public int bgColor;
    public AdController adManager;
    /**
     * Set by showAdThenOpen; lifecycle methods forward to adManager only once it is true.
     */
    public boolean adStarted = false;
    /**
     * Guards openMain so the main screen is started at most once, even if the callback runs again.
     */
    public boolean navigated = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before content is set, so this precedes
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_splash2);
        hideSystemBars();

        AppPrefs preferences = getMyPref();
        bgColor = ContextCompat.getColor(activity, preferences.getThemeColor());

        AppUtils.setStatusBarColor(activity, bgColor);
        AppUtils.themeStyle = preferences.getThemeStyle();
        applyBgColor();
        AppUtils.launchMode = 1;

        adManager = new AdController(activity, preferences, 6);

        // Recorded before the config fetch, so it is set even if the fetch fails.
        preferences.setLaunched(true);
        initRemoteConfig();
    }

    public final void hideSystemBars() {
        // API 30 and up hide the status and navigation bars through the insets controller and let
        // a swipe show them briefly; older versions use the fullscreen flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getWindow().setDecorFitsSystemWindows(false);
            WindowInsetsController controller = getWindow().getInsetsController();
            if (controller != null) {
                controller.hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            }
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * Defaults come from the XML resource, and the completion listener runs after both success and
     * failure. A synchronous exception goes straight to showAdThenOpen so the splash doesn't
     * stall.
     */
    public final void initRemoteConfig() {
        try {
            remoteConfig = FirebaseRemoteConfig.getInstance();
            remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
            remoteConfig.fetchAndActivate().addOnCompleteListener(task -> onRemoteConfigFetched(task));
        } catch (Exception e) {
            showAdThenOpen();
        }
    }

    private void onRemoteConfigFetched(Task task) {
        // On failure nothing is copied, so every AppUtils flag keeps its previous value; either
        // way the flow continues to the ad.
        if (task.isSuccessful()) {
            AppUtils.nativeUrls = remoteConfig.getString("main_panel_native_urls");
            AppUtils.playStoreUrls = remoteConfig.getString("main_panel_play_store_urls");

            AppUtils.appOpenAdEnabled = remoteConfig.getBoolean("APP_OPEN_AD_ENABLE_TRANSLATOR");
            AppUtils.bannerMainEnabled = remoteConfig.getBoolean("BANNER_MAIN_ENABLE_TRANSLATOR");
            AppUtils.interstitialSplashEnabled = remoteConfig.getBoolean("INTERSTITIAL_SPLASH_ENABLE_TRANSLATOR");
            AppUtils.interstitialEnabled = remoteConfig.getBoolean("INTERSTITIAL_ENABLE_TRANSLATOR");
            AppUtils.interstitialVoiceEnabled = remoteConfig.getBoolean("INTERSTITIAL_VOICE_TRANSLATOR_ENABLE");
            AppUtils.interstitialDocEnabled = remoteConfig.getBoolean("INTERSTITIAL_DOC_TRANSLATOR_ENABLE");
            AppUtils.interstitialConverterEnabled = remoteConfig.getBoolean("INTERSTITIAL_CONVERTER_TRANSLATOR_ENABLE");
            AppUtils.interstitialChangeThemeEnabled = remoteConfig.getBoolean("INTERSTITIAL_CHANGE_THEME_TRANSLATOR_ENABLE");
            AppUtils.interstitialCodecFragEnabled = remoteConfig.getBoolean("INTERSTITIAL_CODEC_FRAG_ENABLE");
            AppUtils.interstitialMainNewEnabled = remoteConfig.getBoolean("INTERSTITIAL_MAIN_NEW_TRANSLATOR_ENABLE");
            AppUtils.nativeHomeEnabled = remoteConfig.getBoolean("NATIVE_HOME_TRANSLATOR_ENABLE");
            AppUtils.nativeExitEnabled = remoteConfig.getBoolean("NATIVE_EXIT_TRANSLATOR_ENABLE");
            AppUtils.nativeSplashEnabled = remoteConfig.getBoolean("NATIVE_SPLASH_TRANSLATOR_ENABLE");
            AppUtils.nativeDeleteAllEnabled = remoteConfig.getBoolean("NATIVE_DELETE_ALL_TRANSLATOR_ENABLE");
            AppUtils.nativeVoiceEnabled = remoteConfig.getBoolean("NATIVE_VOICE_ENABLE");
            AppUtils.nativeTranslatorEnabled = remoteConfig.getBoolean("NATIVE_TRANSLATOR_ENABLE");
            AppUtils.nativeDocumentEnabled = remoteConfig.getBoolean("NATIVE_DOCUMENT_TRANSLATOR_ENABLE");
        }
        showAdThenOpen();
    }

    public final void showAdThenOpen() {
        adStarted = true;
        // The interstitial is gated by the splash flag read above, and openMain runs from the
        // controller's callback.
        adManager.showInterstitial(AppUtils.interstitialSplashEnabled, () -> openMain());
    }

    public final void openMain() {
        if (navigated) return;
        navigated = true;
        startActivity(new Intent(activity, NewMainActivity.class));
        // Finishing the splash keeps back navigation from returning to it.
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adStarted && adManager != null) {
            adManager.resume();
        }
    }

    @Override
    public void onPause() {
        if (adStarted && adManager != null) {
            // The controller is paused before the superclass call and destroyed before
            // super.onDestroy, mirroring resume, which runs after super.onResume.
            adManager.pause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (adStarted && adManager != null) {
            adManager.destroy();
        }
        super.onDestroy();
    }

    public final void applyBgColor() {
        // Paints the root layout with the theme colour resolved in onCreate; bgColor must be set
        // before this call.
        LinearLayout linearLayout = findViewById(R.id.bg);
        linearLayout.setBackgroundColor(bgColor);
    }
}
