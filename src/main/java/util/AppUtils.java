/*
 * Static, process-wide state and small helpers for older screens. The fields hold remote-config
 * switches, URLs, theme colour and an ad-counter key, and live only as long as the process. The
 * helpers do four things: keep a theme colour in memory, colour an activity's status bar, detect a
 * large-screen layout, and decide whether text exceeds one translation request.
 */
package util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;

/** What is left of the old helper class that this version has no counterpart for. */
public class AppUtils {

    // Remote-config values of the old splash (Splash2).
    public static int themeStyle;
    public static int launchMode;
    /**
     * Starts empty rather than null, so code reading it before any value is assigned can call
     * string methods without a null check.
     */
    public static String nativeUrls = "";
    public static String playStoreUrls = "";
    public static boolean appOpenAdEnabled, bannerMainEnabled, interstitialSplashEnabled, interstitialEnabled,
            interstitialVoiceEnabled, interstitialDocEnabled, interstitialConverterEnabled,
            interstitialChangeThemeEnabled, interstitialCodecFragEnabled, interstitialMainNewEnabled,
            nativeHomeEnabled, nativeExitEnabled, nativeSplashEnabled, nativeDeleteAllEnabled, nativeVoiceEnabled,
            nativeTranslatorEnabled, nativeDocumentEnabled;

    // The old home's (NewMainActivity) theme colour, and the counter key of its theme-change ad.
    public static int themeColor;
    public static boolean themeChanged;
    /**
     * Preference key under which the theme-change ad counter is counted.
     */
    public static String adKey = "KEY_OLD_THEME_CHANGE_COUNTER";

    public static void saveThemeColor(Context context, int color) {
        // Only the static field is written and nothing is persisted, so the colour is lost when
        // the process restarts.
        themeColor = color;
    }

    public static void setStatusBarColor(Activity activity, int color) {
        // Has an effect only on a window that draws system bar backgrounds.
        activity.getWindow().setStatusBarColor(color);
    }

    public static boolean isTablet(Context context) {
        // Masking keeps only the screen-size bits, and the size constants rise from small to
        // xlarge. A LARGE or XLARGE layout returns true, while NORMAL returns false.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /** Text longer than one translation request carries (TranslateImpl's 4500-character piece) is split into sentences first. */
    public static boolean needsDetection(String text) {
        // The comparison is strict: exactly 4500 characters returns false and 4501 returns true. A
        // null text throws.
        return text.length() > 4500;
    }
}
