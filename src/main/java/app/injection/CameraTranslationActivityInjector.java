/*
 * Declares one method, inject, that takes a CameraTranslationActivity as the target it acts on.
 */
package app.injection;

import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.CameraTranslationActivity;

public interface CameraTranslationActivityInjector {
    void inject(CameraTranslationActivity target);
}
