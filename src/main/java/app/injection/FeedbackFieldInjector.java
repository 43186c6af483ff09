/*
 * Assigns a SettingsFormBinding and a KeyboardHelper to public fields of a FeedbackActivity, using
 * one static single-assignment method each. Neither method checks for null, and the two may run in
 * either order.
 */
package app.injection;

import app.binding.SettingsFormBinding;

import app.nativead.KeyboardHelper;

import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.FeedbackActivity;

public final class FeedbackFieldInjector {
    public static void injectBinding(
            FeedbackActivity target,
            SettingsFormBinding value
    ) {
        target.binding = value;
    }

    /**
     * The KeyboardHelper is stored in the field named mInputController.
     */
    public static void injectKeyboardHelper(
            FeedbackActivity target,
            KeyboardHelper value
    ) {
        target.mInputController = value;
    }
}
