/*
 * Assigns a DetailBinding to the public binding field of a TextConversionActivity. A repeated call
 * overwrites the earlier value, and null is stored unchecked.
 */
package app.injection;

import app.binding.DetailBinding;

import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.TextConversionActivity;

public final class TextConversionFieldInjector {
    public static void injectBinding(
            TextConversionActivity target,
            DetailBinding value
    ) {
        target.binding = value;
    }
}
