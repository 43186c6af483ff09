/*
 * Assigns a SplashBinding, a KeyboardHelper and an Animation to public fields of a
 * LanguageActivity. Each method performs one unchecked field write, and the methods need no
 * particular call order.
 */
package app.injection;

import android.view.animation.Animation;

import app.binding.SplashBinding;

import app.nativead.KeyboardHelper;

import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.LanguageActivity;

public final class LanguageFieldInjector {
    public static void injectBinding(
            LanguageActivity target,
            SplashBinding value
    ) {
        target.binding = value;
    }

    /**
     * The KeyboardHelper is stored in the field mInputController.
     */
    public static void injectKeyboardHelper(
            LanguageActivity target,
            KeyboardHelper value
    ) {
        target.mInputController = value;
    }

    /**
     * The Animation is stored in the field translateAnimation.
     */
    public static void injectAnimation(
            LanguageActivity target,
            Animation value
    ) {
        target.translateAnimation = value;
    }
}
