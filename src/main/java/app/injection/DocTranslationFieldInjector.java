/*
 * Assigns a CardGridItemBinding to the public binding field of a DocTranslationActivity. Repeated
 * calls overwrite the earlier value, and null passes through unchecked.
 */
package app.injection;

import app.binding.CardGridItemBinding;

import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.DocTranslationActivity;

public final class DocTranslationFieldInjector {
    public static void injectBinding(
            DocTranslationActivity target,
            CardGridItemBinding value
    ) {
        target.binding = value;
    }
}
