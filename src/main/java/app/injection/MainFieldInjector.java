/*
 * Writes four dependencies into public fields of a MainActivity: a binding, a KeyboardHelper, a
 * ProductsPurchaseHelper and an Animation. Each static method makes a single assignment with no
 * null check. Calls can happen in any order, and a second call to the same method replaces the
 * earlier value.
 */
package app.injection;

import android.view.animation.Animation;

import app.binding.ActivityMainBinding2;

import app.nativead.KeyboardHelper;

import app.purchase.ProductsPurchaseHelper;

import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.MainActivity;

public final class MainFieldInjector {
    public static void injectBinding(
            MainActivity target,
            ActivityMainBinding2 value
    ) {
        target.binding = value;
    }

    public static void injectKeyboardHelper(
            MainActivity target,
            KeyboardHelper value
    ) {
        target.keyboardHelper = value;
    }

    /**
     * The ProductsPurchaseHelper is stored in the field productsPurchaseHelper.
     */
    public static void injectPurchaseHelper(
            MainActivity target,
            ProductsPurchaseHelper value
    ) {
        target.productsPurchaseHelper = value;
    }

    public static void injectAnimation(
            MainActivity target,
            Animation value
    ) {
        target.animation = value;
    }
}
