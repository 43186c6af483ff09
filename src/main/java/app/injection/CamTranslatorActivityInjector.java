/*
 * Declares one method, inject, that takes a CamTranslatorActivity as the target it acts on.
 */
package app.injection;

import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.CamTranslatorActivity;

public interface CamTranslatorActivityInjector {
    void inject(CamTranslatorActivity target);
}
