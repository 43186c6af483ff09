/*
 * Writes dependencies into an AppLanguageActivity, one static method per field, each assigning the
 * given value straight to that field. The methods share no state and need no call order among
 * them. Each call overwrites whatever the field held before, and a null argument is stored as is.
 * Because this class lives in a different package from the activity, every field it writes must be
 * public on the activity.
 */
package app.injection;

import android.view.animation.Animation;

import app.ads2.NativeAdRequester;

import app.binding.AppLanguageBinding;

import app.chat.ui.AppLanguageAdapter;

import app.nativead.KeyboardHelper;

import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.AppLanguageActivity;

public final class AppLanguageFieldInjector {
    public static void injectNativeAdRequester(
            AppLanguageActivity target,
            NativeAdRequester value
    ) {
        target.nativeAdRequester = value;
    }

    public static void injectBinding(
            AppLanguageActivity target,
            AppLanguageBinding value
    ) {
        target.binding = value;
    }

    /**
     * Takes an AppLanguageAdapter exactly, so other adapter types do not compile here.
     */
    public static void injectLanguageAdapter(
            AppLanguageActivity target,
            AppLanguageAdapter value
    ) {
        target.languageAdapter = value;
    }

    public static void injectKeyboardHelper(
            AppLanguageActivity target,
            KeyboardHelper value
    ) {
        target.keyboardHelper = value;
    }

    public static void injectAnimation(
            AppLanguageActivity target,
            Animation value
    ) {
        target.animation = value;
    }
}
