/*
 * Assigns an AnimatedHeaderBinding and a KeyboardHelper to the public binding and keyboardHelper
 * fields of a TranslatorActivity. Each method makes one unchecked write, and the two can run in
 * either order.
 */
package app.injection;

import app.binding.AnimatedHeaderBinding;

import app.nativead.KeyboardHelper;

import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.TranslatorActivity;

public final class TranslatorFieldInjector {
    public static void injectBinding(
            TranslatorActivity target,
            AnimatedHeaderBinding value
    ) {
        target.binding = value;
    }

    public static void injectKeyboardHelper(
            TranslatorActivity target,
            KeyboardHelper value
    ) {
        target.keyboardHelper = value;
    }
}
