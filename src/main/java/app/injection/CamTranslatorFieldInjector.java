/*
 * Assigns an ActivityCameraBinding to the public binding field of a CamTranslatorActivity. A later
 * call replaces the earlier binding, and null is stored unchecked.
 */
package app.injection;

import app.binding.ActivityCameraBinding;

import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.CamTranslatorActivity;

public final class CamTranslatorFieldInjector {
    public static void injectBinding(
            CamTranslatorActivity target,
            ActivityCameraBinding value
    ) {
        target.binding = value;
    }
}
