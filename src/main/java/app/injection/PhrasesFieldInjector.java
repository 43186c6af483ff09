/*
 * Stores an EmptyStateBinding in the public binding field of a PhrasesActivity. A later call
 * replaces it, and null is stored unchecked.
 */
package app.injection;

import app.binding.EmptyStateBinding;

import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.PhrasesActivity;

public final class PhrasesFieldInjector {
    public static void injectBinding(
            PhrasesActivity target,
            EmptyStateBinding value
    ) {
        target.binding = value;
    }
}
